// Stand-in for the ad SDK's entry point (an ad service, not rebuilt): navigation and the app's keys.
package com.revsdk.pub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.revsdk.pub.settings.models.IAdMob;

public class RevSDK {
    /** The app's key provider, taken by MainRevSDK from the manifest. */
    static IAdMob keys;

    /** Opens the given screen, with the bundle as extras when given, and closes the current one. */
    public static void onBackActivity(Activity activity, Class<?> previous, Bundle extras) {
        Intent intent = new Intent(activity, previous);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
