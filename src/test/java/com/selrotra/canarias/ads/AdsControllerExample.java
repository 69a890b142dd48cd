/*
 * Runs one controller through every job in the order a game uses them: init, a bottom banner
 * created then shown, load, check and show for each of the three full screen kinds, then the
 * mediation test suite. It prints every event and asserts nothing.
 */
package com.selrotra.canarias.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the game engine's part under Robolectric: creates the real AdsController and calls each of its jobs,
 * printing every event it reports. Start it with: mvn -q test -Dtest=AdsControllerExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdsControllerExample {
    // Google's public sample ad unit ids
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/9214589741";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final String REWARDED_INTER_ID = "ca-app-pub-3940256099942544/5354046379";

    /**
     * Ad callbacks are posted to the main looper, and under Robolectric they run only here;
     * without it no result would print before the next call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so it has a content view
        // for the banner.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEvents events = new AdEvents(event -> System.out.println("event: " + event));
        AdsController controller = new AdsController(activity, true, events);

        controller.InitAds();
        idle();
        controller.CreateBanner(BANNER_ID, false);
        idle();
        controller.ShowBanner(BANNER_ID, false);
        idle();
        controller.LoadInterstitial(INTERSTITIAL_ID, events);
        idle();
        // No idle before the show: the loaded check answers at once, while the show's events need
        // the looper drained.
        controller.IsInterstitialLoaded(INTERSTITIAL_ID, events);
        controller.ShowInterstitial(INTERSTITIAL_ID, events);
        idle();
        controller.LoadRewardedVideo(REWARDED_ID, events);
        idle();
        controller.IsRewardedLoaded(REWARDED_ID, events);
        controller.ShowRewardedVideo(REWARDED_ID, events);
        idle();
        controller.LoadRewardedInter(REWARDED_INTER_ID, events);
        idle();
        controller.IsRewardedInterLoaded(REWARDED_INTER_ID, events);
        controller.ShowRewardedInter(REWARDED_INTER_ID, events);
        idle();
        controller.LaunchMediationTestSuite();
        // Robolectric records the started intent instead of opening the screen; this prints which
        // activity it names.
        System.out.println("started: " + shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
