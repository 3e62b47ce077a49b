/*
 * Static helpers for an Android app. They share state through the preferences file named by
 * ConstantFile.shared_pref_file_name: is_it_backpress writes "backer", vipCode writes the screen
 * key strValue, and exit_or_moreapps writes "ExitOrMore". gotoNextActivity, nextacti and
 * moreappsjson.retrieve read these back later. The more-apps, exit and rate dialogs each inflate a
 * layout and show it centered on a transparent window. The more-apps and exit dialogs fill a grid
 * from a JSON request tagged "tagmoreapps", and networkingkiller cancels that request when a
 * dialog closes. Other helpers vibrate, check connectivity, open store pages, share a link, and
 * show toasts only while Edit_Me.toast_notification equals ConstantFile.trueeValue.
 */
package com.landavik.guidegmes.others;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.R;
import com.landavik.guidegmes.activities.DetailActivity;
import com.landavik.guidegmes.activities.mCustom;
import com.landavik.guidegmes.activities.mMainActivity;
import com.landavik.guidegmes.activities.slider_activity;
import com.landavik.guidegmes.banners.AdmobBanner;
import com.landavik.guidegmes.banners.FacebookBanner;
import com.landavik.guidegmes.banners.UnityBanner;
import com.landavik.guidegmes.grider.AutoFitGridRecyclerView;
import com.landavik.guidegmes.grider.holiday;
import com.landavik.guidegmes.grider.moreAdapter;
import com.landavik.guidegmes.videos.mVideos;
import com.landavik.guidegmes.videos.mVideosPlayer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, apart from the instance state inside the nested moreappsjson.
 */
public class filemethod {


    // gotonext is used to sync with previous activities
    public static void gotoNextActivity(Activity m) {

        // Reads the "backer" flag that is_it_backpress wrote; "default" comes back when the flag
        // was never written.
        SharedPreferences Get_Backpressed = m.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String mset_back = Get_Backpressed.getString("backer", "default");
        // When MenuActivity.intClicks is exactly 1 the method only logs, so no saved screen is
        // reopened.
        if (MenuActivity.intClicks == 1) {
            Log.e("onbackpress", " = " + MenuActivity.intClicks);
        } else {

            Log.e("onbackpress", " = " + mset_back);
            // Only the value "no" resumes; "yes", "default" or any other value leaves the user on
            // the current screen.
            if (mset_back.equals("no")) {
                // The transition is set here and set again inside nextacti right after its
                // startActivity call.
                m.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                nextacti(m);
            }
        }

    }

    // this is used to continue previous from its arrival
    public static void nextacti(Activity pl) {

        SharedPreferences mGet_code = pl.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // Reads the screen marker that vipCode stored under strValue; "default" matches no branch
        // below, so nothing is started.
        String mLast_Activity = mGet_code.getString(strValue, "default");

        Log.e("__saved", "  " + mLast_Activity);


        // Each branch calls overridePendingTransition immediately after startActivity, because
        // Android applies it to the transition that was just started.
        if (mLast_Activity.equals(v_niche)) {
            pl.startActivity(new Intent(pl, mMainActivity.class));
            pl.overridePendingTransition(R.anim.face_in, R.anim.face_out);
        } else if (mLast_Activity.equals(v_custom)) {
            pl.startActivity(new Intent(pl, mCustom.class));
            pl.overridePendingTransition(R.anim.face_in, R.anim.face_out);
        } else if (mLast_Activity.equals(v_detail)) {
            pl.startActivity(new Intent(pl, DetailActivity.class));
            pl.overridePendingTransition(R.anim.face_in, R.anim.face_out);
        } else if (mLast_Activity.equals(v_slider)) {
            pl.startActivity(new Intent(pl, slider_activity.class));
            pl.overridePendingTransition(R.anim.face_in, R.anim.face_out);
        } else if (mLast_Activity.equals(vidList)) {
            pl.startActivity(new Intent(pl, mVideos.class));
            pl.overridePendingTransition(R.anim.face_in, R.anim.face_out);
        } else if (mLast_Activity.equals(vidPlayer)) {
            pl.startActivity(new Intent(pl, mVideosPlayer.class));
            pl.overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }


    }


    // this is used to sync with next activities
    public static void is_it_backpress(Activity b, String fr) {


        // The flag stored here is what gotoNextActivity compares with "no". apply updates the
        // in-memory copy at once and writes to disk asynchronously.
        SharedPreferences prefs = b.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("backer", fr);
        editor.apply();

    }



