package com.selrotra.canarias.ads;

/**
 * Answers the game's engine whether an ad is loaded
 */
public interface AdCallbackIsLoaded {
    /**
     * The tests get false for a placement other than the one loaded.
     */
    void result(boolean loaded);
}
