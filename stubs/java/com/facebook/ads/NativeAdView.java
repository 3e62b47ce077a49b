// Stand-in for the Audience Network SDK, which no registry here serves: no network; loads answer on the
// main looper (loaded for a non-empty placement id, an error for an empty one) and ads are plain views.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Ad");
        return view;
    }
}