    public static void ads_player(Activity w) {

        // Banners load only when enabl_banner equals trueeValue. ad__xbanner then picks the
        // network, and an unknown value shows no banner.
        if (MenuActivity.enabl_banner.equals(ConstantFile.trueeValue)) {

            // Admob and Unity both fill R.id.AdFramebanner, while Facebook uses its own
            // R.id.AdFrameFbbanner, so the layout must contain whichever id the chosen network
            // needs.
            if (MenuActivity.ad__xbanner.equals(ConstantFile.adAdmob)) {
                AdmobBanner.admance(w).
                        framelayout(w.findViewById(R.id.AdFramebanner));

            } else if (MenuActivity.ad__xbanner.equals(ConstantFile.adFacebook)) {
                FacebookBanner.fbance(w).linearLayout(w.findViewById(R.id.AdFrameFbbanner));

            }else if (MenuActivity.ad__xbanner.equals(ConstantFile.adUnity)) {
                UnityBanner.unitbanner(w).
                        framelayout(w.findViewById(R.id.AdFramebanner));

            }


        }



    }


    public static void moreApps_Dialog(Activity activity) {

        View view = LayoutInflater.from(activity).inflate(R.layout.moreeeeeee, null);
        // The theme is set before the builder is created so the builder resolves its styling from
        // ThemeMain.
        activity.setTheme(R.style.ThemeMain);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // Back presses and outside taps cannot close the dialog, so only the two buttons close it,
        // and they also cancel the pending request.
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        // The window attributes are copied after show, only gravity is changed, and they are
        // written back; the transparent background lets the inflated layout draw its own shape.
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);

        TextView text_pop = view.findViewById(R.id.txtpopup);
        Button but_cancel = view.findViewById(R.id.bcancel);
        Button but_exit = view.findViewById(R.id.bexit);

        AutoFitGridRecyclerView myrecyclerview = view.findViewById(R.id.my_recycler_v);
        ProgressBar myProgressbar = view.findViewById(R.id.my_prog);

        // This tag must equal the one retrieve sets on its request, or networkingkiller will not
        // find the request to cancel.
        String method_moreapps = "tagmoreapps";
        filemethod.moreappsjson mOreappsjson = new filemethod.moreappsjson(activity);
        // retrieve returns an empty list at once; it is kept in MenuActivity.arrayL and passed to
        // the adapter, so items added by the callback land in the list the adapter reads.
        MenuActivity.arrayL = mOreappsjson.retrieve(myrecyclerview, myProgressbar);
        // The adapter must be attached before the response arrives, because the callback calls
        // getAdapter() on this recycler to announce each inserted item.
        myrecyclerview.setAdapter(new moreAdapter(activity, MenuActivity.arrayL));


        // Both buttons vibrate, cancel the dialog and cancel the request tagged method_moreapps;
        // in this dialog the exit button behaves the same as cancel.
        but_cancel.setOnClickListener((v) -> {
            vibrat_launcher(activity);
            dialog.cancel();
            networkingkiller(method_moreapps);

        });
        but_exit.setOnClickListener((v) -> {
            vibrat_launcher(activity);
            dialog.cancel();
            networkingkiller(method_moreapps);

        });


