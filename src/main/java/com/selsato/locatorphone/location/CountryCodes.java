/*
 * Lists country names with their dialing codes in a RecyclerView. When
 * GlobalSettings.ENABLE_EXTERNAL_SETTINGS is false, onCreate builds the full-screen UI and starts
 * GetData. GetData fills a list of Pais from the data arrays on a background thread and hands it
 * to RVAdapterPaises on the main thread. When the flag is true, the activity only applies a
 * transparent theme; onPause then clears the flag and finishes, so that mode lasts until the first
 * pause. Back goes through RevSDK toward MenuActivity, or simply finishes in flag mode.
 */
package com.selsato.locatorphone.location;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;
import com.revsdk.pub.settings.GlobalSettings;
import com.selsato.locatorphone.location.Pojos.Pais;
import com.selsato.locatorphone.location.Utils.RVAdapterPaises;
import com.selsato.locatorphone.location.Utils.data;

import java.util.ArrayList;

public class CountryCodes extends ActivityRevSDK {
    RecyclerView rv;
    private ImageView bt_back;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_country_codes);

            bt_back = findViewById(R.id.back);
            bt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            rv = findViewById(R.id.view5);
            new GetData().execute();
            setBanner(R.id.hueco_banner);
        } else {
            // No layout or views are set up in this branch, so rv and bt_back stay null for the
            // life of this instance.
            setTheme(R.style.AppTheme_Transparent);
        }

    }

    public class GetData extends AsyncTask<Void, Void, Void> {
        private ArrayList<Pais> countries;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A new list is built on each run, so executing GetData again replaces the data rather
            // than appending to it.
            countries = new ArrayList<>();

            for (int i = 0; i < data.countryNames.length; i++) {
                // Entries are paired by index, so data.countryAreaCodes must have at least as many
                // elements as data.countryNames; for example, a stored code of 44 becomes the
                // label "+44".
                countries.add(new Pais("+" + data.countryAreaCodes[i], data.countryNames[i]));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread, which is why rv is touched only here;
            // countries is set because doInBackground assigned it before returning.
            RVAdapterPaises adapter = new RVAdapterPaises(countries, CountryCodes.this);
            rv.setAdapter(adapter);
            LinearLayoutManager llm = new LinearLayoutManager(CountryCodes.this);
            rv.setLayoutManager(llm);
            super.onPostExecute(result);
        }
    }

    @Override
    public void onBackPressed() {
        if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            RevSDK.onBackActivity(this, MenuActivity.class, null);
        } else
            finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            // The flag is a shared static, so clearing it here also makes the next launch of
            // MenuActivity build its normal UI.
            GlobalSettings.ENABLE_EXTERNAL_SETTINGS = false;
            finish();
        }
    }
}
