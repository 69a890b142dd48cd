package com.selrotra.canarias.ads;

/**
 * Tells the game's engine how showing a full screen ad ended
 */
public interface AdCallbackShow {
    /**
     * Called even when no ad could be shown, so the game can go on.
     */
    void OnContinueWithFlow();

    void OnRewardedEarned();

    void OnRewardedDeclined();
}
