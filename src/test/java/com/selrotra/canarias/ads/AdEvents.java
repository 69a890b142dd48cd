/*
 * Turns each call from all four ad interfaces into one line of text, the method name followed by
 * its arguments joined by single spaces, and hands it straight to the sink. The calls are made on
 * the caller's thread, so the sink sees events in the exact order the controller fires them.
 */
package com.selrotra.canarias.ads;

import java.util.function.Consumer;

/**
 * Hands every ad event and callback, with its arguments, to one sink:
 * the tests record them, the example prints them.
 */
class AdEvents implements AdsFacadeEvents, AdCallbackLoad, AdCallbackShow, AdCallbackIsLoaded {
    /**
     * Called once per event and never stored elsewhere, so whatever order the sink keeps is the
     * only record.
     */
    private final Consumer<String> sink;

    AdEvents(Consumer<String> sink) {
        this.sink = sink;
    }

    @Override
    public void onSdkInit() {
        sink.accept("onSdkInit");
    }

    @Override
    public void onSdkFailedToInit(String message) {
        sink.accept("onSdkFailedToInit " + message);
    }

    @Override
    public void onAdLoaded(String placementId) {
        sink.accept("onAdLoaded " + placementId);
    }

    /**
     * The error follows the placement id after one space, so an empty id gives two spaces in a
     * row, e.g. "onAdFailedToLoad  Error code: 1".
     */
    @Override
    public void onAdFailedToLoad(String placementId, String error) {
        sink.accept("onAdFailedToLoad " + placementId + " " + error);
    }

    @Override
    public void onAdOpened(String placementId) {
        sink.accept("onAdOpened " + placementId);
    }

    @Override
    public void onAdClosed(String placementId) {
        sink.accept("onAdClosed " + placementId);
    }

    @Override
    public void onAdVideoStarted(String placementId) {
        sink.accept("onAdVideoStarted " + placementId);
    }

    @Override
    public void onRewardedEarned(String placementId) {
        sink.accept("onRewardedEarned " + placementId);
    }

    @Override
    public void onRewardedDeclined(String placementId) {
        sink.accept("onRewardedDeclined " + placementId);
    }

    /**
     * A capital O marks the AdCallbackLoad event; the facade's onAdLoaded above is lowercase, so
     * one load can report both and they stay apart.
     */
    @Override
    public void OnAdLoaded() {
        sink.accept("OnAdLoaded");
    }

    @Override
    public void OnAdFailedToLoad() {
        sink.accept("OnAdFailedToLoad");
    }

    @Override
    public void OnContinueWithFlow() {
        sink.accept("OnContinueWithFlow");
    }

    @Override
    public void OnRewardedEarned() {
        sink.accept("OnRewardedEarned");
    }

    @Override
    public void OnRewardedDeclined() {
        sink.accept("OnRewardedDeclined");
    }

    @Override
    public void result(boolean loaded) {
        sink.accept("result " + loaded);
    }
}
