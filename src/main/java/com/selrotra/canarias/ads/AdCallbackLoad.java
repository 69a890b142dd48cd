package com.selrotra.canarias.ads;

/**
 * Tells the game's engine how loading an ad ended
 */
public interface AdCallbackLoad {
    /**
     * In the tests this arrives before AdsFacadeEvents.onAdLoaded for the same load.
     */
    void OnAdLoaded();

    void OnAdFailedToLoad();
}
