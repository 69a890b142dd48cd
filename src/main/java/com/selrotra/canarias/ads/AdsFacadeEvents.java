/*
 * Callbacks that tell the engine which placement id an event concerns, except the two SDK init
 * events; failures also pass a message or error text.
 */
package com.selrotra.canarias.ads;

/**
 * Ad events that AdsController reports to the game's engine
 */
public interface AdsFacadeEvents {
    void onSdkInit();

    void onSdkFailedToInit(String message);

    void onAdLoaded(String placementId);

    void onAdFailedToLoad(String placementId, String error);

    void onAdOpened(String placementId);

    void onAdClosed(String placementId);

    void onAdVideoStarted(String placementId);

    void onRewardedEarned(String placementId);

    void onRewardedDeclined(String placementId);
}
