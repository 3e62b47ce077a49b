/*
 * On process start, initializes the Facebook Audience Network SDK in debug-build mode when the
 * network check passes, and otherwise only shows a toast.
 */
package com.landavik.guidegmes;

import android.app.Application;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.landavik.guidegmes.others.filemethod;

public class mApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Offline, the SDK is never initialized during this process.
        if (filemethod.Network_Checker(getApplicationContext())) {
            AdSettings.setDebugBuild(true);
            AudienceNetworkAds.initialize(getApplicationContext());
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_LONG).show();
        }
    }
}
