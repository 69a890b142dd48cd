// Stand-in for Google Mobile Ads' AdView: a banner view. An empty ad unit id fails to load with code 1
// (invalid request); any other loads. A tap on a loaded banner opens it, then closes it.
// Every event is posted to the main looper, as the SDK's are.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Unlike the real AdView, the size goes unchecked and a listener is required.
        new Handler(getContext().getMainLooper()).post(() -> {
            loaded = !adUnitId.isEmpty();
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(1));
            }
        });
    }

    @Override
    public boolean performClick() {
        if (loaded) {
            new Handler(getContext().getMainLooper()).post(() -> {
                adListener.onAdOpened();
                adListener.onAdClosed();
            });
        }
        return super.performClick();
    }
}
