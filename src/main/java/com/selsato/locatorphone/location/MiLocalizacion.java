/*
 * Shows a full-screen map. onCreate drops the title bar, inflates the layout, binds the back
 * button, requests the map and fills the banner slot. The map arrives later in onMapReady, which
 * stops unless fine or coarse location is granted. Otherwise it turns on the my-location layer
 * and, when GPS has a cached fix, centres there at zoom 13 with a marker titled "Maps". The back
 * key and the back button both leave through RevSDK.onBackActivity to MenuActivity.
 */
package com.selsato.locatorphone.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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

/**
 * Centres the map on the phone's last known GPS position, with a marker there.
 */
public class MiLocalizacion extends ActivityRevSDK implements OnMapReadyCallback {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_milocalizacion);
        // Needs the layout already in place, since it finds the back view to attach the @OnClick
        // handler.
        ButterKnife.bind(this);

        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapa);
        // The map is not ready here, so all camera work waits for onMapReady.
        mapFragment.getMapAsync(this);
        setBanner(R.id.hueco_banner);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, without calling super, with RevSDK's move to
        // MenuActivity; the null means no extras.
        RevSDK.onBackActivity(this, MenuActivity.class, null);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        // CheckPermission only lets the user on once the GPS provider is on.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Null when GPS has no cached fix, and the camera then stays where it started.
        if (location != null) {
            LatLng posicion = new LatLng(location.getLatitude(), location.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(posicion, 13));
            googleMap.addMarker(new MarkerOptions().position(posicion).title("Maps"));
        }
    }

    @OnClick(R.id.back)
    public void back(View view) {
        onBackPressed();
    }
}
