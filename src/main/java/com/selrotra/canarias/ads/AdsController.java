/*
 * Wraps the Google Mobile Ads SDK for one Activity, managing top and bottom banners,
 * interstitials, rewarded videos and rewarded interstitials. InitAds must be called first: it
 * starts the SDK, writes a consent flag through the Unity Ads metadata API and, in test mode,
 * registers test devices. Each create, show, hide and load method returns early while the AdsInit
 * flag it sets is false. Each full-screen kind keeps one loaded ad in a field, and the Is...Loaded
 * checks accept it only when its ad unit id equals the requested placement id. Work is posted with
 * runOnUiThread, and SDK events go both to per-call callback objects and to the shared
 * AdsFacadeEvents listener.
 */
package com.selrotra.canarias.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.ads.AdSettings;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.selrotra.canarias.activities.IActivityLifeCycle;
import com.unity3d.ads.metadata.MetaData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one Activity: banner layouts are added to that Activity's content, and
 * full-screen ads are loaded and shown with it. Fields below are written from posted runnables and
 * SDK callbacks, and the full-screen callbacks read the show-callback fields at event time rather
 * than capturing them.
 */
public class AdsController implements IActivityLifeCycle {
    /**
     * Used for SDK initialization, as the context for every ad load, as the host for banner
     * layouts and as the source of the UI thread through runOnUiThread.
     */
    private Activity activity;
    /**
     * Set once by the constructor; when true, InitAds enables debug mode in the Facebook ad
     * settings, registers test device ids and logs the mediation adapter and SDK versions.
     */
    private boolean isTesting;
    /**
     * Null until a bottom-slot CreateBanner runnable executes; once set it is never replaced, so
     * later bottom CreateBanner calls only log.
     */
    AdView adBannerViewBottom;
    /**
     * Same rule as the bottom slot: created once by CreateBanner with top true, then only toggled
     * between VISIBLE and GONE.
     */
    AdView adBannerViewTop;
    /**
     * May be null; every call on it in this class is wrapped in a null check.
     */
    private AdsFacadeEvents listener;
    private static final String TAG = "AdsInnerjoy";
    /**
     * Holds at most one loaded interstitial. It is set when a load succeeds and cleared when the
     * ad is dismissed or fails to show, so the same ad object is not shown twice.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Set when a rewarded load succeeds and cleared right after show(), and also by failed() on
     * load or show failure.
     */
    private RewardedAd mRewardedVideoAd;
    /**
     * Same lifecycle as the rewarded video field, driven by LoadRewardedInter and
     * ShowRewardedInter.
     */
    private RewardedInterstitialAd mRewardedInterAd;
    /**
     * Reset to false when a rewarded load starts and set to true by the reward listener passed to
     * show(); read on dismissal to choose between the earned and declined callbacks.
     */
    private boolean rewardedEarned;
    /**
     * Counterpart of rewardedEarned for rewarded interstitials, reset in LoadRewardedInter and set
     * by the listener passed in ShowRewardedInter.
     */
    private boolean rewardedInterEarned;
    /**
     * Stored by ShowInterstitial just before show(); the full-screen callback attached at load
     * time reads it, so it reaches whichever callback the latest show call supplied.
     */
    private AdCallbackShow callbackInterShow;
    /**
     * Stored by ShowRewardedVideo before show() and read by the full-screen callback on failure
     * and dismissal.
     */
    private AdCallbackShow callbackRewardedShow;
    private AdCallbackShow callbackRewardedInterShow;
    /**
     * Overwritten each time a rewarded load actually starts; the load callback reports success or
     * failure through whatever this field holds when the result arrives.
     */
    private AdCallbackLoad callbackLoadRewarded;
    private AdCallbackLoad callbackLoadRewardedInter;
    /**
     * Becomes true once InitAds finishes its synchronous setup without a NullPointerException; it
     * does not wait for the SDK's asynchronous completion listener.
     */
    private boolean AdsInit;
    /**
     * Prevents overlapping rewarded loads: set when a request starts, cleared on success and in
     * failed(). Separate flags let a rewarded video and a rewarded interstitial load at the same
     * time.
     */
    private boolean isLoadingRewarded = false;
    private boolean isLoadingRewardedInter = false;

