/*
 * Main menu with three choices. The two location screens are each gated on fine location
 * permission through MenuActivityPermissionsDispatcher, while the country code list opens
 * directly. Each choice starts its activity and finishes this one. Like CountryCodes, the menu
 * reads the static GlobalSettings.ENABLE_EXTERNAL_SETTINGS: when it is true, only a transparent
 * theme is applied, back just finishes, and the first pause clears the flag and finishes.
 * Permission results must be forwarded to the dispatcher so that a granted request continues to
 * doMiLocalizacion or doPhoneLocalizacion.
 */
package com.selsato.locatorphone.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;
import com.revsdk.pub.settings.GlobalSettings;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MenuActivity extends ActivityRevSDK {
    private ImageView bt_myPhoneLocation, back, bt_numberLocacion, bt_countryCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read once at creation, and the menu exists only if it was false then;
        // otherwise every view field stays null.
        if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_menu);

            bt_myPhoneLocation = findViewById(R.id.iv_milocalizacion);
            bt_myPhoneLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both location buttons need the same permission but use different request
                    // codes, so the result reaches the matching method.
                    MenuActivityPermissionsDispatcher.doMiLocalizacionWithPermissionCheck(MenuActivity.this);
                }
            });

            bt_numberLocacion = findViewById(R.id.iv_numberLocation);
            bt_numberLocacion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MenuActivityPermissionsDispatcher.doPhoneLocalizacionWithPermissionCheck(MenuActivity.this);
                }
            });

            bt_countryCodes = findViewById(R.id.iv_countrycodes);
            bt_countryCodes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The country list needs no permission, so this button skips the dispatcher.
                    startActivity(new Intent(MenuActivity.this, CountryCodes.class));
                    finish();
                }
            });

            back = findViewById(R.id.iv_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            setBanner(R.id.hueco_banner);
        } else {
            setTheme(R.style.AppTheme_Transparent);
        }
    }

    @Override
    public void onBackPressed() {
        if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            // Back goes through RevSDK toward CheckPermission, the screen whose next button opens
            // this menu, instead of the default back stack handling.
            RevSDK.onBackActivity(this, CheckPermission.class, null);
        } else
            finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            // The flag is reset before finishing so that a later launch builds the full menu.
            GlobalSettings.ENABLE_EXTERNAL_SETTINGS = false;
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MenuActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(ACCESS_FINE_LOCATION)
    public void doMiLocalizacion() {
        // Because this menu finishes here, the location screens return to it through their own
        // onBackPressed.
        startActivity(new Intent(this, MiLocalizacion.class));
        finish();
    }

    @NeedsPermission(ACCESS_FINE_LOCATION)
    public void doPhoneLocalizacion() {
        startActivity(new Intent(this, PhoneLocalizacion.class));
        finish();
    }
}
