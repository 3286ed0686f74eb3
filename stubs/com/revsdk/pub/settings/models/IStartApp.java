// Stand-in for the ad SDK's StartApp key interface (an ad service, not rebuilt): the ids it reads.
package com.revsdk.pub.settings.models;

public interface IStartApp {
    String appID();

    String developerID();
}
