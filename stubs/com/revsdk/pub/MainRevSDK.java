// Stand-in for the ad SDK's launcher activity (an ad service, not rebuilt): it takes the app's key
// provider, named in the manifest's meta-data "com.revsdk.pub.KEYS", and starts no ad.
package com.revsdk.pub;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.revsdk.pub.settings.models.IAdMob;

public class MainRevSDK extends ActivityRevSDK {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String provider = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.revsdk.pub.KEYS");
            RevSDK.keys = (IAdMob) Class.forName(provider).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("No ad key provider in the manifest", e);
        }
    }
}
