// Stand-in for the Google Maps client's OnMapReadyCallback (the renderer needs Google Play services:
// not rebuilt).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
