// Stand-in for the ad SDK's global settings (an ad service, not rebuilt).
package com.revsdk.pub.settings;

public class GlobalSettings {
    /** Set by the ad SDK when it opens a screen for its own settings; the app clears it. */
    public static boolean ENABLE_EXTERNAL_SETTINGS = false;
}
