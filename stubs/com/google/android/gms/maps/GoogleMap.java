// Stand-in for the Google Maps client's GoogleMap (the renderer needs Google Play services: not
// rebuilt): no tiles are drawn; the fragment's panel shows in text where the map points.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private CameraUpdate camera;
    private boolean myLocation;
    private final List<MarkerOptions> markers = new ArrayList<>();
    TextView panel;

    /**
     * Unlike the Maps SDK, which throws SecurityException without location permission, this only
     * stores the flag.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        show();
    }

    public void clear() {
        markers.clear();
        show();
    }

    void show() {
        if (panel == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Map camera: ");
        text.append(camera == null ? "not moved" : camera.target + " zoom " + camera.zoom);
        text.append("\nMy location: ").append(myLocation ? "on" : "off");
        for (MarkerOptions marker : markers) {
            text.append('\n').append(marker);
        }
        panel.setText(text);
    }
}
