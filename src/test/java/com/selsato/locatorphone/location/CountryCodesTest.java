/*
 * Opens CountryCodes and checks that its list has one row per entry of data.countryNames, each
 * showing "+code name", with Spain and the last entry as samples. It then checks that back goes to
 * MenuActivity.
 */
package com.selsato.locatorphone.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsato.locatorphone.location.Utils.data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CountryCodesTest {

    private static String row(RecyclerView list, int position) {
        // RecyclerView binds only the rows on screen. Scrolling and idling the main looper lays
        // this one out; otherwise findViewHolderForAdapterPosition gives null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tvprefijo)).getText() + " " + ((TextView) row.findViewById(R.id.tvnombrepa)).getText();
    }

    @Test
    public void listShowsEveryCountryWithItsCodeAndBackGoesToTheMenu() {
        // Runs AsyncTask work inline on the calling thread, so the list is filled before
        // setupActivity returns.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        CountryCodes activity = Robolectric.setupActivity(CountryCodes.class);
        RecyclerView list = activity.findViewById(R.id.view5);

        int last = data.countryNames.length - 1;
        assertEquals(last + 1, list.getAdapter().getItemCount());
        assertEquals("+34 Spain", row(list, Arrays.asList(data.countryNames).indexOf("Spain")));
        // The last index checks that countryAreaCodes and countryNames still line up at the end of
        // both arrays.
        assertEquals("+" + data.countryAreaCodes[last] + " " + data.countryNames[last], row(list, last));

        activity.findViewById(R.id.back).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
