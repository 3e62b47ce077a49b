/*
 * Displays one guide entry: onCreate reads a title, eight body texts and eight image URLs from
 * shared preferences and binds the views it looks up in ids_list. When the network check passes,
 * it also loads the images with Glide, hides empty body views, applies the text and a shared
 * typeface, and places a native ad. The font and the ad settings come from static fields on
 * MenuActivity. The back-press path reads a static click counter on ConstantFile and updates it,
 * so its value carries over between openings of this screen. The reload menu item restarts the
 * activity with its own intent.
 */
package com.landavik.guidegmes.activities;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.R;
import com.landavik.guidegmes.banners.AdmobNative;
import com.landavik.guidegmes.banners.FacebookNative;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.filemethod;

public class DetailActivity extends AppCompatActivity {
    Button title;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text8;
    ImageView imag_1;
    ImageView imag_2;
    ImageView imag_3;
    ImageView imag_4;
    ImageView imag_5;
    ImageView imag_6;
    ImageView imag_7;
    ImageView imag_8;
    /**
     * Each of these comes from a preference key, and a missing key reads as the literal "default".
     */
    String stitle, sbody, sbody2, sbody3, sbody4, sbody5, sbody6, sbody7, sbody8, link_img1, link_img2, link_img3, link_img4, link_img5, link_img6, link_img7, link_img8;
    Toolbar toolbar;

