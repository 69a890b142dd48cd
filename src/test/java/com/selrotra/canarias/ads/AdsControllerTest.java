/*
 * Drives the real AdsController under Robolectric and records every event through AdEvents into a
 * list, then compares the whole list, so both the events and their order are checked. Asynchronous
 * results appear only after idle() drains the main looper; assertions made without it check what
 * the controller reports at once. Most tests call inited() first so the init event is not part of
 * their expected lists.
 */
package com.selrotra.canarias.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.ads.mediationtestsuite.MediationTestSuiteActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsControllerTest {
    /**
     * Shared by every controller a test builds, so tests clear it between phases; JUnit makes a
     * new instance per test, so each test starts empty.
     */
    private final List<String> events = new ArrayList<>();
    private final AdEvents adEvents = new AdEvents(events::add);
    private Activity activity;
    private AdsController controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new AdsController(activity, true, adEvents);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns its argument, so a second controller can be inited and used in one expression.
     */
    private AdsController inited(AdsController adsController) {
        adsController.InitAds();
        idle();
        events.clear();
        return adsController;
    }

    @Test
    public void initAdsReportsTheSdkInitOrItsFailure() {
        controller.InitAds();
        idle();
        assertEquals(List.of("onSdkInit"), events);

        events.clear();
        // With a null activity the failure arrives without idle; only the start of the message is
        // checked, since the rest comes from the exception.
        new AdsController(null, false, adEvents).InitAds();
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("onSdkFailedToInit Failed to load meta-data, NullPointer"));
    }

    @Test
    public void bannersAreCreatedHiddenThenShownAndHidden() {
        inited(controller);
        // Showing before any banner exists adds no event, as the list after the two creates shows.
        controller.ShowBanner("top", true);
        controller.CreateBanner("top", true);
        controller.CreateBanner("bottom", false);
        idle();
        AdView top = controller.adBannerViewTop;
        AdView bottom = controller.adBannerViewBottom;
        // The banner sits inside a container that is added to the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), top.getParent().getParent());
        // Created banners start GONE yet still load, as the onAdLoaded events show.
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(List.of("onAdLoaded top", "onAdLoaded bottom"), events);

        controller.CreateBanner("other", true);
        // A second create for the top slot keeps the existing view.
        assertSame(top, controller.adBannerViewTop);

        controller.ShowBanner("top", true);
        assertEquals(View.VISIBLE, top.getVisibility());
        // The boolean picks the slot, true for top and false for bottom, for both ShowBanner and
        // HideBanner.
        assertEquals(View.GONE, bottom.getVisibility());
        controller.ShowBanner("bottom", false);
        controller.HideBanner(true);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        controller.HideBanner(false);
        assertEquals(View.GONE, bottom.getVisibility());

        events.clear();
        // A click on a loaded banner reports open then close, both under the placement id it was
        // created with.
        top.performClick();
        idle();
        assertEquals(List.of("onAdOpened top", "onAdClosed top"), events);

        events.clear();
        inited(new AdsController(activity, false, adEvents)).CreateBanner("", true);
        idle();
        // Banner failures read "Error Code" with a capital C; the full screen ones below read
        // "Error code".
        assertEquals(List.of("onAdFailedToLoad  Error Code: 1"), events);
    }

    @Test
    public void interstitialLoadsShowsAndContinuesTheFlow() {
        inited(controller);
        // Showing with nothing loaded only reports OnContinueWithFlow at once, so the game goes
        // on.
        controller.ShowInterstitial("inter", adEvents);
        assertEquals(List.of("OnContinueWithFlow"), events);

        events.clear();
        controller.LoadInterstitial("inter", adEvents);
        idle();
        controller.IsInterstitialLoaded("inter", adEvents);
        controller.IsInterstitialLoaded("other", adEvents);
        // The load callback comes before the facade event; the check answers true only for the
        // placement that was loaded.
        assertEquals(List.of("OnAdLoaded", "onAdLoaded inter", "result true", "result false"), events);

        events.clear();
        controller.ShowInterstitial("inter", adEvents);
        idle();
        // OnContinueWithFlow comes between open and close, so the flow resumes when the ad opens,
        // not when it is closed.
        assertEquals(List.of("onAdOpened inter", "OnContinueWithFlow", "onAdClosed inter"), events);

        events.clear();
        controller.LoadInterstitial("", adEvents);
        idle();
        assertEquals(List.of("OnAdFailedToLoad", "onAdFailedToLoad  Error code: 1"), events);

        controller.LoadInterstitial("inter", adEvents);
        idle();
        events.clear();
        controller.ShowInterstitial("inter", adEvents);
        // The controller still holds the ad after the first show, so the second show reaches it
        // and fails; that failure is reported as a load failure, then the flow continues.
        controller.ShowInterstitial("inter", adEvents);
        idle();
        assertEquals(List.of("onAdOpened inter", "OnContinueWithFlow", "onAdClosed inter", "OnAdFailedToLoad",
                "onAdFailedToLoad inter Error code: 1", "OnContinueWithFlow"), events);
    }

    @Test
    public void rewardedVideoLoadsOnceAndRewardsWhenShown() {
        inited(controller);
        controller.ShowRewardedVideo("reward", adEvents);
        // Before loading, the show gives only a toast and no event, as the next assertion's list
        // shows.
        assertEquals("We are loading the reward, try in a few seconds again.", ShadowToast.getTextOfLatestToast());

        controller.LoadRewardedVideo("reward", adEvents);
        // Two loads before idle give one pair of events: the second is dropped while the first is
        // pending.
        controller.LoadRewardedVideo("reward", adEvents);
        idle();
        assertEquals(List.of("OnAdLoaded", "onAdLoaded reward"), events);

        events.clear();
        controller.ShowRewardedVideo("reward", adEvents);
        idle();
        // Unlike the interstitial, OnContinueWithFlow comes last, after the reward and the close.
        assertEquals(List.of("onAdOpened reward", "onAdVideoStarted reward", "OnRewardedEarned",
                "onRewardedEarned reward", "onAdClosed reward", "OnContinueWithFlow"), events);

        controller.LoadRewardedVideo("reward", adEvents);
        idle();
        // A finishing activity makes the show fail: it reads as a load failure, the reward is
        // declined and the flow continues.
        activity.finish();
        events.clear();
        controller.ShowRewardedVideo("reward", adEvents);
        idle();
        assertEquals(List.of("OnAdFailedToLoad", "OnRewardedDeclined", "OnContinueWithFlow"), events);
    }

    @Test
    public void rewardedInterDeclinesUntilLoadedThenRewards() {
        inited(controller);
        controller.ShowRewardedInter("rewardInter", adEvents);
        // Unlike the rewarded video, showing before a load also declines the reward at once.
        assertEquals(List.of("OnRewardedDeclined"), events);
        assertEquals("We are loading the rewarded interstitial, try in a few seconds again.",
                ShadowToast.getTextOfLatestToast());

        events.clear();
        controller.LoadRewardedInter("rewardInter", adEvents);
        idle();
        controller.ShowRewardedInter("rewardInter", adEvents);
        idle();
        assertEquals(List.of("OnAdLoaded", "onAdLoaded rewardInter", "onAdOpened rewardInter",
                "onAdVideoStarted rewardInter", "OnRewardedEarned", "onRewardedEarned rewardInter",
                "onAdClosed rewardInter", "OnContinueWithFlow"), events);

        controller.LoadRewardedInter("rewardInter", adEvents);
        idle();
        activity.finish();
        events.clear();
        controller.ShowRewardedInter("rewardInter", adEvents);
        idle();
        assertEquals(List.of("OnAdFailedToLoad", "OnRewardedDeclined", "OnContinueWithFlow"), events);
    }

    @Test
    public void rewardedAdsAreLoadedOnlyForTheirOwnPlacement() {
        inited(controller);
        controller.LoadRewardedVideo("reward", adEvents);
        controller.LoadRewardedInter("rewardInter", adEvents);
        idle();
        events.clear();
        controller.IsRewardedLoaded("other", adEvents);
        controller.IsRewardedLoaded("reward", adEvents);
        controller.IsRewardedInterLoaded("other", adEvents);
        controller.IsRewardedInterLoaded("rewardInter", adEvents);
        assertEquals(List.of("result false", "result true", "result false", "result true"), events);
    }

    @Test
    public void jobsReturnAtOnceBeforeInitAds() {
        // Before InitAds these jobs do nothing: no banner view and no event even after the looper
        // is drained.
        controller.CreateBanner("top", true);
        controller.LoadInterstitial("inter", adEvents);
        controller.LoadRewardedVideo("reward", adEvents);
        controller.LoadRewardedInter("rewardInter", adEvents);
        idle();
        assertNull(controller.adBannerViewTop);
        assertEquals(List.of(), events);
    }

    @Test
    public void launchMediationTestSuiteStartsTheSuiteOnTheGameActivity() {
        inited(controller);
        controller.LaunchMediationTestSuite();
        // The suite is started from the game's own activity.
        assertEquals(MediationTestSuiteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
