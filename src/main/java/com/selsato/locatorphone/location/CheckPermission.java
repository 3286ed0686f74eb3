/*
 * Screen that shows whether the GPS location provider is on, and lets the user either open the
 * system location settings or move on to the menu. onCreate wires the three buttons and then calls
 * checkGPS, which swaps the status image and shows exactly one of the check and next buttons.
 * Pressing check opens the settings screen for a result. When the user comes back,
 * onActivityResult runs checkGPS again so the buttons match the new state. Back hands control to
 * RevSDK with MainActivity as the target.
 */
package com.selsato.locatorphone.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;

public class CheckPermission extends ActivityRevSDK {

    private ImageView bt_back, gps_enabled, bt_check, bt_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gps);

        gps_enabled = findViewById(R.id.gpsenabled);

        bt_back = findViewById(R.id.iv_back);
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        bt_check = findViewById(R.id.iv_checkit);
        bt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activaGPS();
            }
        });

        bt_next = findViewById(R.id.iv_next);
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CheckPermission.this, MenuActivity.class));
                finish();
            }
        });
        // Called only after all three views are found, because checkGPS changes their images and
        // visibility.
        checkGPS();
        setBanner(R.id.hueco_banner);
    }

    @Override
    public void onBackPressed() {
        RevSDK.onBackActivity(this, MainActivity.class, null);
    }

    void checkGPS() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is read, so having network location on still leaves the screen in
        // its off state.
        boolean gps_enable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps_enable) {
            gps_enabled.setImageResource(R.mipmap.gps_on);
            bt_check.setVisibility(View.GONE);
            bt_next.setVisibility(View.VISIBLE);
        } else {
            gps_enabled.setImageResource(R.mipmap.gps_off);
            bt_check.setVisibility(View.VISIBLE);
            bt_next.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning result triggers a fresh provider read, whatever the request or result
        // code, because the settings screen reports no outcome of its own.
        checkGPS();
    }

    void activaGPS() {
        try {
            // If the device has no screen for this action, starting it throws; the catch logs
            // that, so the click then does nothing.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 45);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
