// Stand-in for the AdMob Mediation Test Suite: launching starts its screen, a blank Activity.
package com.google.android.ads.mediationtestsuite;

import android.content.Context;
import android.content.Intent;

public class MediationTestSuite {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MediationTestSuiteActivity.class));
    }
}