    /**
     * Only stores its arguments; no SDK work happens until InitAds runs.
     */
    public AdsController(Activity activity,boolean isTest, AdsFacadeEvents listener)
    {
        isTesting = isTest;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Init Ads Manager
     */
    public void InitAds() {
        // Cleared first so that if setup throws on a repeated call, every ad method stays
        // disabled.
        AdsInit = false;

        try {
            // Debug build mode in the Facebook ad settings is switched on only in test mode,
            // before the SDK starts.
            if(isTesting) {
                AdSettings.setDebugBuild(true);
            }

            // Initialization is asynchronous, so this listener usually runs after InitAds has
            // already set AdsInit to true. It logs the key, state and description of every adapter
            // in the status map.
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
                        AdapterStatus adapterStatus = entry.getValue();

                        AdapterStatus.State state = adapterStatus.getInitializationState();
                        String message = "key = " + entry.getKey()+", state = "+ state.name()+", desc = "+adapterStatus.getDescription();
                        Log.d(TAG, message);
                        // Only the core AdMob entry decides what the listener hears; mediation
                        // adapters are only logged. A state other than READY or NOT_READY produces
                        // no listener call at all.
                        if(entry.getKey().equals("com.google.android.gms.ads.MobileAds"))
                        {
                            if(listener != null) {
                                if (state == AdapterStatus.State.READY) {
                                    Log.d(TAG, "AdmobNetwork Loaded");
                                    listener.onSdkInit();
                                }
                                else if (state == AdapterStatus.State.NOT_READY) {
                                    Log.d(TAG, "AdmobNetwork Not Loaded");
                                    listener.onSdkFailedToInit(message);
                                }
                            }
                        }
                    }
                }
            });
            // Logged right after initialization has been started, before its completion listener
            // has reported anything.
            Log.d(TAG,"InitAds()");

            // Writes the consent value into Unity Ads metadata; the value set on the next line
            // takes effect only after commit() is called.
            MetaData metaData = new MetaData(this.activity);
