/*
 * Splash entry point: onCreate checks the network and, 800 ms later, starts an asynchronous GET of
 * a JSON configuration. mr_JsonFile.retrieve parses the response and copies 44 string fields from
 * each element of a control array into shared preferences under ConstantFile keys. Success, parse
 * failure and network failure all end in finichActivity. That method compares the stored check
 * value with a fixed marker and either opens MenuActivity or stays here with a toast. The request
 * tag "tagspl" links the request to the back-press handler, which passes the same tag to
 * filemethod.networkingkiller before exiting.
 */
package com.landavik.guidegmes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavik.guidegmes.items.items_default;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.Edit_Me;
import com.landavik.guidegmes.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class launcher_ extends AppCompatActivity {
    /**
     * Static, so it outlives each launcher_ instance; onCreate assigns it the return value of
     * retrieve.
     */
    static ArrayList<items_default> arrayList = new ArrayList<>();

    /**
     * The check value is read at once, before the delay. Because SharedPreferences.apply updates
     * the in-memory copy immediately, a value just written in onResponse is already visible here.
     */
    private static void finichActivity(Activity activity) {
        SharedPreferences mr_shared = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String jsonCheck = mr_shared.getString(ConstantFile.string_json_check, "default");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Only an exact match moves on. A match stored by an earlier successful launch also
            // lets the error paths reach MenuActivity, since the preferences persist between runs.
            if (jsonCheck.equals("dont_change_this")) {
                activity.startActivity(new Intent(activity, MenuActivity.class));
                activity.finish();
            } else {
                // On a mismatch the splash stays open with no retry; the user must leave and
                // relaunch.
                Toast.makeText(activity, "Error, Please try again with Internet", Toast.LENGTH_SHORT).show();
            }
        }, 1500);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher__);
        if (filemethod.Network_Checker(getApplicationContext())) {
            // The fetch starts only after 800 ms on the main looper, and only if the network check
            // passed. Offline, the splash shows a toast and never reaches finichActivity.
            new Handler(Looper.getMainLooper()).postDelayed(() -> arrayList = new mr_JsonFile(getApplicationContext(), launcher_.this).retrieve(), 800);

        } else {
            Toast.makeText(launcher_.this, "No Internet", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The tag matches the one set on the request in retrieve.
        filemethod.networkingkiller("tagspl");
        finish();
        // Ends the whole process, not just this activity.
        System.exit(0);
    }

    /**
     * Holds the Context for preference access and the Activity for toasts and for navigation in
     * finichActivity.
     */
    static class mr_JsonFile {
        private final Context context;
        Activity activity;

        mr_JsonFile(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        // The fetched values are stored in shared preferences; the returned list is always null.
        ArrayList<items_default> retrieve() {
            // The call returns at once, and the listener below runs later, when the response or
            // the error arrives.
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag("tagspl")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject outerObject) {
                            try {
                                // Parses a new JSONObject from the response's string form, so the
                                // array is read from this new object rather than from outerObject.
                                JSONObject mainobject = new JSONObject(String.valueOf(outerObject));
                                // A missing array or a non-array value throws JSONException, which
                                // goes to the catch block below.
                                JSONArray  controllArray  = mainobject.getJSONArray(ConstantFile.var_controllArray);
                                // Every element writes the same keys, so with several elements the
                                // last one's values remain. An empty array writes nothing, still
                                // shows "Completed" and leaves finichActivity to judge the values
                                // already stored.
                                for (int i = 0; i < controllArray.length(); i++) {
                                    JSONObject  mobject                   = controllArray.getJSONObject(i);
                                    // Each getString throws if its key is missing, which skips
                                    // this element's writes. Elements already applied in earlier
                                    // passes stay saved.
                                    String      admob_interstitial_id     = mobject.getString(ConstantFile.Constant_admob_interstitial_id);
                                    String      admob_banner_id           = mobject.getString(ConstantFile.Constant_admob_banner_id);
                                    String      admob_native              = mobject.getString(ConstantFile.Constant_admob_native);
                                    String      fbk_interstitial_id       = mobject.getString(ConstantFile.Constant_facebook_interstitial_id);
                                    String      fbk_banner_id             = mobject.getString(ConstantFile.Constant_facebook_banner_id);
                                    String      fbk_native_id             = mobject.getString(ConstantFile.Constant_facebook_native_id);
                                    String      unity_id                  = mobject.getString(ConstantFile.Constant_unity_id);
                                    String      unity_id_banner_placement = mobject.getString(ConstantFile.Constant_unity_banner_placement);
                                    String      unity_id_inter_placement  = mobject.getString(ConstantFile.Constant_unity_inter_placement);
                                    String      active_AdsNetwork              = mobject.getString(ConstantFile.Constant_active_AdsNetwork);
                                    String      adsCounter                = mobject.getString(ConstantFile.Constant_adsCounter);
                                    String      adsCounterOnBack          = mobject.getString(ConstantFile.Constant_adsCounterOnBack);
                                    String      suspendApp                = mobject.getString(ConstantFile.Constant_suspendApp);
                                    String      newAppPackage             = mobject.getString(ConstantFile.Constant_newAppPackage);
                                    String      newAppTitle               = mobject.getString(ConstantFile.Constant_newAppTitle);
                                    String      newAppMessage             = mobject.getString(ConstantFile.Constant_newAppMessage);
                                    String      livePackageName           = mobject.getString(ConstantFile.Constant_livePackageName);
                                    String      json_check                = mobject.getString(ConstantFile.Constant_json_check);
                                    String      enableInterstital         = mobject.getString(ConstantFile.Constant_enableInterstital);
                                    String      enableBanner              = mobject.getString(ConstantFile.Constant_enableBanner);
                                    String      enableNative              = mobject.getString(ConstantFile.Constant_enableNative);
                                    String      gdprActivate              = mobject.getString(ConstantFile.Constant_gdprActivate);
                                    String      gdprId                    = mobject.getString(ConstantFile.Constant_gdprId);
                                    String      slider_1                  = mobject.getString(ConstantFile.Constant_slider_1);
                                    String      slider_2                  = mobject.getString(ConstantFile.Constant_slider_2);
                                    String      slider_3                  = mobject.getString(ConstantFile.Constant_slider_3);
                                    String      slider_4                  = mobject.getString(ConstantFile.Constant_slider_4);
                                    String      slider_5                  = mobject.getString(ConstantFile.Constant_slider_5);
                                    String      slider_6                  = mobject.getString(ConstantFile.Constant_slider_6);
                                    String      slider_7                  = mobject.getString(ConstantFile.Constant_slider_7);
                                    String      slider_8                  = mobject.getString(ConstantFile.Constant_slider_8);
                                    String      slider_9                  = mobject.getString(ConstantFile.Constant_slider_9);
                                    String      slider_10                 = mobject.getString(ConstantFile.Constant_slider_10);
                                    String      slider_11                 = mobject.getString(ConstantFile.Constant_slider_11);
                                    String      slider_12                 = mobject.getString(ConstantFile.Constant_slider_12);
                                    String      slider_13                 = mobject.getString(ConstantFile.Constant_slider_13);
                                    String      slider_14                 = mobject.getString(ConstantFile.Constant_slider_14);
                                    String      slider_15                 = mobject.getString(ConstantFile.Constant_slider_15);
                                    String      slider_16                 = mobject.getString(ConstantFile.Constant_slider_16);
                                    String      mads_1                    = mobject.getString(ConstantFile.Constant_Ad__1);
                                    String      mads_2                    = mobject.getString(ConstantFile.Constant_Ad__2);
                                    String      mads_3                    = mobject.getString(ConstantFile.Constant_Ad__3);
                                    String      mads_xbanner              = mobject.getString(ConstantFile.Constant_Ad__xBanner);
                                    String      mads_xnative              = mobject.getString(ConstantFile.Constant_Ad__xNative);

                                    // A new editor is opened and applied for each element, so each
                                    // element is saved as one batch.
                                    SharedPreferences mr_shared = context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
                                    SharedPreferences.Editor mr_editor = mr_shared.edit();
                                    mr_editor.putString(ConstantFile.string_admob_interstitial_id, admob_interstitial_id);
                                    mr_editor.putString(ConstantFile.string_admob_banner_id, admob_banner_id);
                                    mr_editor.putString(ConstantFile.string_admob_native, admob_native);
                                    mr_editor.putString(ConstantFile.string_facebook_interstitial_id, fbk_interstitial_id);
                                    mr_editor.putString(ConstantFile.string_facebook_banner_id, fbk_banner_id);
                                    mr_editor.putString(ConstantFile.string_facebook_native_id, fbk_native_id);
                                    mr_editor.putString(ConstantFile.string_unity_id, unity_id);
                                    mr_editor.putString(ConstantFile.string_unity_banner_placement, unity_id_banner_placement);
                                    mr_editor.putString(ConstantFile.string_unity_inter_placement, unity_id_inter_placement);
                                    mr_editor.putString(ConstantFile.string_active_AdsNetwork, active_AdsNetwork);
                                    mr_editor.putString(ConstantFile.string_adsCounter, adsCounter);
                                    mr_editor.putString(ConstantFile.string_adsCounterOnBack, adsCounterOnBack);
                                    mr_editor.putString(ConstantFile.string_suspendApp, suspendApp);
                                    mr_editor.putString(ConstantFile.string_newAppPackage, newAppPackage);
                                    mr_editor.putString(ConstantFile.string_newAppTitle, newAppTitle);
                                    mr_editor.putString(ConstantFile.string_newAppMessage, newAppMessage);
                                    mr_editor.putString(ConstantFile.string_livePackageName, livePackageName);
                                    mr_editor.putString(ConstantFile.string_json_check, json_check);
                                    mr_editor.putString(ConstantFile.string_enableInterstital, enableInterstital);
                                    mr_editor.putString(ConstantFile.string_enableBanner, enableBanner);
                                    mr_editor.putString(ConstantFile.string_enableNative, enableNative);
                                    mr_editor.putString(ConstantFile.string_gdprActivate, gdprActivate);
                                    mr_editor.putString(ConstantFile.string_gdprId, gdprId);
                                    mr_editor.putString(ConstantFile.string_slider_1, slider_1);
                                    mr_editor.putString(ConstantFile.string_slider_2, slider_2);
                                    mr_editor.putString(ConstantFile.string_slider_3, slider_3);
                                    mr_editor.putString(ConstantFile.string_slider_4, slider_4);
                                    mr_editor.putString(ConstantFile.string_slider_5, slider_5);
                                    mr_editor.putString(ConstantFile.string_slider_6, slider_6);
                                    mr_editor.putString(ConstantFile.string_slider_7, slider_7);
                                    mr_editor.putString(ConstantFile.string_slider_8, slider_8);
                                    mr_editor.putString(ConstantFile.string_slider_9, slider_9);
                                    mr_editor.putString(ConstantFile.string_slider_10, slider_10);
                                    mr_editor.putString(ConstantFile.string_slider_11, slider_11);
                                    mr_editor.putString(ConstantFile.string_slider_12, slider_12);
                                    mr_editor.putString(ConstantFile.string_slider_13, slider_13);
                                    mr_editor.putString(ConstantFile.string_slider_14, slider_14);
                                    mr_editor.putString(ConstantFile.string_slider_15, slider_15);
                                    mr_editor.putString(ConstantFile.string_slider_16, slider_16);
                                    mr_editor.putString(ConstantFile.string_Ad__1, mads_1);
                                    mr_editor.putString(ConstantFile.string_Ad__2, mads_2);
                                    mr_editor.putString(ConstantFile.string_Ad__3, mads_3);
                                    mr_editor.putString(ConstantFile.string_Ad__xBanner, mads_xbanner);
                                    mr_editor.putString(ConstantFile.string_Ad__xNative, mads_xnative);
                                    // apply writes to disk asynchronously but updates the
                                    // in-memory preferences before returning, which is what
                                    // finichActivity relies on.
                                    mr_editor.apply();
                                }
                                filemethod.mToast(activity, "Completed");

                                // This runs only after the loop finishes.
                                finichActivity(activity);

                            } catch (JSONException e) {
                                filemethod.mToast(activity, "jError");
                                Log.e("__xx", ": " + e.getMessage());

                                // A parse error still calls finichActivity, so the outcome depends
                                // on whatever check value is already stored.
                                finichActivity(activity);

                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            Log.e("__xx", ": " + anError.getMessage());
                            filemethod.mToast(activity, "Error");

                            // A network error also calls finichActivity, so a check value stored
                            // by an earlier run can still open MenuActivity.
                            finichActivity(activity);

                        }
                    });
            return null;
        }
    }
}
