/*
 * Activity that inflates the policy layout and loads a web page into it.
 */
package com.landavik.guidegmes;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.landavik.guidegmes.others.Edit_Me;

/**
 * The privacy policy screen: shows the page at Edit_Me.GdprPolicy.
 */
public class my_policy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy);
        WebView policy = findViewById(R.id.policyweb);
        // The address is read each time the screen is created, so a change to Edit_Me.GdprPolicy
        // shows on the next open.
        policy.loadUrl(Edit_Me.GdprPolicy);
    }
}
