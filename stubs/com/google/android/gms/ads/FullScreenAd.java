// Stand-in for Google Mobile Ads: what its interstitial, rewarded and rewarded interstitial ads share.
// An ad unit id that is empty fails to load; any other loads. An ad is shown once: it opens, rewards
// the user when it has a reward listener, and is dismissed; a second show, or one on a finishing activity,
// fails with code 1.
// Every event is posted to the main looper, as the SDK's are.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <AdT extends FullScreenAd> void load(Context context, AdT ad, AdLoadCallback<AdT> loadCallback) {
        new Handler(context.getMainLooper()).post(() -> {
            if (ad.getAdUnitId().isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    protected void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // A null callback throws here; the real SDK allows none.
        FullScreenContentCallback callback = fullScreenContentCallback;
        Handler handler = new Handler(activity.getMainLooper());
        if (shown || activity.isFinishing()) {
            handler.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(1)));
            return;
        }
        shown = true;
        handler.post(() -> {
            callback.onAdShowedFullScreenContent();
            // Rewards every time; the real SDK rewards only when earned.
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
            callback.onAdDismissedFullScreenContent();
        });
    }
}
