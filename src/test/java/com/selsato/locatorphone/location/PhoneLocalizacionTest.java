/*
 * Opens PhoneLocalizacion with fine location granted and the SIM country set to "es". The tests
 * type numbers into the search field and read the country label and the stub map panel's text. One
 * test follows a UK number moving the camera and marker. The other shows an empty or too short
 * number refused with a toast, while the SIM's country stays shown and the map stays put.
 */
package com.selsato.locatorphone.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhoneLocalizacionTest {

    private PhoneLocalizacion activity;

    @Before
    public void open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country is the default: before any search and after a refused one, the screen
        // shows Spain at 40.46, -3.75.
        shadowOf(tm).setSimCountryIso("es");
        activity = Robolectric.setupActivity(PhoneLocalizacion.class);
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String search(String number) {
        ((EditText) activity.findViewById(R.id.etphonen)).setText(number);
        activity.findViewById(R.id.bt_search).performClick();
        // Advances the main looper's clock by 500 ms, so work posted with a delay up to that has
        // run before tv_pais is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return ((TextView) activity.findViewById(R.id.tv_pais)).getText().toString();
    }

    private String map() {
        return ((TextView) activity.getFragmentManager().findFragmentById(R.id.mapa).getView()).getText().toString();
    }

    @Test
    public void aNumberMovesTheMapToItsCountry() {
        assertTrue(map(), map().startsWith("Map camera: 40.46, -3.75 zoom 13.0"));

        // The 0044 prefix is read like +44.
        assertEquals("United Kingdom", search("0044 7700900123"));
        assertTrue(map(), map().startsWith("Map camera: 55.38, -3.44 zoom 13.0"));
        // Uses endsWith because the stub prints markers in the order they were added, so the
        // newest one comes last.
        assertTrue(map(), map().endsWith("Marker Maps at 55.38, -3.44"));

        activity.findViewById(R.id.back).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrShortNumbersAreRefusedWithTheSimCountry() {
        assertEquals("Spain", search(""));
        assertEquals("Write the number", ShadowToast.getTextOfLatestToast());

        assertEquals("Spain", search("12345"));
        assertEquals("Invalid number", ShadowToast.getTextOfLatestToast());
        assertTrue(map(), map().startsWith("Map camera: 40.46, -3.75"));
    }
}
