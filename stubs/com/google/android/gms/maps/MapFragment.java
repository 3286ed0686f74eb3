// Stand-in for the Google Maps client's MapFragment (the renderer needs Google Play services: not
// rebuilt): its view is a plain panel that shows in text where the map points.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map.panel = new TextView(inflater.getContext());
        map.panel.setBackgroundColor(Color.rgb(0xE3, 0xF2, 0xFD));
        map.panel.setTextColor(Color.BLACK);
        map.show();
        return map.panel;
    }

    /** Hands the map over on the main thread, after the caller's current work. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // Unlike the Maps SDK, which throws when getMapAsync is called off the main thread, this
        // posts from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