    /**
     * All setup runs here and is never repeated, so a changed preference only shows after the
     * activity is recreated, for example through the reload item.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailactivity);
        toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);

        // This is the same preferences file that launcher_ writes through
        // ConstantFile.shared_pref_file_name.
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        stitle = prefs.getString("title", "default");
        sbody = prefs.getString("detail", "default");
        sbody2 = prefs.getString("detail2", "default");
        sbody3 = prefs.getString("detail3", "default");
        sbody4 = prefs.getString("detail4", "default");
        sbody5 = prefs.getString("detail5", "default");
        sbody6 = prefs.getString("detail6", "default");
        sbody7 = prefs.getString("detail7", "default");
        sbody8 = prefs.getString("detail8", "default");
        link_img1 = prefs.getString("image", "default");
        link_img2 = prefs.getString("image2", "default");
        link_img3 = prefs.getString("image3", "default");
        link_img4 = prefs.getString("image4", "default");
        link_img5 = prefs.getString("image5", "default");
        link_img6 = prefs.getString("image6", "default");
        link_img7 = prefs.getString("image7", "default");
        link_img8 = prefs.getString("image8", "default");
        // This call must come before every call below, since each of them dereferences the view
        // fields it assigns.
        ids_list();
        // When offline, only the toast is shown: the views keep their layout contents, no text or
        // image is bound and no ad is placed.
        if (filemethod.Network_Checker(getApplicationContext())) {

            filemethod.ads_player(DetailActivity.this);
            // The same view is passed both as the load target and as the view to hide, so a failed
            // load collapses that image slot itself.
            display_Image(link_img1, imag_1, imag_1);
            display_Image(link_img2, imag_2, imag_2);
            display_Image(link_img3, imag_3, imag_3);
            display_Image(link_img4, imag_4, imag_4);
            display_Image(link_img5, imag_5, imag_5);
            display_Image(link_img6, imag_6, imag_6);
            display_Image(link_img7, imag_7, imag_7);
            display_Image(link_img8, imag_8, imag_8);
            // hideText only reads the strings, so its order relative to set_fontsText does not
            // matter; a hidden view still receives its text.
            hideText();
            set_fontsText();
            native_Display();

        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Collapses body views 2 to 8 whose text is exactly empty, while body 1 and the title always
     * stay. A missing key reads as "default", which is not empty, so that view stays visible and
     * shows that word.
     */
    private void hideText() {
        if (sbody2.equals("")) {
            text2.setVisibility(View.GONE);
        }
        if (sbody3.equals("")) {
            text3.setVisibility(View.GONE);
        }
        if (sbody4.equals("")) {
            text4.setVisibility(View.GONE);
        }
        if (sbody5.equals("")) {
            text5.setVisibility(View.GONE);
        }
        if (sbody6.equals("")) {
            text6.setVisibility(View.GONE);
        }
        if (sbody7.equals("")) {
            text7.setVisibility(View.GONE);
        }
        if (sbody8.equals("")) {
            text8.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the title button and all eight bodies, then gives each the typeface held in
     * MenuActivity.mfont.
     */
    private void set_fontsText() {

        title.setText(stitle);
        text1.setText(sbody);
        text2.setText(sbody2);
        text3.setText(sbody3);
        text4.setText(sbody4);
        text5.setText(sbody5);
        text6.setText(sbody6);
        text7.setText(sbody7);
        text8.setText(sbody8);

        title.setTypeface(MenuActivity.mfont);
        text1.setTypeface(MenuActivity.mfont);
        text2.setTypeface(MenuActivity.mfont);
        text3.setTypeface(MenuActivity.mfont);
        text4.setTypeface(MenuActivity.mfont);
        text5.setTypeface(MenuActivity.mfont);
        text6.setTypeface(MenuActivity.mfont);
        text7.setTypeface(MenuActivity.mfont);
        text8.setTypeface(MenuActivity.mfont);
    }

    /**
     * Caches every view used later. If the layout lacks one of these ids, the field stays null and
     * its first use throws a NullPointerException.
     */
    private void ids_list() {

        text1 = findViewById(R.id.webVi);
        text2 = findViewById(R.id.webVi2);
        text3 = findViewById(R.id.webVi3);
        text4 = findViewById(R.id.webVi4);
        text5 = findViewById(R.id.webVi5);
        text6 = findViewById(R.id.webVi6);
        text7 = findViewById(R.id.webVi7);
        text8 = findViewById(R.id.webVi8);
        title = findViewById(R.id.btxtbtxt);
        imag_1 = findViewById(R.id.imag_1);
        imag_2 = findViewById(R.id.imag_2);
        imag_3 = findViewById(R.id.imag_3);
        imag_4 = findViewById(R.id.imag_4);
        imag_5 = findViewById(R.id.imag_5);
        imag_6 = findViewById(R.id.imag_6);
        imag_7 = findViewById(R.id.imag_7);
        imag_8 = findViewById(R.id.imag_8);
    }

    // Loads the image into imag; imgg is hidden if loading fails.
    private void display_Image(String link_img, ImageView imag, ImageView imgg) {

        // The placeholder shows while a load runs, and ALL keeps both the downloaded data and the
        // decoded result in Glide's disk cache, so reopening an entry can skip the download.
        final RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .asBitmap()
                .load(link_img)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        // Returning false after hiding the slot lets Glide still run its normal
                        // failure handling on the target.
                        imgg.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // false lets Glide put the bitmap into the view as usual.
                        return false;
                    }
                })
                .into(imag);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Returning true makes the inflated detail_menu visible.
        inflater.inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Reload vibrates, closes this instance and starts a new one with the same intent, which
        // re-reads the preferences and reruns the network check and the image loads.
        if (id == R.id.reloader) {
            filemethod.vibrat_launcher(getApplicationContext());
            finish();
            startActivity(getIntent());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void native_Display() {
        RelativeLayout nativelayout = findViewById(R.id.nativelayout);
        // A native ad needs enabl_native to equal trueeValue and ad__xnative to name one of the
        // two providers; any other combination collapses the container so it leaves no empty
        // space.
        if (MenuActivity.enabl_native.equals(ConstantFile.trueeValue)) {
            if (MenuActivity.ad__xnative.equals(ConstantFile.adFacebook)) {

                // Each provider helper receives its own ad frame plus the outer container.
                FacebookNative.fbNative(DetailActivity.this).layoutnative(findViewById(R.id.AdFrameNativeFb), nativelayout);


            } else if (MenuActivity.ad__xnative.equals(ConstantFile.adAdmob)) {

                AdmobNative.mNative(DetailActivity.this).framelayout(findViewById(R.id.AdFrameNative), nativelayout);

            } else {
                nativelayout.setVisibility(View.GONE);
            }
        } else {
            nativelayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether this screen closes is decided only by
        // onback_ads.
        filemethod.is_it_backpress(DetailActivity.this, ConstantFile.trueeValue);
        onback_ads();
    }

    // Shows an ad on back press once the back-click counter passes the configured limit.
    private void onback_ads() {
        // With a limit of 1, every back press closes the screen and shows an ad. Otherwise, take a
        // limit of 3 and a counter of 2: 2 <= 3 raises it to 3 and closes, and 3 <= 3 raises it to
        // 4 and closes. Then 4 > 3 resets it to back_clickNotx and shows an ad, but the screen
        // stays open.
        if (MenuActivity.intClicks_onback == 1) {
            finish();
            MenuActivity.reskin_showAds();
        } else {
            if (ConstantFile.back_clickNot <= MenuActivity.intClicks_onback) {
                ConstantFile.back_clickNot++;
                finish();
                // This fade transition plays only on closes that show no ad.
                overridePendingTransition(R.anim.face_in, R.anim.face_out);
            } else {
                ConstantFile.back_clickNot = ConstantFile.back_clickNotx;
                MenuActivity.reskin_showAds();
            }
        }
    }
}
