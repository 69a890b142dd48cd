// Stand-in for Google Mobile Ads' MobileAds: initializing reports this SDK's own adapter as ready,
// posted to the main looper, and the request configuration is kept.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus status = new AdapterStatus(AdapterStatus.State.READY, "Stand-in ready");
        InitializationStatus initializationStatus =
                new InitializationStatus(Collections.singletonMap(MobileAds.class.getName(), status));
        new Handler(context.getMainLooper()).post(() -> listener.onInitializationComplete(initializationStatus));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