        // The fonts come from MenuActivity statics, so they must be loaded before this dialog is
        // shown.
        text_pop.setTypeface(MenuActivity.mfontrandom);
        but_cancel.setTypeface(MenuActivity.mfontbtn);
        but_exit.setTypeface(MenuActivity.mfontbtn);


    }




    // this is used by the exit dialog
    public static void exit_Dialog(Activity activity) {

        // Builds the same kind of dialog as moreApps_Dialog, using the exit-suffixed view ids from
        // the exit layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.exittttttttt, null);
        activity.setTheme(R.style.ThemeMain);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog dialogint = builder.create();
        dialogint.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogint.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        dialogint.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogint.getWindow().setAttributes(layoutParams);

        TextView text_pop = view.findViewById(R.id.txtpopupexit);
        Button but_cancel = view.findViewById(R.id.bcancelexit);
        Button but_exit = view.findViewById(R.id.bexitexit);

        AutoFitGridRecyclerView myrecyclerview = view.findViewById(R.id.my_recycler_vexit);
        ProgressBar myProgressbar = view.findViewById(R.id.my_progexit);

        // Reuses the same "tagmoreapps" tag as retrieve, so the cancel button can stop the
        // request.
        String method_exit = "tagmoreapps";
        filemethod.moreappsjson mOreappsjson = new filemethod.moreappsjson(activity);
        MenuActivity.arrayL = mOreappsjson.retrieve(myrecyclerview, myProgressbar);
        myrecyclerview.setAdapter(new moreAdapter(activity, MenuActivity.arrayL));


        but_cancel.setOnClickListener((v) -> {
            vibrat_launcher(activity);
            dialogint.cancel();
            networkingkiller(method_exit);

        });
        // Unlike cancel, this button finishes the activity and ends the process with
        // System.exit(0), so the request is not cancelled first.
        but_exit.setOnClickListener((v) -> {
            vibrat_launcher(activity);
            activity.finish();
            System.exit(0);
        });


        text_pop.setTypeface(MenuActivity.mfontrandom);
        but_cancel.setTypeface(MenuActivity.mfontbtn);
        but_exit.setTypeface(MenuActivity.mfontbtn);

    }


    /**
     * Wraps one Context for preferences and toasts; jsonArr holds whichever array the most recent
     * response selected.
     */
    static class moreappsjson{
        private final Context context;
        JSONArray jsonArr;

        moreappsjson(Context c){context = c;}

        /**
         * Returns the list at once, still empty; the request fills it later on the response
         * callback, and myrecycler's adapter, which holds this same list object, is notified of
         * each item.
         */
        ArrayList<Object> retrieve(AutoFitGridRecyclerView myrecycler, ProgressBar myprob){
            // Owned by the caller once returned; the callback below appends to this same object.
            ArrayList<Object> fl_array = new ArrayList<>();

            SharedPreferences consted = context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
            // The value written by exit_or_moreapps decides which array is read: "exit" selects
            // var_exitArray and "more" selects var_rateArray.
            String close_more = consted.getString("ExitOrMore", "default");
            String tagmine = "tagmoreapps";
            // The spinner is shown before the request is sent and hidden in each of the three
            // outcomes below.
            myprob.setVisibility(View.VISIBLE);
            // A GET to Edit_Me.file_Link whose JSON response arrives in onResponse; failures
            // arrive in onError.
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag(tagmine)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Re-parses the response from its string form, so the fields below are
                        // read from a fresh JSONObject.
                        JSONObject json = new JSONObject(String.valueOf(response));
                        if (close_more.equals("exit")) {
                            jsonArr = json.getJSONArray(ConstantFile.var_exitArray);

                        } else if (close_more.equals("more")) {
                            jsonArr = json.getJSONArray(ConstantFile.var_rateArray);

                        }
                        // Each entry needs name, package, icon and stars. For a three-entry array,
                        // notifyItemInserted is called with positions 0, 1 and 2.
                        for (int i = 0; i < jsonArr.length(); i++) {

                            JSONObject jsonObject = jsonArr.getJSONObject(i);

                            // getString throws JSONException when a key is missing, which jumps to
                            // the catch; entries already added stay in the list.
                            String name = jsonObject.getString(ConstantFile.var_rateName);
                            String packageName = jsonObject.getString(ConstantFile.var_ratepackage);
                            String mIcon = jsonObject.getString(ConstantFile.var_rateIcon);
                            String stars = jsonObject.getString(ConstantFile.var_rateStars);

                            holiday app = new holiday();
                            app.setName(name);
                            app.setPackge(packageName);
                            app.setImage(mIcon);
                            app.setStars(stars);
                            fl_array.add(app);
                            myrecycler.getAdapter().notifyItemInserted(fl_array.size() - 1);
                        }

                        // Reached only after every entry has been added; a parse failure skips it
                        // and goes to the catch instead.
                        myprob.setVisibility(View.GONE);
                        mToast_cn(context, "Completed");
                    } catch (JSONException e) {
                        myprob.setVisibility(View.GONE);
                        mToast_cn(context, "jError");

                    }

                }

                @Override
                public void onError(ANError anError) {
                    myprob.setVisibility(View.GONE);
                    mToast_cn(context, "Error");
                }

            });
            // Returns before the response arrives, so the list is still empty at this point.
            return fl_array;

        }
    }



    // this is a simple method to make the device vibrate
    public static void vibrat_launcher(Context con) {
        // Vibrates once for 40 ms. API 26 and later use VibrationEffect with the default
        // amplitude, and older versions use the plain millisecond overload.
        Vibrator vlaunch = (Vibrator) con.getSystemService(Context.VIBRATOR_SERVICE);
        if (vlaunch.hasVibrator()) {
            // Vibrate for millisecond
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vlaunch.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vlaunch.vibrate(40);
            }
        }

    }

    // Closes the activity when the stored live package name differs from this app's package
    public static void handasa_checker(Activity w) {
        // Uses the app's own package as the default, so the activity finishes only when a stored
        // package name exists and differs from the app's own.
        String livepackage = w.getPackageName();
        SharedPreferences getCode = w.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String foundPackage = getCode.getString(ConstantFile.string_livePackageName, livepackage);
        if (!livepackage.equals(foundPackage)) {
            w.finish();
        }
    }


    // This is used to open playstore app so user can be able to rate, review and download app
    public static void rateLink(Activity oo) {
        // Shows a "No Internet" toast and opens nothing when Network_Checker reports no
        // connection.
        String pkg = oo.getPackageName();
        if (Network_Checker(oo)) {

            try {
                // Tries the market: URI first; ActivityNotFoundException, thrown when nothing can
                // handle it, falls back to the https store page for the same package.
                oo.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + pkg)));
            } catch (ActivityNotFoundException anfe) {
                oo.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            }
        } else {
            Toast.makeText(oo, "No Internet", Toast.LENGTH_SHORT).show();
        }

    }

    // This is used to Share my app
    public static void ShareApp_Link(Activity x) {
        // Builds a plain-text share message containing the store link for this package and opens
        // the system chooser titled "Share via".
        String a = x.getPackageName();
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String mylink = "Hey my friend check out this app\n https://play.google.com/store/apps/details?id=" + a + " \n";
        i.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        i.putExtra(Intent.EXTRA_TEXT, mylink);
        x.startActivity(Intent.createChooser(i, "Share via"));
    }


    // This is a simple method to make the device vibrate
    public static void vibrat_app(Activity z) {

        // Does the same 40 ms vibration as vibrat_launcher but takes an Activity instead of a
        // Context.
        Vibrator v = (Vibrator) z.getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator()) {
            // Vibrate for millisecond
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(40);
            }
        }

    }


    /**
     * This method is used to check internet connectivity
     */
    public static boolean Network_Checker(Context context) {

        // Returns true only if a connected network reports type name WIFI or MOBILE,
        // case-insensitively. For example, a connected MOBILE entry plus a disconnected WIFI entry
        // gives true, while a connection of any other type gives false.
        boolean WIFI = false;
        boolean MOBILE = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        for (NetworkInfo netInfo : networkInfo) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    WIFI = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    MOBILE = true;
        }
        return WIFI || MOBILE;
    }

    public static void UpdateDialog(Activity m) {

        // Package, title and message come from preferences under the ConstantFile keys; any of
        // them that was never stored shows up as "default".
        SharedPreferences misBase = m.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);

        final String opkg = misBase.getString(ConstantFile.string_newAppPackage,
                "default");
        final String otitle = misBase.getString(ConstantFile.string_newAppTitle,
                "default");
        final String oMessage = misBase.getString(ConstantFile.string_newAppMessage,
                "default");

        AlertDialog.Builder builder = new AlertDialog.Builder(m);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(otitle);
        builder.setCancelable(false);
        builder.setMessage(oMessage);
        // Opens the store page for the stored package opkg, not for this app, using the same
        // market-then-https fallback and network check as rateLink.
        builder.setPositiveButton("Update", (dialog, which) -> {
            vibrat_app(m);
            if (Network_Checker(m)) {

                try {
                    m.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + opkg)));
                } catch (ActivityNotFoundException anfe) {
                    m.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + opkg)));
                }
            } else {
                Toast.makeText(m, "No Internet", Toast.LENGTH_SHORT).show();
            }

        });
        // Cancel only vibrates, and the AlertDialog closes itself after the button click.
        builder.setNeutralButton("Cancel", (dialog, which) -> vibrat_app(m));
        builder.create().show();
    }

    // This dialog is used to rate my app
    public static void rateDialog(Activity a) {
        // Uses the same centered, transparent, non-cancelable dialog setup as the other dialogs,
        // with the rateus layout.
        final View rate = LayoutInflater.from(a).inflate(R.layout.rateus, null);
        a.setTheme(R.style.ThemeMain);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setView(rate);
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);

        SharedPreferences shared_pref = a.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared_pref.edit();

        TextView text_pop1 = rate.findViewById(R.id.rate_txtmenu);
        TextView text_pop2 = rate.findViewById(R.id.rate_txtmenu2);
        Button but_cancel = rate.findViewById(R.id.rate_bcancel);
        Button but_send = rate.findViewById(R.id.rate_send);
        RatingBar rt_but = rate.findViewById(R.id.rate_ratingBar);

        Drawable drawable = rt_but.getProgressDrawable();
        // Applies a color filter to the rating bar's progress drawable, tinting the stars with the
        // given ARGB color.
        drawable.setColorFilter(Color.parseColor("#F0F52020"), PorterDuff.Mode.SRC_ATOP);

        rt_but.setOnRatingBarChangeListener((ratingBar, rating, b) -> {
            vibrat_launcher(a);
            // The rating is truncated to an int, so 4.5 becomes 4 and stores "yes", while 3.5
            // becomes 3 and stores "no". Every change overwrites "MyReview", so the last rating
            // set before Send decides.
            switch ((int) ratingBar.getRating()) {
                case 5:
                    editor.putString("MyReview", "yes");
                    editor.apply();
                    break;
                case 4:
                    editor.putString("MyReview", "yes");
                    editor.apply();
                    break;
                case 3:
                    editor.putString("MyReview", "no");
                    editor.apply();
                    break;
                case 2:
                    editor.putString("MyReview", "no");
                    editor.apply();
                    break;
                case 1:
                    editor.putString("MyReview", "no");
                    editor.apply();
                    break;
                default:
                    editor.putString("MyReview", "no");
                    editor.apply();
            }
        });

        but_cancel.setOnClickListener((v) -> {
            vibrat_launcher(a);
            dialog.cancel();
        });
        but_send.setOnClickListener((v) -> {
            vibrat_launcher(a);
            // "MyReview" persists between dialogs, so a value from an earlier rating applies if
            // the user presses Send without touching the stars; "no" is used when nothing was ever
            // stored.
            String rateOpinon = shared_pref.getString("MyReview", "no");
            // Only "yes" (a rating of 4 or 5) opens the store via rateLink; anything else just
            // closes the dialog and thanks the user.
            if (rateOpinon.equals("yes")) {
                rateLink(a);
                dialog.cancel();
            } else {
                dialog.cancel();
                Toast.makeText(a, "Thank You", Toast.LENGTH_SHORT).show();

            }
        });

        text_pop1.setTypeface(MenuActivity.mfontrandom);
        text_pop2.setTypeface(MenuActivity.mfont);
        but_cancel.setTypeface(MenuActivity.mfontbtn);
        but_send.setTypeface(MenuActivity.mfontbtn);
    }


    /**
     * Cancels requests whose tag equals mylinker, but only while one is running; otherwise it does
     * nothing.
     */
    public static void networkingkiller(String mylinker) {

        if (AndroidNetworking.isRequestRunning(mylinker)) {

            AndroidNetworking.forceCancel(mylinker);


        }
    }


    /**
     * strValue is the preferences key that vipCode writes and nextacti reads. The constants after
     * it are the values nextacti compares against to choose a screen.
     */
    public static String strValue = "WhatsNext";
    public static String v_niche = "to_niches";
    public static String v_custom = "to_custom";
    public static String v_slider = "to_slider";
    public static String vidList = "to_videoList";
    public static String vidPlayer = "to_vidPlayer";


    public static String v_detail = "to_detail";


    /**
     * Stores which screen nextacti should reopen; screen is expected to be one of v_niche, v_custom,
     * v_detail, v_slider, vidList or vidPlayer.
     */
    public static void vipCode(Context context, String screen) {
        // Writes the marker for the screen that nextacti should reopen, replacing any earlier one.
        SharedPreferences prefs = context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(strValue, screen);
        editor.apply();

    }


    public static void exit_or_moreapps(Context context, String choice) {
        // Stores "exit" or "more" for retrieve to choose its JSON array; it must be called before
        // the dialog that calls retrieve.
        SharedPreferences prefs = context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ExitOrMore", choice);
        editor.apply();

    }


    /**
     * Main Activity Toast
     */
    public static void mToast(Activity k, String text) {

        // Shows the toast only while Edit_Me.toast_notification equals ConstantFile.trueeValue.
        if (Edit_Me.toast_notification.equals(ConstantFile.trueeValue)) {
            Toast.makeText(k, text, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * ContextOut Toast
     */
    public static void mToast_cn(Context k, String text) {

        // Same gate as mToast but takes a Context, which lets the network callbacks in
        // moreappsjson call it without an Activity.
        if (Edit_Me.toast_notification.equals(ConstantFile.trueeValue)) {
            Toast.makeText(k, text, Toast.LENGTH_SHORT).show();

        }
    }
}
