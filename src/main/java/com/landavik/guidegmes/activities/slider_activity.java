/*
 * Shows sixteen images one at a time. Their URLs are read from shared preferences, and buttons
 * step forward, step back, reload and leave. The current position is kept in the same preferences
 * under "lastimg" as "n_1" to "n_16". next_image and previous_image read it, write the
 * neighbouring value and pass the matching link field to glider_loader, which uses Glide to load
 * that URL into the single ImageView while a progress bar is shown. kill_activity resets the
 * position to "n_1" and finishes, and both the reload item and onback_ads go through it. Leaving
 * through the home image runs static click counters that decide whether reskin_showAds is called.
 */
package com.landavik.guidegmes.activities;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.landavik.guidegmes.R;

import static com.landavik.guidegmes.MenuActivity.intClicks_onback;
import static com.landavik.guidegmes.MenuActivity.reskin_showAds;
import static com.landavik.guidegmes.others.ConstantFile.back_clickNot;
import static com.landavik.guidegmes.others.ConstantFile.back_clickNotx;
import static com.landavik.guidegmes.others.ConstantFile.shared_pref_file_name;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_1;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_10;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_11;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_12;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_13;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_14;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_15;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_16;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_2;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_3;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_4;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_5;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_6;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_7;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_8;
import static com.landavik.guidegmes.others.ConstantFile.string_slider_9;
import static com.landavik.guidegmes.others.ConstantFile.trueeValue;
import static com.landavik.guidegmes.others.filemethod.Network_Checker;
import static com.landavik.guidegmes.others.filemethod.ads_player;
import static com.landavik.guidegmes.others.filemethod.is_it_backpress;
import static com.landavik.guidegmes.others.filemethod.vibrat_launcher;

public class slider_activity extends AppCompatActivity {

