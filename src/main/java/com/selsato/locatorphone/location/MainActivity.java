/*
 * Entry screen with a start button that needs coarse location permission before it opens
 * CheckPermission and finishes itself. The click goes through MainActivityPermissionsDispatcher,
 * which either calls doNext at once or asks the system for the permission. The answer arrives in
 * onRequestPermissionsResult, which must forward it to the dispatcher, or a granted request would
 * never continue.
 */
package com.selsato.locatorphone.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.revsdk.pub.MainRevSDK;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends MainRevSDK {

    ImageView bt_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);


        ButterKnife.bind(this);

        bt_start = findViewById(R.id.iv_start);
        bt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dispatcher is used instead of calling doNext directly, so the permission is
                // checked again on every press.
                MainActivityPermissionsDispatcher.doNextWithPermissionCheck(MainActivity.this);
            }
        });
        setBanner(R.id.hueco_banner);
    }


    @NeedsPermission(ACCESS_COARSE_LOCATION)
    public void doNext() {
        startActivity(new Intent(this, CheckPermission.class));
        // Finishing keeps this screen off the back stack once the user moves on.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
