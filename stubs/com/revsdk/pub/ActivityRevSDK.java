// Stand-in for the ad SDK's base activity (an ad service, not rebuilt): no ad is fetched; the banner
// slot shows a plain placeholder naming the banner unit id it would show.
package com.revsdk.pub;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class ActivityRevSDK extends Activity {

    public void setBanner(int id) {
        TextView banner = new TextView(this);
        banner.setText("Ad banner: " + (RevSDK.keys == null ? "no key" : RevSDK.keys.bannerKey()));
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        ((ViewGroup) findViewById(id)).addView(banner);
    }
}