   /**
    * Bound once in onCreate; glider_loader and the click handlers use these views directly, so
    * onCreate must find them before any load starts.
    */
   ImageView imageView,imagehome,imagenext,imageprevious;
   ProgressBar progressBar;
/**
 * link_1 to link_16 are read once in onCreate and never change after that. A missing key leaves
 * the literal "default", which is handed to Glide unchanged.
 */
String link_1,link_2,link_3,link_4,link_5,link_6,link_7,link_8,link_9,link_10,link_11,link_12,link_13,link_14,link_15,link_16;
    /**
     * Sets up the toolbar and views, reads all sixteen links, wires the buttons and, when online,
     * calls ads_player and shows link_1. The stored "lastimg" is not written here, so the buttons
     * continue from whatever position was last stored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider__activity);
        Toolbar toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);


         imageView = findViewById(R.id.slider_image);
         imagenext = findViewById(R.id.imageliman);
         imageprevious = findViewById(R.id.imagelisar);
        imagehome = findViewById(R.id.imagehome);
        progressBar = findViewById(R.id.sliderprogress);


        SharedPreferences sharedPreferences = getSharedPreferences(shared_pref_file_name,MODE_PRIVATE);
        link_1 = sharedPreferences.getString(string_slider_1,"default");
        link_2 = sharedPreferences.getString(string_slider_2,"default");
        link_3 = sharedPreferences.getString(string_slider_3,"default");
        link_4 = sharedPreferences.getString(string_slider_4,"default");
        link_5 = sharedPreferences.getString(string_slider_5,"default");
        link_6 = sharedPreferences.getString(string_slider_6,"default");
        link_7 = sharedPreferences.getString(string_slider_7,"default");
        link_8 = sharedPreferences.getString(string_slider_8,"default");
        link_9 = sharedPreferences.getString(string_slider_9,"default");
        link_10 = sharedPreferences.getString(string_slider_10,"default");
        link_11 = sharedPreferences.getString(string_slider_11,"default");
        link_12 = sharedPreferences.getString(string_slider_12,"default");
        link_13 = sharedPreferences.getString(string_slider_13,"default");
        link_14 = sharedPreferences.getString(string_slider_14,"default");
        link_15 = sharedPreferences.getString(string_slider_15,"default");
        link_16 = sharedPreferences.getString(string_slider_16,"default");


        // The home image is the only way off this screen, because onBackPressed does nothing.
        imagehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrat_launcher(getApplicationContext());
                onback_ads();
            }
        });




        // Offline, neither ads_player nor the first image runs; only a toast appears and the
        // slider stays empty. If a later press of next finds the network, "n_1" becomes "n_2" and
        // link_2 loads, so link_1 is not shown on that visit.
        if (Network_Checker(getApplicationContext())) {
ads_player(this);


            glider_loader(link_1);
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }


// imageprevious steps back one image and imagenext steps forward. Both presses vibrate first and
// check the network before changing the stored position.
imageprevious.setOnClickListener(view -> {
    vibrat_launcher(getApplicationContext());
    // Offline, the stored position is left unchanged, so the next successful press moves from the
    // same place.
    if (Network_Checker(getApplicationContext())) {
        previous_image();
    } else {
        Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
    }
});
imagenext.setOnClickListener(view -> {
    vibrat_launcher(getApplicationContext());
    if (Network_Checker(getApplicationContext())) {
        next_image();
    } else {
        Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
    }
});



    }


    /**
     * Reads the stored position, writes the following one and loads its link, so "lastimg" names
     * the image being shown. Example: "n_3" stores "n_4" and then loads link_4. A missing key
     * reads as "n_1", so the first press loads link_2.
     */
    private void next_image() {
        SharedPreferences pref = getSharedPreferences(shared_pref_file_name, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String last_position = pref.getString("lastimg","n_1");
        switch (last_position) {
            case "n_1":
                editor.putString("lastimg", "n_2");
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so a quick second press already reads the new position.
                editor.apply();
                glider_loader(link_2);
                break;
            case "n_2":
                editor.putString("lastimg", "n_3");
                editor.apply();
                glider_loader(link_3);
                break;
            case "n_3":
                editor.putString("lastimg", "n_4");
                editor.apply();
                glider_loader(link_4);
                break;
            case "n_4":
                editor.putString("lastimg", "n_5");
                editor.apply();
                glider_loader(link_5);
                break;
            case "n_5":
                editor.putString("lastimg", "n_6");
                editor.apply();
                glider_loader(link_6);
                break;
            case "n_6":
                editor.putString("lastimg", "n_7");
                editor.apply();
                glider_loader(link_7);
                break;
            case "n_7":
                editor.putString("lastimg", "n_8");
                editor.apply();
                glider_loader(link_8);
                break;
            case "n_8":
                editor.putString("lastimg", "n_9");
                editor.apply();
                glider_loader(link_9);
                break;
            case "n_9":
                editor.putString("lastimg", "n_10");
                editor.apply();
                glider_loader(link_10);
                break;
            case "n_10":
                editor.putString("lastimg", "n_11");
                editor.apply();
                glider_loader(link_11);
                break;
            case "n_11":
                editor.putString("lastimg", "n_12");
                editor.apply();
                glider_loader(link_12);
                break;
            case "n_12":
                editor.putString("lastimg", "n_13");
                editor.apply();
                glider_loader(link_13);
                break;
            case "n_13":
                editor.putString("lastimg", "n_14");
                editor.apply();
                glider_loader(link_14);
                break;
            case "n_14":
                editor.putString("lastimg", "n_15");
                editor.apply();
                glider_loader(link_15);
                break;
            case "n_15":
                editor.putString("lastimg", "n_16");
                editor.apply();
                glider_loader(link_16);
                break;
            // The last image does not wrap to the first; the position stays "n_16" and nothing is
            // loaded.
            case "n_16":
                Toast.makeText(this, "Last Skin", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }





    /**
     * Steps back one image and stores the new position. This is the mirror of next_image.
     */
    private void previous_image() {
        SharedPreferences pref = getSharedPreferences(shared_pref_file_name, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // This reads the same "lastimg" key that next_image writes, so previous and next share
        // one position. From "n_5", previous stores "n_4" and loads link_4.
        String last_position = pref.getString("lastimg","n_1");
        switch (last_position) {
            // There is no step before the first image, so the position stays "n_1" and nothing is
            // loaded.
            case "n_1":
                Toast.makeText(this, "First Skin", Toast.LENGTH_SHORT).show();
                break;
            case "n_2":
                editor.putString("lastimg", "n_1");
                editor.apply();
                glider_loader(link_1);
                break;
            case "n_3":
                editor.putString("lastimg", "n_2");
                editor.apply();
                glider_loader(link_2);
                break;
            case "n_4":
                editor.putString("lastimg", "n_3");
                editor.apply();
                glider_loader(link_3);
                break;
            case "n_5":
                editor.putString("lastimg", "n_4");
                editor.apply();
                glider_loader(link_4);
                break;
            case "n_6":
                editor.putString("lastimg", "n_5");
                editor.apply();
                glider_loader(link_5);
                break;
            case "n_7":
                editor.putString("lastimg", "n_6");
                editor.apply();
                glider_loader(link_6);
                break;
            case "n_8":
                editor.putString("lastimg", "n_7");
                editor.apply();
                glider_loader(link_7);
                break;
            case "n_9":
                editor.putString("lastimg", "n_8");
                editor.apply();
                glider_loader(link_8);
                break;
            case "n_10":
                editor.putString("lastimg", "n_9");
                editor.apply();
                glider_loader(link_9);
                break;
            case "n_11":
                editor.putString("lastimg", "n_10");
                editor.apply();
                glider_loader(link_10);
                break;
            case "n_12":
                editor.putString("lastimg", "n_11");
                editor.apply();
                glider_loader(link_11);
                break;
            case "n_13":
                editor.putString("lastimg", "n_12");
                editor.apply();
                glider_loader(link_12);
                break;
            case "n_14":
                editor.putString("lastimg", "n_13");
                editor.apply();
                glider_loader(link_13);
                break;
            case "n_15":
                editor.putString("lastimg", "n_14");
                editor.apply();
                glider_loader(link_14);
                break;
            case "n_16":
                editor.putString("lastimg", "n_15");
                editor.apply();
                glider_loader(link_15);
                break;
            // A stored value outside "n_1" to "n_16" is ignored here and in next_image, so neither
            // button moves from it; only kill_activity writes "n_1" again.
            default:
                break;
        }
    }


    /**
     * Loads one URL into imageView and shows the progress bar until Glide reports either outcome.
     * DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so an
     * image seen before can come from cache when stepping back to it. The error option makes
     * ic_holder the image shown when a load fails.
     */
    private void glider_loader(String imgurl_last) {
        RequestOptions options = new RequestOptions().error(R.drawable.ic_holder).diskCacheStrategy(DiskCacheStrategy.ALL);
        imageView.setBackground(null);
        progressBar.setVisibility(View.VISIBLE);
        if (Network_Checker(getApplicationContext())) {
            Glide.with(this).asBitmap().load(imgurl_last)
                    .apply(options).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                    Log.e("GlideException", " : " + e.getMessage());
                    // Returning false lets Glide go on and place the ic_holder error drawable into
                    // imageView.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap response, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide set the bitmap into imageView itself; the
                    // listener only hides the progress bar.
                    return false;
                }
            }).into(imageView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // detail_menu supplies the reloader item handled in onOptionsItemSelected, and returning
        // true makes the menu appear.
        inflater.inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reload finishes this screen and starts it again with the same intent, which reruns
        // onCreate from link_1. kill_activity resets "lastimg" too, so next and previous continue
        // from 1 as well.
        if (item.getItemId() == R.id.reloader) {
            vibrat_launcher(getApplicationContext());
            kill_activity();
            startActivity(getIntent());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * The reload item and the closing branches of onback_ads all call this, so every exit this
     * class makes leaves "lastimg" at "n_1".
     */
    private void kill_activity() {
        SharedPreferences pref = getSharedPreferences(shared_pref_file_name, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // The position is reset to "n_1" before finishing, so the next visit to this screen, or its
        // reload, starts at the first image. This matches onCreate, which always loads link_1.
        editor.putString("lastimg", "n_1");
        editor.apply();
        // finish only schedules the close, so code after the call still runs: startActivity in
        // onOptionsItemSelected and overridePendingTransition in onback_ads.
        finish();
    }

    // Leaving the screen shows an ad on some presses, depending on the click counters
    private void onback_ads() {
        // Runs on every home press, before the counters are checked.
        is_it_backpress(this, trueeValue);
        // intClicks_onback and back_clickNot are static fields from other classes, so their values
        // carry over between screens and visits. When intClicks_onback is 1, every press closes
        // the screen and calls reskin_showAds.
        if (intClicks_onback == 1) {
            kill_activity();
            reskin_showAds();
        } else if (back_clickNot <= intClicks_onback) {
            back_clickNot += 1;
            kill_activity();
            // Called right after finish, this replaces the default closing animation with face_in
            // and face_out.
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        } else {
            // Once back_clickNot is above intClicks_onback, it is set back to back_clickNotx and
            // reskin_showAds is called. This branch does not call kill_activity, so the screen
            // stays open and another press is needed to leave.
            back_clickNot = back_clickNotx;
            reskin_showAds();
        }
    }

    /**
     * Leaving out super.onBackPressed makes the system back action do nothing, so leaving only
     * happens through the home image and onback_ads.
     */
    @Override
    public void onBackPressed() {

    }


}
