/*
 * Drives CheckPermission under Robolectric by setting the GPS provider's state on the shadow
 * LocationManager before each step. It then reads the GPS icon and whether the check and next
 * buttons show. The first test follows GPS off, the trip to location settings, the return with GPS
 * on and the move to MenuActivity. The second checks that back leads to MainActivity.
 */
package com.selsato.locatorphone.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckPermissionTest {

    /**
     * Works on the application's LocationManager, the same one the activity gets, so it must run
     * before the activity reads the state.
     */
    private static void setGps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static void assertShows(CheckPermission activity, int image, int check, int next) {
        ImageView gps = activity.findViewById(R.id.gpsenabled);
        // Compares the resource id the drawable was made from, so it checks which mipmap was set
        // rather than any pixels.
        assertEquals(image, shadowOf(gps.getDrawable()).getCreatedFromResId());
        assertEquals(check, activity.findViewById(R.id.iv_checkit).getVisibility());
        assertEquals(next, activity.findViewById(R.id.iv_next).getVisibility());
    }

    @Test
    public void gpsOffOffersTheSettingsAndTheReturnReadsTheStateAgain() {
        setGps(false);
        CheckPermission activity = Robolectric.setupActivity(CheckPermission.class);
        assertShows(activity, R.mipmap.gps_off, View.VISIBLE, View.GONE);

        activity.findViewById(R.id.iv_checkit).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        setGps(true);
        // GPS is switched on first because the activity reads it again when the result arrives.
        // RESULT_CANCELED shows that the result code does not decide the new state.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertShows(activity, R.mipmap.gps_on, View.GONE, View.VISIBLE);

        activity.findViewById(R.id.iv_next).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesToTheStartScreen() {
        setGps(true);
        CheckPermission activity = Robolectric.setupActivity(CheckPermission.class);

        activity.findViewById(R.id.iv_back).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