//使用提供的方法设置所需的元数据。
            metaData.set("gdpr.consent", true);
            metaData.commit();

            // Test setup runs after MobileAds.initialize has been started. The device ids go into
            // a RequestConfiguration that MobileAds applies to ad requests made after this call.
            if(isTesting) {
                List<String> testDeviceIds = new ArrayList<>();
                testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                testDeviceIds.add("2C7B1FB2AD037EADD0BA6BDD68F4B212");
                testDeviceIds.add("43E5EBFD436F0F2030E520A42B60A242");
                testDeviceIds.add("FBE084F45FB9E07687DD3D1907DB310C");

                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);

                // The adapter instance is created only to read and log its version information.
                FacebookMediationAdapter adapter = new FacebookMediationAdapter();
                VersionInfo versionInfo = adapter.getVersionInfo();
                VersionInfo sdkVersionInfo = adapter.getSDKVersionInfo();
                // The adapter micro version is split into two parts by division and remainder by
                // 100; for example, major 6, minor 12, micro 305 is logged as 6.12.3.5.
                Log.d(TAG,
                        String.format(
                                "Facebook Adapter version: %d.%d.%d.%d",
                                versionInfo.getMajorVersion(),
                                versionInfo.getMinorVersion(),
                                versionInfo.getMicroVersion() / 100,
                                versionInfo.getMicroVersion() % 100));
                Log.d(TAG,
                        String.format(
                                "Facebook SDK version: %d.%d.%d",
                                sdkVersionInfo.getMajorVersion(),
                                sdkVersionInfo.getMinorVersion(),
                                sdkVersionInfo.getMicroVersion()));
                // Registers a device hash as a test device in the Facebook ad settings, alongside
                // the AdMob test ids above.
                AdSettings.addTestDevice("5779e19e-6a12-494d-b0cc-a6b5b1f3a4ed");
            }


            // Reached only if nothing above threw. Only NullPointerException is caught below; any
            // other exception propagates to the caller and leaves AdsInit false.
            AdsInit = true;
        } catch (NullPointerException ex) {
            // The exception message is passed to the listener as an init failure, the same method
            // used when the completion listener sees NOT_READY.
            String message = "Failed to load meta-data, NullPointer: " + ex.getMessage();
            Log.d(TAG,message);
            if(listener != null)
            listener.onSdkFailedToInit(message);
        }
    }

    /**
     * Not implemented, only logs a message
     * @param isTest unused
     */
    public void LaunchInterstitialFacebookTest(boolean isTest)
    {
        Log.d(TAG,"LaunchInterstitialFacebookTest not implemented");
    }

    /**
     * Launches the AdMob mediation test suite
     */

    public void LaunchMediationTestSuite()
    {
        // At any point on or after initializing the Google Mobile Ads SDK, launch the Mediation
        // Test Suite.
        MediationTestSuite.launch(activity);
    }
    /**
     * This method gets an anchored adaptive ad size in the current orientation with the width
     * of the device set to the ad width.
     */
    private AdSize getFullWidthAdaptiveSize() {
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the width from pixels to density-independent pixels, the unit the adaptive size
        // API takes; for example 1080 px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Return an adaptive banner for the current orientation using the activity.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, adWidth);
    }

    /**
     * Create a Banner, and place it in the top or bottom of the screen
     * @param adUnitId unique id from admob console
     * @param top true to place it in the top, false to place it in the bottom of the screen
     */
    public void CreateBanner(String adUnitId, boolean top)
    {
        // Returns before posting anything when InitAds has not succeeded, and the caller receives
        // no callback.
        if(!AdsInit) {
            Log.d(TAG, "CreateBanner() return because ads sdk are not inited");
            return;
        }
        // View creation has to happen on the UI thread, so the work is posted and this method
        // returns before the banner exists. A ShowBanner call right after may run before it and
        // find the slot still empty.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG,"Creating bannerId: "+adUnitId+ " : top="+top);
                if(top)
                {
                    // A slot that already has a view keeps it even when a different ad unit id is
                    // passed; the new id is ignored and only a log line is written.
                    if(adBannerViewTop == null) {
                        adBannerViewTop = CreateBannerView(adUnitId, true);
                    }
                    else
                    {
                        Log.d(TAG,"AdView for Banner already created: "+top);
                    }
                }
                else
                {
                    if(adBannerViewBottom == null)
                    {
                        adBannerViewBottom = CreateBannerView(adUnitId,false);
                    }
                    else
                    {
                        Log.d(TAG,"AdView for Banner already created: "+top);
                    }

                }

            }
        });


    }

    /**
     * Actually creates the ad view for a banner
     * @param adUnitId unique id from admob console
     * @param top true to place it in the top, false to place it in the bottom of the screen
     * @return the ad view already added to the current activity
     */

    private AdView CreateBannerView(String adUnitId,boolean top) {
        Log.d(TAG,"Creating a new AdView for Banner: "+top);
        AdView adBannerView;
        // Each banner gets its own LinearLayout filling the whole content area; the gravity pins
        // its single child to the top or bottom edge.
        LinearLayout layout = new LinearLayout(this.activity);
        if(top)
        {
            layout.setGravity(Gravity.TOP);
        }
        else
        {
            layout.setGravity(Gravity.BOTTOM);
        }
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // addContentView places the layout over the activity's existing content rather than
        // replacing it, so the banner floats above the app's views.
        this.activity.addContentView(layout, layoutParams);
        adBannerView = new AdView(this.activity);
        //Here we set the size of the ad according to the device screen
        //We wrap the ad in a linear layout
        adBannerView.setAdSize(getAdSize(this.activity));
        layout.addView(adBannerView);
        // The ad unit id must be in place before loadAd is called below.
        adBannerView.setAdUnitId(adUnitId);
        AdRequest adBannerRequest = new AdRequest.Builder().build();
        // Banner events are forwarded to the listener keyed by the ad unit id; a load failure
        // reports only the numeric error code.
        adBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(listener != null)
                {
                    Log.d(TAG,"onAdLoaded Banner Id: "+adUnitId);
                    listener.onAdLoaded(adUnitId);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if(listener != null)
                    listener.onAdFailedToLoad(adUnitId,"Error Code: "+loadAdError.getCode());
            }

            @Override
            public void onAdOpened() {
                if(listener != null)
                    listener.onAdOpened(adUnitId);
            }

            @Override
            public void onAdClosed() {
                if(listener != null)
                    listener.onAdClosed(adUnitId);
            }
        });
        // The load starts immediately, but the view is set to GONE right after, so the ad may
        // finish loading while hidden and stays invisible until ShowBanner runs.
        adBannerView.loadAd(adBannerRequest);
        //Hidden until ShowBanner is called
        adBannerView.setVisibility(View.GONE);

        return adBannerView;

    }

    /**
     * Same width calculation as the full-width helper but for the given activity: a 1440 px wide
     * screen at density 3.5 gives 411.4, truncated to 411 dp.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity , adWidth);
    }
    /**
     * Show a banner
     * @param adUnitId unique id from admob console
     * @param top  if true use the top banner, false use the bottom banner
     */
    public void ShowBanner(String adUnitId,boolean top)
    {
        if(!AdsInit) {
            Log.d(TAG, "ShowBanner() return because ads sdk are not inited");
            return;
        }
        Log.d(TAG,"ShowBanner()");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The slot is chosen only by the top flag. When the slot is empty, because
                // CreateBanner never ran or its posted runnable has not executed yet, only a hint
                // is logged.
                if(top)
                {
                    if(adBannerViewTop != null)
                    {
                        Log.d(TAG,"ShowBanner() "+top);

                        adBannerViewTop.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        Log.d(TAG,"ShowBanner() To show a banner first you need to call CreateBanner Method: "+top);

                    }
                }
                else
                {
                    if(adBannerViewBottom != null)
                    {
                        Log.d(TAG,"ShowBanner() "+top);

                        adBannerViewBottom.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        Log.d(TAG,"ShowBanner() To show a banner first you need to call CreateBanner Method: "+top);

                    }
                }
            }
        });

    }

    /**
     * Hide the banner (they are not destroyed and you can show it later)
     * @param top if true use the top banner, false use the bottom banner
     */

    public void HideBanner(boolean top)
    {
        if(!AdsInit) {
            Log.d(TAG, "HideBanner() return because ads sdk are not inited");
            return;
        }
        Log.d(TAG,"HideBanner()");
        // Unlike ShowBanner, the null check happens on the calling thread before posting. Setting
        // GONE keeps the view and its loaded ad so a later ShowBanner can reveal it.
        if(top)
        {
            if(adBannerViewTop != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adBannerViewTop.setVisibility(View.GONE);
                    }
                });
            }

        }
        else
        {
            if(adBannerViewBottom != null)
            {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adBannerViewBottom.setVisibility(View.GONE);
                    }
                });

            }
        }
    }

    /**
     * Loads an interstitial ad
     * @param placementId unique id from admob console
     * @param callbackLoadInter callback when the ad is loaded
     */

    public void LoadInterstitial(final String placementId, final AdCallbackLoad callbackLoadInter) {
        if(!AdsInit) {
            Log.d(TAG, "LoadInterstitial() return because ads sdk are not inited");
            return;
        }
        Log.d(TAG,"LoadInterstitial "+placementId);
        // On the UI thread, when an ad for this same unit is already held, the caller is told it
        // is loaded at once and no new request is made.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(IsInterstitialLoaded(placementId))
                {
                    callbackLoadInter.OnAdLoaded();
                }
                else
                {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // A successful load replaces mInterstitialAd even if it held an ad for another
                    // unit, since only one interstitial is kept.
                    InterstitialAd.load(activity,placementId, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAd;
                                    // The full-screen callback is attached to each loaded ad and
                                    // reads callbackInterShow only when an event fires, so it
                                    // reaches the callback given to the latest ShowInterstitial.
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            mInterstitialAd = null;

                                            // A show failure is reported as a load failure to both
                                            // the load callback and the listener, then the show
                                            // callback is told to continue so the caller's flow
                                            // goes on without the ad.
                                            if(callbackLoadInter != null) {
                                                Log.d(TAG,"onAdFailedToLoad in Instertitial: "+placementId);
                                                callbackLoadInter.OnAdFailedToLoad();
                                            }
                                            if(listener != null)
                                                listener.onAdFailedToLoad(placementId,"Error code: "+adError.getCode());
                                            if(callbackInterShow != null)
                                                callbackInterShow.OnContinueWithFlow();
                                            Log.i(TAG, "onAdFailedToShowFullScreenContent");
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            Log.i(TAG, "onAdShowedFullScreenContent");
                                            if(listener != null)
                                                listener.onAdOpened(placementId);
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            mInterstitialAd = null;
                                            // With the reference cleared, the next
                                            // ShowInterstitial finds nothing loaded until
                                            // LoadInterstitial succeeds again.
                                            Log.d(TAG,"onAdClosed in Instertitial: "+placementId);

                                            if(callbackInterShow != null) {
                                                Log.d(TAG,"Event adCallback.OnContinueWithFlow in Instertitial: "+placementId);
                                                callbackInterShow.OnContinueWithFlow();
                                            }

                                            if(listener != null)
                                                listener.onAdClosed(placementId);
                                        }
                                    });
                                    // On success the per-call load callback is notified before the
                                    // shared listener.
                                    if(callbackLoadInter != null) {
                                        Log.d(TAG,"onAdLoaded in Instertitial: "+placementId);
                                        callbackLoadInter.OnAdLoaded();
                                    }
                                    if(listener != null)
                                        listener.onAdLoaded(placementId);
                                    super.onAdLoaded(interstitialAd);
                                }

                                // A load failure leaves mInterstitialAd unchanged, so an ad held
                                // for another unit survives; only the callback and listener are
                                // told.
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Handle the error
                                    if(callbackLoadInter != null) {
                                        Log.d(TAG,"onAdFailedToLoad in Instertitial: "+placementId);
                                        callbackLoadInter.OnAdFailedToLoad();
                                    }
                                    if(listener != null)
                                        listener.onAdFailedToLoad(placementId,"Error code: "+loadAdError.getCode());
                                    super.onAdFailedToLoad(loadAdError);
                                }
                            });
                }

            }
        });
    }


    /**
     * Shows the interstitial ad if it is loaded
     * @param placementId unique id from admob console
     * @param adCallbackShow callback when the ad is closed
     */
    public void ShowInterstitial(final String placementId, final AdCallbackShow adCallbackShow)
    {
        if(!AdsInit) {
            Log.d(TAG, "ShowInterstitial() return because ads sdk are not inited");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An ad held for a different unit counts as not loaded. In that case the show
                // callback gets OnContinueWithFlow at once, so the caller proceeds without an ad.
                if(IsInterstitialLoaded(placementId))
                {
                    Log.d(TAG,"ShowInterstitial() "+placementId);
                    // The show callback must be stored before show(), because the full-screen
                    // callbacks read this field when they fire.
                    callbackInterShow = adCallbackShow;
                    mInterstitialAd.show(activity);
                }
                else
                {
                    Log.d(TAG,"ShowInterstitial() Not loaded "+placementId);
                    adCallbackShow.OnContinueWithFlow();
                }
            }
        });

    }

    /**
     * Checks if the interstitial ad is already loaded
     * @param placementId unique id from admob console
     * @return true if it is loaded, false otherwise
     */
    private boolean IsInterstitialLoaded(String placementId)
    {
        if(!AdsInit) {
            Log.d(TAG, "IsInterstitialLoaded() return because ads sdk are not inited");
            return false;
        }
        // Both a held ad and a matching unit id are required; for example, holding an ad for unit
        // A and asking for unit B returns false without discarding A.
        if (mInterstitialAd != null) {
            // If the ad is loaded and we are trying to show one of the same placementId
            if(!mInterstitialAd.getAdUnitId().equals(placementId))
            {
                Log.d(TAG,"IsInterstitialLoaded the loaded and displayed ad have different placementId");
                return false;
            }
            Log.d(TAG,"IsInterstitialLoaded() = true "+placementId);
            return true;
        } else {
            Log.d(TAG,"The interstitial wasn't loaded yet.");
            return false;
        }


    }

    /**
     * Checks asynchronously if the interstitial ad is already loaded
     * @param placementId unique id from admob console
     * @param callbackOnLoaded receives whether the interstitial is already loaded
     */

    public void IsInterstitialLoaded(final String placementId, final AdCallbackIsLoaded callbackOnLoaded) {
        // Posts the check to the UI thread, where the loaded-ad field is written, and delivers the
        // result through the callback; the answer always arrives asynchronously.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callbackOnLoaded.result(IsInterstitialLoaded(placementId));
            }
        });
    }

    /**
     * Loads a rewarded Video
     * @param placementId unique id from admob console
     * @param callbackLoadRewarded callback when the ad is loaded
     */

    public void LoadRewardedVideo(final String placementId, final AdCallbackLoad callbackLoadRewarded) {
        if(!AdsInit) {
            Log.d(TAG, "LoadRewardedVideo() return because ads sdk are not inited");
            return;
        }
        Log.d(TAG,"LoadRewardedVideo() "+placementId);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When an ad for this unit is already held nothing happens; unlike
                // LoadInterstitial, the load callback is not invoked in that case.
                if (!IsRewardedLoaded(placementId))
                {
                    // While a rewarded load is in flight, further calls return without notifying
                    // their callbacks, even when they name a different placement id.
                    if(isLoadingRewarded) {
                        return;
                    }
                    Log.d(TAG, "Loading new rewarded: " + placementId);
                    isLoadingRewarded = true;
                    // The earned flag is cleared here because only the reward listener sets it;
                    // dismissal does not reset it.
                    rewardedEarned = false;
                    // The new callback replaces any earlier one, and the pending load reports
                    // through this field.
                    AdsController.this.callbackLoadRewarded = callbackLoadRewarded;



                    AdRequest adRequest = new AdRequest.Builder().build();
                    RewardedAd.load(activity,placementId, adRequest, new RewardedAdLoadCallback(){
                        boolean rewarded =false;
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            // The mRewardedVideoAd reference will be null until
                            // an ad is loaded.
                            isLoadingRewarded =false;
                            // The loading flag is cleared before the ad is stored, so once this
                            // runs a later load request is no longer dropped.
                            mRewardedVideoAd = rewardedAd;
                            mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A show failure goes through failed(), which clears the held
                                    // ad and the loading flag and reports a load failure; then the
                                    // show callback gets declined followed by continue.
                                    failed(adError.getCode());
                                    if (callbackRewardedShow != null) {
                                        callbackRewardedShow.OnRewardedDeclined();
                                        callbackRewardedShow.OnContinueWithFlow();
                                    }
                                    super.onAdFailedToShowFullScreenContent(adError);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.

                                    if(listener != null)
                                        listener.onAdOpened(placementId);
                                    rewarded =false;

                                    if(listener != null)
                                        listener.onAdVideoStarted(placementId);
                                    super.onAdShowedFullScreenContent();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // The reward listener given to show() sets rewardedEarned once
                                    // the user qualifies; here that flag decides whether the show
                                    // callback and listener hear earned or declined.
                                    if(rewardedEarned)
                                    {
                                        if (callbackRewardedShow != null)
                                            callbackRewardedShow.OnRewardedEarned();
                                        if (listener != null)
                                            listener.onRewardedEarned(placementId);
                                    }
                                    else
                                    {
                                        if (callbackRewardedShow != null)
                                            callbackRewardedShow.OnRewardedDeclined();
                                        if (listener != null)
                                            listener.onRewardedDeclined(placementId);

                                    }

                                    // On dismissal the order is: reward outcome first, then the
                                    // listener's closed event, then OnContinueWithFlow on the show
                                    // callback.
                                    Log.d(TAG,"Event adCallback.OnContinueWithFlow in Rewarded: "+placementId);
                                    if(listener != null)
                                        listener.onAdClosed(placementId);
                                    callbackRewardedShow.OnContinueWithFlow();
                                    rewarded=false;
                                    super.onAdDismissedFullScreenContent();
                                }
                            });
                            // Success is reported to the stored load callback first, then to the
                            // listener.
                            Log.d(TAG,"onRewardedVideoAdLoaded() "+placementId);
                            if(AdsController.this.callbackLoadRewarded != null) {
                                AdsController.this.callbackLoadRewarded.OnAdLoaded();
                            }

                            if(listener != null)
                            {
                                listener.onAdLoaded(placementId);
                            }
                            super.onAdLoaded(rewardedAd);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            failed(loadAdError.getCode());
                            super.onAdFailedToLoad(loadAdError);
                        }

                        // Shared by load failure and show failure: it clears the loading flag so a
                        // retry can start, drops any held rewarded ad and notifies the stored load
                        // callback.
                        void failed(int errorcode)
                        {
                            rewarded =false;
                            isLoadingRewarded =false;
                            mRewardedVideoAd = null;
                            Log.d(TAG,"Event onRewardedVideoAdFailedToLoad in Rewarded: "+placementId + " error code: "+errorcode);
                            if(AdsController.this.callbackLoadRewarded != null)
                            {
                                AdsController.this.callbackLoadRewarded.OnAdFailedToLoad();
                            }
                        }
                    });

                }
            }
        });

    }

    /**
     * Shows a Rewarded Video if it is loaded
     * @param placementId unique id from admob console
     * @param adCallbackShow callback when the ad is closed
     */

    public void ShowRewardedVideo(final String placementId, final AdCallbackShow adCallbackShow) {
        if(!AdsInit) {
            Log.d(TAG, "ShowRewardedVideo() return because ads sdk are not inited");
            return;
        }
        Log.d(TAG,"ShowRewardedVideo() "+placementId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(IsRewardedLoaded(placementId))
                {
                    // Stored before show() because the dismissal and failure callbacks read this
                    // field.
                    callbackRewardedShow = adCallbackShow;
                    // The reward listener only records that a reward was earned; the outcome is
                    // reported when the ad is dismissed.
                    mRewardedVideoAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            rewardedEarned = true;
                        }
                    });
                    // A shown ad can't be shown again
                    mRewardedVideoAd = null;
                }
                else {
                    // When nothing is loaded for this unit the user sees a toast and no callback
                    // is made, unlike ShowInterstitial, which continues the flow, and
                    // ShowRewardedInter, which reports declined.
                    Toast.makeText(activity,
                            "We are loading the reward, try in a few seconds again.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Checks if the Rewarded Video is already loaded
     * @param placementId unique id from admob console
     * @return true if the rewarded video is loaded, false otherwise
     */
    private boolean IsRewardedLoaded(String placementId)
    {
        if(!AdsInit) {
            Log.d(TAG, "IsRewardedLoaded() return because ads sdk are not inited");
            return false;
        }
        // The short-circuit && avoids calling getAdUnitId on a null ad; a held ad counts only if
        // its unit matches the requested placement.
        boolean isloaded = mRewardedVideoAd!=null && mRewardedVideoAd.getAdUnitId().equals(placementId);
        Log.d(TAG,String.format("IsRewardedLoaded() loaded: %b placementId: %s",isloaded,placementId));
        return isloaded;
    }

    /**
     * Checks asynchronously if the Rewarded Video is already loaded
     * @param placementId unique id from admob console
     */
    public void IsRewardedLoaded(final String placementId,final AdCallbackIsLoaded callbackOnLoaded) {

        // Posts the check to the UI thread and hands the boolean to the callback; an uninitialized
        // SDK yields false.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callbackOnLoaded.result(IsRewardedLoaded(placementId));
            }
        });
    }


  /**
   * Mirrors LoadRewardedVideo with its own held ad, loading flag, earned flag and callback fields,
   * so both rewarded kinds can be loaded side by side.
   */
  public void LoadRewardedInter(final String placementId, final AdCallbackLoad callbackLoadRewarded) {
        if(!AdsInit) {
            Log.d(TAG, "LoadRewardedInter() return because ads sdk are not inited");
            return;
        }
        Log.d(TAG,"LoadRewardedInter() "+placementId);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!IsRewardedInterLoaded(placementId))
                {
                    // A load already in flight makes this call return without notifying its
                    // callback, whatever placement id is passed.
                    if(isLoadingRewardedInter) {
                        return;
                    }
                    Log.d(TAG, "Loading new rewarded inter: " + placementId);
                    isLoadingRewardedInter = true;
                    rewardedInterEarned = false;
                    // The parameter named callbackLoadRewarded is stored in the
                    // rewarded-interstitial field, not the rewarded-video one.
                    callbackLoadRewardedInter = callbackLoadRewarded;



                    AdRequest adRequest = new AdRequest.Builder().build();
                    RewardedInterstitialAd.load(activity,placementId, adRequest, new RewardedInterstitialAdLoadCallback(){
                        boolean rewarded =false;
                        @Override
                        public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAd) {
                            // The mRewardedInterAd reference will be null until
                            // an ad is loaded.
                            isLoadingRewardedInter =false;
                            // Storing the loaded ad replaces any held rewarded interstitial,
                            // including one for another unit.
                            mRewardedInterAd = rewardedAd;
                            mRewardedInterAd.setFullScreenContentCallback(new  FullScreenContentCallback(){
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Show failure clears the held ad through failed() and reports
                                    // a load failure, then gives the show callback declined
                                    // followed by continue.
                                    failed(adError.getCode());
                                    if (callbackRewardedInterShow != null) {
                                        callbackRewardedInterShow.OnRewardedDeclined();
                                        callbackRewardedInterShow.OnContinueWithFlow();
                                    }
                                    super.onAdFailedToShowFullScreenContent(adError);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.

                                    if(listener != null)
                                        listener.onAdOpened(placementId);
                                    rewarded =false;

                                    if(listener != null)
                                        listener.onAdVideoStarted(placementId);
                                    super.onAdShowedFullScreenContent();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // rewardedInterEarned is set by the reward listener from
                                    // ShowRewardedInter and selects the earned or declined path
                                    // here.
                                    if(rewardedInterEarned)
                                    {
                                        if (callbackRewardedInterShow != null)
                                            callbackRewardedInterShow.OnRewardedEarned();
                                        if (listener != null)
                                            listener.onRewardedEarned(placementId);
                                    }
                                    else
                                    {
                                        if (callbackRewardedInterShow != null)
                                            callbackRewardedInterShow.OnRewardedDeclined();
                                        if (listener != null)
                                            listener.onRewardedDeclined(placementId);

                                    }

                                    // Same order as for rewarded videos: outcome, then the
                                    // listener's closed event, then continue.
                                    Log.d(TAG,"Event adCallback.OnContinueWithFlow in RewardedInter: "+placementId);
                                    if(listener != null)
                                        listener.onAdClosed(placementId);
                                    callbackRewardedInterShow.OnContinueWithFlow();
                                    rewarded=false;
                                    super.onAdDismissedFullScreenContent();
                                }

                            });

                            Log.d(TAG,"onAdLoaded() rewarded inter "+placementId);
                            if(callbackLoadRewardedInter != null) {
                                callbackLoadRewardedInter.OnAdLoaded();
                            }

                            if(listener != null)
                            {
                                listener.onAdLoaded(placementId);
                            }
                            super.onAdLoaded(rewardedAd);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            failed(loadAdError.getCode());
                            super.onAdFailedToLoad(loadAdError);
                        }

                        // Shared by load and show failure; resets the loading flag, drops the held
                        // ad and notifies the stored load callback.
                        void failed(int errorcode)
                        {
                            rewarded =false;
                            isLoadingRewardedInter =false;
                            mRewardedInterAd = null;
                            Log.d(TAG,"Event onRewardedInterAdFailedToLoad in Rewarded: "+placementId + " error code: "+errorcode);
                            if(callbackLoadRewardedInter != null)
                            {
                                callbackLoadRewardedInter.OnAdFailedToLoad();
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Shows a Rewarded Interstitial if it is loaded
     * @param placementId unique id from admob console
     * @param adCallbackShow callback when the ad is closed
     */

    public void ShowRewardedInter(final String placementId, final AdCallbackShow adCallbackShow) {
        if(!AdsInit) {
            Log.d(TAG, "ShowRewardedInter() return because ads sdk are not inited");
            return;
        }
        Log.d(TAG,"ShowRewardedInter() "+placementId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only an ad held for this exact unit is shown; the callback is stored before
                // show() so the full-screen callbacks reach it.
                if(IsRewardedInterLoaded(placementId))
                {
                    callbackRewardedInterShow = adCallbackShow;
                    mRewardedInterAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            rewardedInterEarned = true;
                        }
                    });
                    // Clearing right after show() makes IsRewardedInterLoaded return false, so a
                    // new load can be requested while this ad is on screen.
                    mRewardedInterAd = null;
                }
                else {
                    // When not loaded, the caller gets a declined result before the toast, but no
                    // OnContinueWithFlow call.
                    adCallbackShow.OnRewardedDeclined();

                    Toast.makeText(activity,
                            "We are loading the rewarded interstitial, try in a few seconds again.",
                            Toast.LENGTH_LONG).show();

                }
            }
        });

    }

    /**
     * Checks if the Rewarded Interstitial is already loaded
     * @param placementId unique id from admob console
     * @return true if the rewarded interstitial is loaded, false otherwise
     */
    private boolean IsRewardedInterLoaded(String placementId)
    {
        if(!AdsInit) {
            Log.d(TAG, "IsRewardedInterLoaded() return because ads sdk are not inited");
            return false;
        }
        // Returns true only for a held ad whose unit id equals the requested placement; a null ad
        // short-circuits before getAdUnitId.
        boolean isloaded = mRewardedInterAd!=null && mRewardedInterAd.getAdUnitId().equals(placementId);
        Log.d(TAG,String.format("IsRewardedInterLoaded() loaded: %b placementId: %s",isloaded,placementId));
        return isloaded;
    }

    /**
     * Checks asynchronously if the Rewarded Interstitial is already loaded
     * @param placementId unique id from admob console
     */
    public void IsRewardedInterLoaded(final String placementId,final AdCallbackIsLoaded callbackOnLoaded) {

        // Delivers the loaded check through the callback after it runs on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callbackOnLoaded.result(IsRewardedInterLoaded(placementId));
            }
        });
    }



    /**
     * The lifecycle hooks are empty: banners and held ads are not paused, resumed or destroyed
     * along with the activity.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }


    @Override
    public void onDestroy() {

    }

    /**
     * Activity results are ignored; nothing in this class starts an activity for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
