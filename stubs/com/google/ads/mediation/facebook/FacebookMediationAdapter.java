// Stand-in for the AdMob Meta mediation adapter: reports the stand-in's own versions.
package com.google.ads.mediation.facebook;

import com.google.android.gms.ads.mediation.VersionInfo;

public class FacebookMediationAdapter {
    /**
     * Both versions are fixed at 1.0.0 here; the real adapter reports its own.
     */
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }
}
