// Stand-in for Meta Audience Network's AdSettings: keeps the debug flag and the test devices it is given.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    private static boolean debugBuild;
    private static final List<String> testDevices = new ArrayList<>();

    public static void setDebugBuild(boolean isDebugBuild) {
        debugBuild = isDebugBuild;
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
