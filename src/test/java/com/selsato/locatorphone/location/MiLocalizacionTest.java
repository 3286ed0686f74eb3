/*
 * Gives the app fine location and a cached GPS fix, then opens MiLocalizacion. It reads the stub
 * map panel's text to check the camera, the my-location layer and the marker, then checks that
 * back goes to MenuActivity.
 */
package com.selsato.locatorphone.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiLocalizacionTest {

    /**
     * Drains tasks still queued on the main looper so none carry past the test.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mapCentresOnTheLastGpsPositionAndBackGoesToTheMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4168);
        here.setLongitude(-3.7038);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Set on the GPS provider, the one MiLocalizacion reads its last fix from.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MiLocalizacion activity = Robolectric.setupActivity(MiLocalizacion.class);

        String map = ((TextView) activity.getFragmentManager().findFragmentById(R.id.mapa).getView()).getText().toString();
        // The stub prints LatLng as "lat, lng" and the float zoom 13 as 13.0, so the fix 40.4168,
        // -3.7038 gives this line.
        assertTrue(map, map.contains("Map camera: 40.4168, -3.7038 zoom 13.0"));
        assertTrue(map, map.contains("My location: on"));
        assertTrue(map, map.contains("Marker Maps at 40.4168, -3.7038"));

        activity.findViewById(R.id.back).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
