// Stand-in for the AdMob Mediation Test Suite's screen: a blank Activity.
package com.google.android.ads.mediationtestsuite;

import android.app.Activity;

public class MediationTestSuiteActivity extends Activity {
}
