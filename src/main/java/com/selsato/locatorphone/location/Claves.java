/*
 * Supplies the ad keys RevSDK reads through the IStartApp and IAdMob interfaces. Each method
 * returns a fixed literal with no lookup, so changing an identifier means editing the matching
 * return here.
 */
package com.selsato.locatorphone.location;

import com.revsdk.pub.settings.models.IAdMob;
import com.revsdk.pub.settings.models.IStartApp;

public class Claves implements IStartApp, IAdMob {

    @Override
    public String appID()
    {
        return "YOUR_STARTAPP_APP_ID";
    }

    @Override
    public String developerID()
    {
        return "YOUR_STARTAPP_DEVELOPER_ID";
    }

    @Override
    public String initializeKey() {
        return "YOUR_ADMOB_APP_ID";
    }

    @Override
    public String bannerKey() {
        return "YOUR_ADMOB_BANNER_UNIT_ID";
    }

    @Override
    public String interstitialKey() {
        return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    }

    @Override
    public String videoRewardKey() {
        return "";
    }
}
