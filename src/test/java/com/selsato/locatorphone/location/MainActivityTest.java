/*
 * Tests MainActivity's start button under both states of coarse location. When the permission is
 * already granted, the button opens CheckPermission and closes the screen. When it is not, the
 * button asks for ACCESS_COARSE_LOCATION, and only a granted answer goes on. The last test reads
 * the banner slot's placeholder text.
 */
package com.selsato.locatorphone.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startWithCoarseLocationOpensTheGpsScreen() {
        // Granted on the application before the activity starts, so the check at the click already
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.iv_start).performClick();

        assertEquals(CheckPermission.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startAsksForCoarseLocationAndOnlyAGrantGoesOn() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.iv_start).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        // Drops anything started so far, so the assertNull below sees only what the denied answer
        // starts.
        shadowOf(activity).clearNextStartedActivities();

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Uses the same request code as the denied answer, so only the grant result differs.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(CheckPermission.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerNamesTheBannerUnitOfTheAppsKeys() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Child 0 is the TextView that the stub's setBanner adds. It reads "no key" unless
        // RevSDK.keys holds a provider, so this passes only when that provider's banner key
        // matches a new Claves.
        TextView banner = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.hueco_banner)).getChildAt(0);
        assertTrue(banner.getText().toString().contains(new Claves().bannerKey()));
    }
}
