/*
 * Screen where the user types a phone number and sees a country name and a map marker for it.
 * onCreate styles the views, starts loading the Google map and builds a Locale from the SIM
 * country code. onMapReady centres the map on the SIM country, or on the device locale's country,
 * through coordenadas, then keeps the map in mapeado. A search validates the number, gets a
 * country name from data.nombrepais and puts its coordinates into the shared latitude and
 * longitude fields; doMapea then redraws the marker half a second later.
 */
package com.selsato.locatorphone.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;
import com.selsato.locatorphone.location.Utils.data;

import java.util.Locale;

public class PhoneLocalizacion extends ActivityRevSDK implements OnMapReadyCallback {


    @BindView(R.id.etphonen)
    EditText phone;

    Typeface fuente;

    MapFragment mapFragment;
    GoogleMap mapeado;
    LinearLayout capa_datos;
    MarkerOptions marker;
    double latitude, longitude;
    ImageView back, locator;
    Locale locale;
    TextView pais;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_localizarphone);
        ButterKnife.bind(this);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBack();
            }
        });

        // The layout must hold a MapFragment with the id mapa; mapeado stays null until onMapReady
        // runs later on the main thread.
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapa);
        mapFragment.getMapAsync(this);
        pais = findViewById(R.id.tv_pais);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "Abel-Regular.ttf");
        int width = getResources().getDisplayMetrics().widthPixels;
        // Text size scales with screen width: a 1080-pixel-wide screen gives 1080 / 18 = 60
        // pixels, and integer division drops any fraction.
        pais.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 18);
        pais.setTypeface(myTypeface);
        // This second call overrides the first and leaves a bold style of the same font.
        pais.setTypeface(myTypeface, Typeface.BOLD);
        locator = findViewById(R.id.iv_locator);
        capa_datos = findViewById(R.id.capa_datos);
        // The data panel stays hidden until a search passes validation; doMapea makes it visible.
        capa_datos.setVisibility(View.INVISIBLE);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String simCountryIso = tm.getSimCountryIso();
        if (simCountryIso == null || simCountryIso.equals("")) {
            simCountryIso = "en";
        }
        // Only the region is set, so getDisplayCountry(Locale.ENGLISH) later gives the SIM
        // country's English name (for example, "es" gives "Spain"). coordenadas matches that name
        // against data.countryNames.
        locale = new Locale("", simCountryIso);
        // latitude and longitude are still 0 here, so this first marker sits at 0,0 until
        // onMapReady or doMapea moves it.
        marker = new MarkerOptions().position(new LatLng(latitude, longitude)).title("Maps");
        fuente = Typeface.createFromAsset(getAssets(), "Abel-Regular.ttf");
        phone.setTypeface(fuente);
        phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 18);
        phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden after any editor action; returning false still lets the
                // default handling of that action run.
                mgr.hideSoftInputFromWindow(phone.getWindowToken(), 0);
                phone.clearFocus();

                return false;
            }
        });
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.isFullscreenMode();


        setBanner(R.id.hueco_banner);
    }

    private void doBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        RevSDK.onBackActivity(this, MenuActivity.class, null);
    }

    // Uses the country's coordinates, or those of the device locale's country if it is not listed
    private void coordenadas(String country) {
        // These temporaries collect the device country's coordinates during the scan and are used
        // only when country never matches. If neither name matches, both stay 0 and the map goes
        // to 0,0.
        double tmplatitude = 0;
        double tmplongitude = 0;
        boolean esta = false;
        // The device locale's country name in English is the fallback key when country is not
        // listed.
        String idiomapordefecto = getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH);
        for (int i = 0; i < data.countryNames.length; i++) {
            if (country.equals(data.countryNames[i])) {
                esta = true;
                latitude = data.latitud[i];
                longitude = data.longitud[i];
                // The first exact match ends the scan. For example, if country matches at index 5
                // and the device country sits at index 9, index 9 is never reached, and the match
                // is what counts anyway.
                break;
            } else {
                if (idiomapordefecto.equals(data.countryNames[i])) {
                    tmplatitude = data.latitud[i];
                    tmplongitude = data.longitud[i];
                }

            }
        }
        // For example, an unlisted country on a device with a United States locale takes the
        // coordinates stored under "United States", if that name is in the list.
        if (esta == false) {
            latitude = tmplatitude;
            longitude = tmplongitude;

        }
    }

    private void goMenu() {
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }

    @OnClick(R.id.bt_search)
    public void buscar(View view) {
        String traslado;
        // The SIM country's English name is preferred; an empty name falls back to the device
        // locale's country.
        if (locale.getDisplayCountry(Locale.ENGLISH).equals("")) {
            traslado = getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH);
        } else {
            traslado = locale.getDisplayCountry(Locale.ENGLISH);
        }
        // Empty input only shows a prompt and the fallback country name; the map is not moved.
        if (phone.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "Write the number", Toast.LENGTH_SHORT).show();
            pais.setText(traslado);
        } else if (phone.getText().toString().length() < 9) {
            Toast.makeText(getApplicationContext(), "Invalid number", Toast.LENGTH_SHORT).show();
            pais.setText(traslado);
        } else {
            // The returned name is both shown and used as the lookup key, so it must match an
            // entry of data.countryNames exactly for its coordinates to be used.
            String localizacion = data.nombrepais(phone.getText().toString(), "Spain");
            pais.setText(localizacion);
            coordenadas(localizacion);
            // doMapea reads the latitude and longitude that coordenadas set just before.
            doMapea();
        }
    }

    public void doMapea() {
        capa_datos.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        // The Runnable reads latitude and longitude when it runs, not when it is posted, so two
        // searches within 500 ms both draw the later coordinates.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    marker = new MarkerOptions().position(new LatLng(latitude, longitude)).title("Maps");
                } catch (Exception e) {
                    Toast.makeText(PhoneLocalizacion.this, "Please don´t disable de location permission", Toast.LENGTH_SHORT).show();
                    goMenu();
                }
                // While the map is not ready, the new marker is only stored; onMapReady later
                // moves that same marker to the coordinates it computes itself.
                if (mapeado != null) {
                    try {
                        // Without either location permission, the method returns before touching
                        // the map, so the old camera position and marker stay.
                        if (ActivityCompat.checkSelfPermission(PhoneLocalizacion.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(PhoneLocalizacion.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        mapeado.setMyLocationEnabled(true);
                        mapeado.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13));
                        // Clearing first keeps a single marker on the map after repeated searches.
                        mapeado.clear();
                        mapeado.addMarker(marker);
                    } catch (Exception e) {
                        Toast.makeText(PhoneLocalizacion.this, "Please don´t disable de location permission", Toast.LENGTH_SHORT).show();
                        goMenu();
                    }

                }
            }
        }, 500);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (mapeado != null) {
            googleMap = mapeado;
        }
        // This is the same SIM-then-device-locale choice as in buscar, so the map first opens on
        // the user's own country.
        String traslado;
        if (locale.getDisplayCountry(Locale.ENGLISH).equals("")) {
            traslado = getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH);
        } else {
            traslado = locale.getDisplayCountry(Locale.ENGLISH);
        }
        coordenadas(traslado);
        try {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Returning here also skips the camera move, the marker and the assignment to
                // mapeado, so later searches find mapeado null and draw nothing.
                return;
            }
            googleMap.setMyLocationEnabled(true);
        } catch (Exception e) {
            Toast.makeText(PhoneLocalizacion.this, "Please don´t disable de location permission", Toast.LENGTH_SHORT).show();
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13));
        // The marker built in onCreate, or by doMapea if it ran first, is moved to this point
        // before it is added.
        googleMap.addMarker(marker.position(new LatLng(latitude, longitude)));
        // The map is stored last so that doMapea can redraw it on later searches.
        mapeado = googleMap;
    }

    @OnClick(R.id.back)
    public void back(View view) {
        onBackPressed();
    }
}
