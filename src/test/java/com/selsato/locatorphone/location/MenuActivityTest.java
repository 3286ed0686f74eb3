/*
 * Tests MenuActivity's buttons. With fine location granted, each button opens its screen. Without
 * it, the two map buttons ask for the permission under request codes 1 and 2, and a grant for code
 * 2 opens PhoneLocalizacion. The last test sets the ad SDK's external-settings flag, which makes
 * the menu build no layout and finish on pause while clearing the flag.
 */
package com.selsato.locatorphone.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.revsdk.pub.settings.GlobalSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Builds a fresh menu for each button, so one click's started intent never masks another's. It
     * throws if the button starts nothing.
     */
    private static String opens(int button) {
        MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Granted once on the application, it covers all four fresh activities that opens builds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);

        assertEquals(MiLocalizacion.class.getName(), opens(R.id.iv_milocalizacion));
        assertEquals(PhoneLocalizacion.class.getName(), opens(R.id.iv_numberLocation));
        assertEquals(CountryCodes.class.getName(), opens(R.id.iv_countrycodes));
        assertEquals(CheckPermission.class.getName(), opens(R.id.iv_back));
    }

    @Test
    public void withoutFineLocationEachMapButtonAsksUnderItsOwnCode() {
        MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);

        activity.findViewById(R.id.iv_milocalizacion).performClick();
        ShadowActivity.PermissionsRequest mine = shadowOf(activity).getLastRequestedPermission();
        activity.findViewById(R.id.iv_numberLocation).performClick();
        ShadowActivity.PermissionsRequest number = shadowOf(activity).getLastRequestedPermission();
        // Each button uses its own code. The grant below for code 2 opens PhoneLocalizacion, the
        // number button's screen.
        assertEquals(1, mine.requestCode);
        assertEquals(2, number.requestCode);
        assertEquals(ACCESS_FINE_LOCATION, number.requestedPermissions[0]);
        shadowOf(activity).clearNextStartedActivities();

        // Denied, so nothing starts and the menu stays open.
        activity.onRequestPermissionsResult(2, number.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.onRequestPermissionsResult(2, number.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(PhoneLocalizacion.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void externalSettingsBuildNoLayoutAndCloseOnPause() {
        // A static flag that outlives the test. The assert after pause also shows the activity has
        // reset it for later tests.
        GlobalSettings.ENABLE_EXTERNAL_SETTINGS = true;
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        // No iv_back view means no layout was inflated.
        assertNull(controller.get().findViewById(R.id.iv_back));

        controller.pause();

        assertTrue(controller.get().isFinishing());
        assertFalse(GlobalSettings.ENABLE_EXTERNAL_SETTINGS);
    }
}
