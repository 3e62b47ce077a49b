package com.landavik.guidegmes;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The host's networks named by their type ("WIFI", "MOBILE"), as a device names them. */
@Implements(NetworkInfo.class)
public class DeviceNetworkInfo extends ShadowNetworkInfo {
    @Implementation
    protected String getTypeName() {
        return ConnectivityManager.getNetworkTypeName(getType());
    }
}
