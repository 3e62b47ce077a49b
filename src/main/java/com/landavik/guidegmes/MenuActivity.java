/*
 * Builds the main menu screen. onCreate copies ad network ids, ad slot choices, click counters and
 * feature flags from a private SharedPreferences file into public static fields, sets fonts and
 * wires the menu buttons. Only when a network is available does it start the delayed reveal of the
 * menu, initialise the configured ad SDKs and run the consent check. A FloatingActionButton
 * created in code is never added to the layout, and it lets reskin_showAds trigger a full-screen
 * ad that rotates through three configured slots. Consent results are written back to the same
 * preferences file under the key GdprView.
 */
package com.landavik.guidegmes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landavik.guidegmes.activities.mMainActivity;
import com.landavik.guidegmes.others.bubbles;
import com.landavik.guidegmes.videos.mVideos;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import static com.landavik.guidegmes.interstitals.AdmobInterstitals.init_AdmobAds_sdk;
import static com.landavik.guidegmes.interstitals.AdmobInterstitals.show_AdmobAds;
import static com.landavik.guidegmes.interstitals.FacebookInterstitals.init_facebookAds_sdk;
import static com.landavik.guidegmes.interstitals.FacebookInterstitals.show_facebookAds;
import static com.landavik.guidegmes.interstitals.UnityInterstitals.go_unity_listener;
import static com.landavik.guidegmes.interstitals.UnityInterstitals.init_UnityAds;
import static com.landavik.guidegmes.interstitals.UnityInterstitals.show_UnityAds;
import static com.landavik.guidegmes.others.ConstantFile.adAdmob;
import static com.landavik.guidegmes.others.ConstantFile.adFacebook;
import static com.landavik.guidegmes.others.ConstantFile.adUnity;
import static com.landavik.guidegmes.others.ConstantFile.shared_pref_file_name;
import static com.landavik.guidegmes.others.ConstantFile.string_Ad__1;
import static com.landavik.guidegmes.others.ConstantFile.string_Ad__2;
import static com.landavik.guidegmes.others.ConstantFile.string_Ad__3;
import static com.landavik.guidegmes.others.ConstantFile.string_Ad__xBanner;
import static com.landavik.guidegmes.others.ConstantFile.string_Ad__xNative;
import static com.landavik.guidegmes.others.ConstantFile.string_active_AdsNetwork;
import static com.landavik.guidegmes.others.ConstantFile.string_admob_banner_id;
import static com.landavik.guidegmes.others.ConstantFile.string_admob_interstitial_id;
import static com.landavik.guidegmes.others.ConstantFile.string_admob_native;
import static com.landavik.guidegmes.others.ConstantFile.string_adsCounter;
import static com.landavik.guidegmes.others.ConstantFile.string_adsCounterOnBack;
import static com.landavik.guidegmes.others.ConstantFile.string_enableBanner;
import static com.landavik.guidegmes.others.ConstantFile.string_enableInterstital;
import static com.landavik.guidegmes.others.ConstantFile.string_enableNative;
import static com.landavik.guidegmes.others.ConstantFile.string_facebook_banner_id;
import static com.landavik.guidegmes.others.ConstantFile.string_facebook_interstitial_id;
import static com.landavik.guidegmes.others.ConstantFile.string_facebook_native_id;
import static com.landavik.guidegmes.others.ConstantFile.string_gdprActivate;
import static com.landavik.guidegmes.others.ConstantFile.string_gdprId;
import static com.landavik.guidegmes.others.ConstantFile.string_suspendApp;
import static com.landavik.guidegmes.others.ConstantFile.string_unity_banner_placement;
import static com.landavik.guidegmes.others.ConstantFile.string_unity_id;
import static com.landavik.guidegmes.others.ConstantFile.string_unity_inter_placement;
import static com.landavik.guidegmes.others.ConstantFile.trueeValue;
import static com.landavik.guidegmes.others.Edit_Me.GdprPolicy;
import static com.landavik.guidegmes.others.Edit_Me.animation_snow;
import static com.landavik.guidegmes.others.Edit_Me.menu_screen_loading;
import static com.landavik.guidegmes.others.filemethod.Network_Checker;
import static com.landavik.guidegmes.others.filemethod.ShareApp_Link;
import static com.landavik.guidegmes.others.filemethod.UpdateDialog;
import static com.landavik.guidegmes.others.filemethod.exit_Dialog;
import static com.landavik.guidegmes.others.filemethod.exit_or_moreapps;
import static com.landavik.guidegmes.others.filemethod.handasa_checker;
import static com.landavik.guidegmes.others.filemethod.moreApps_Dialog;
import static com.landavik.guidegmes.others.filemethod.rateDialog;
import static com.landavik.guidegmes.others.filemethod.v_niche;
import static com.landavik.guidegmes.others.filemethod.vibrat_launcher;
import static com.landavik.guidegmes.others.filemethod.vidList;
import static com.landavik.guidegmes.others.filemethod.vipCode;

public class MenuActivity extends AppCompatActivity {
    TextView fabvideo,fabstart,fabshare,fabrate,fabmore,fabgdpr,fabprivacy;
    LinearLayout fabvideolayot,fabstartlayot,fabsharelayot,fabratelayot,fabmorelayot,fabgdprlayot,fabprivacylayot;
    ProgressBar progressBar;
    ScrollView scrollView;

    /**
     * Typefaces loaded from assets in onCreate; as static fields they stay null until the first
     * onCreate runs, and each later onCreate replaces them.
     */
    public static Typeface mfont,mfontrandom,mfontbtn;
  /**
   * Created in id_list and never added to the view tree; it exists only so reskin_showAds can fire
   * its click listener. Being static, it always points at the button of the most recently created
   * instance.
   */
  static  FloatingActionButton buttonadmob;

 /**
  * Filled from SharedPreferences on every onCreate, so all of these reflect the stored values as
  * of the last time this activity was created. Being public static, other classes can read them
  * after that point.
  */
 public static String
            admobFull_id,
            admobBanner_id,
            admobnative_id,

            facebFull_id,
            facebBanner_id,
            facebNative_id,

            unity_id,
            unity_banner,
            unity_interstitial,

            network_typeFull,
            countClicks,
            countClicks_onback,
            enabl_intersttital,enabl_banner,enabl_native,ad__1,ad__2,ad__3,ad__xbanner,ad__xnative
            ;

   /**
    * Parsed from countClicks and countClicks_onback; stored defaults of "2" give 2.
    */
   public static int intClicks,intClicks_onback;


    /**
     * Held so that showForm can show the form built in requestConsent once the consent SDK reports
     * it has loaded.
     */
    private ConsentForm form;
 private bubbles animatsrc;
    String gdpr_active,gdpr_id,appSuspend;


    public static ArrayList<Object> arrayL = new ArrayList<>();





    /**
     * Runs display_fullscreenAd indirectly through the button's listener, so the connectivity
     * check and the swallowed exceptions in that listener also apply here. It requires id_list to
     * have run first; otherwise buttonadmob is null and performClick throws NullPointerException.
     */
    public static void reskin_showAds(){
  buttonadmob.performClick();
 }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main1);
        Toolbar toolbar = findViewById(R.id.mtoolbar);
           setSupportActionBar(toolbar);


        // Every value below comes from this one private preferences file; a missing key falls back
        // to the second argument of getString.
        SharedPreferences read_fromshared = getSharedPreferences(shared_pref_file_name, MODE_PRIVATE);

        network_typeFull = read_fromshared.getString(string_active_AdsNetwork,"default");
        admobFull_id = read_fromshared.getString(string_admob_interstitial_id,"0000");
        admobBanner_id = read_fromshared.getString(string_admob_banner_id,"0000");
        admobnative_id = read_fromshared.getString(string_admob_native,"0000");

             facebFull_id = read_fromshared.getString(string_facebook_interstitial_id,"0000");
             facebBanner_id = read_fromshared.getString(string_facebook_banner_id,"0000");
              facebNative_id = read_fromshared.getString(string_facebook_native_id,"0000");

                       unity_id = read_fromshared.getString(string_unity_id,"0000");
                       unity_banner = read_fromshared.getString(string_unity_banner_placement,"non");
                       unity_interstitial = read_fromshared.getString(string_unity_inter_placement,"non");

                        countClicks = read_fromshared.getString(string_adsCounter,"2");
                        countClicks_onback = read_fromshared.getString(string_adsCounterOnBack,"2");
                        enabl_intersttital = read_fromshared.getString(string_enableInterstital,"no");
                        enabl_banner = read_fromshared.getString(string_enableBanner,"no");
                        enabl_native =  read_fromshared.getString(string_enableNative,"no");
// async networking
        AndroidNetworking.enableLogging();

                // ad mediation
        ad__1 =  read_fromshared.getString(string_Ad__1,"no");
        ad__2 =  read_fromshared.getString(string_Ad__2,"no");
        ad__3 =  read_fromshared.getString(string_Ad__3,"no");
        ad__xbanner =  read_fromshared.getString(string_Ad__xBanner,"no");
        ad__xnative =  read_fromshared.getString(string_Ad__xNative,"no");


// A stored value that is not a decimal integer makes parseInt throw NumberFormatException, and
// nothing here catches it, so onCreate would not finish.
intClicks = Integer.parseInt(countClicks);
intClicks_onback = Integer.parseInt(countClicks_onback);

        appSuspend = read_fromshared.getString(string_suspendApp,"no");
        gdpr_active = read_fromshared.getString(string_gdprActivate,"no");
        gdpr_id = read_fromshared.getString(string_gdprId,"00000");


        // createFromAsset throws if the named asset file is not packaged with the app.
        mfontrandom = Typeface.createFromAsset(getAssets(), "knightquest.ttf");
        mfont = Typeface.createFromAsset(getAssets(), "harmat.ttf");
        mfontbtn = Typeface.createFromAsset(getAssets(), "harmat.ttf");

        Typeface mfontbtnz = Typeface.createFromAsset(getAssets(), "font_3.otf");
        TextView m = findViewById(R.id.menutext);
        m.setTypeface(mfontbtnz);


            // id_list must come first because setfont, button_clicker and the setVisibility call
            // below all use the views it assigns.
            id_list();
            setfont();
            button_clicker();

        gdpr_textview();

        // The menu stays hidden until initialize_splash reveals it. With no network that call is
        // skipped, so the progress bar keeps showing and the menu stays invisible apart from the
        // No Internet toast.
        scrollView.setVisibility(View.INVISIBLE);

          // Ad SDK setup and the consent request happen only here, so an activity created offline
          // never initialises ads until it is recreated, for example through the reload menu item.
          if (Network_Checker(getApplicationContext())){
              initialize_splash();
              initialise_ads();
              formGdpr();
          }else {
              Toast.makeText(this,"No Internet",Toast.LENGTH_LONG).show();
          }
    }







    private void button_clicker() {

        // Each navigation handler checks connectivity first. It then checks appSuspend, and when
        // that equals trueeValue the update dialog is shown instead of the target screen.
        fabvideolayot.setOnClickListener(view -> {
            vibrat_launcher(getApplicationContext());
            if (Network_Checker(getApplicationContext())){
          if (appSuspend.equals(trueeValue)) {
            UpdateDialog(this);
          } else {
             // vipCode is called with vidList before the videos screen starts, while the start
             // button passes v_niche instead.
             vipCode(getApplicationContext(),vidList);
            Intent im = new Intent(getApplicationContext(), mVideos.class);
            startActivity(im);
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
          }
        }else {
          Toast.makeText(this,"No Internet",Toast.LENGTH_SHORT).show();
        }
      });



        fabstartlayot.setOnClickListener(view -> {
        vibrat_launcher(this);
            if (Network_Checker(getApplicationContext())){
        if (appSuspend.equals(trueeValue)) {
          UpdateDialog(this);
        } else {
          vipCode(getApplicationContext(),v_niche);
          Intent im = new Intent(getApplicationContext(), mMainActivity.class);
          startActivity(im);
          overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }
      }else {
        Toast.makeText(this,"No Internet",Toast.LENGTH_SHORT).show();
      }
    });



        fabsharelayot.setOnClickListener(view -> {
        vibrat_launcher(this);
        ShareApp_Link(this);
    });


        fabratelayot.setOnClickListener(view -> {
        vibrat_launcher(this);
      rateDialog(this);
    });



        // This row is visible only when gdpr_textview found the GDPR flag set, because that method
        // hides it otherwise.
        fabgdprlayot.setOnClickListener(view -> {
        vibrat_launcher(this);
        gdpr_reload();
    });


        fabprivacylayot.setOnClickListener(view -> {
        vibrat_launcher(this);
        Intent im = new Intent(getApplicationContext(),my_policy.class);
        startActivity(im);
        overridePendingTransition(R.anim.face_in,R.anim.face_out);
    });


        fabmorelayot.setOnClickListener(view -> {
      vibrat_launcher(getApplicationContext());
            if (Network_Checker(getApplicationContext())){
             // exit_or_moreapps receives "more" here and "exit" in onBackPressed before the
             // matching dialog is opened.
             exit_or_moreapps(this,"more");
             moreApps_Dialog(this);
            }else {
              Toast.makeText(this,"No Internet",Toast.LENGTH_SHORT).show();
            }

    });



        // Any exception thrown while showing an ad is swallowed, so a failing ad SDK call never
        // crashes the menu. When offline, nothing happens at all.
        buttonadmob.setOnClickListener(view -> {
        if (Network_Checker(getApplicationContext())) {
          try {
            display_fullscreenAd();
          } catch (Exception ignored) {
          }
        }
    });


     }

    /**
     * Position in the three-slot ad rotation. It is an instance field, so it returns to 0 whenever
     * the activity is recreated.
     */
    int mediat_clickcount = 0;




    private void initialize_splash() {
        // After menu_screen_loading milliseconds on the main thread, the spinner is hidden, the
        // menu is shown and handasa_checker runs. If the activity finishes earlier, the callback
        // still runs, because nothing cancels it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            handasa_checker(this);
        }, menu_screen_loading);
    }

    private void id_list() {
        fabvideo = findViewById(R.id.fab_video);
        fabstart = findViewById(R.id.fab_start);
        fabshare = findViewById(R.id.fab_share);
        fabrate = findViewById(R.id.fab_rate);
        fabmore = findViewById(R.id.fab_more);
        fabgdpr = findViewById(R.id.fab_gdpr);
        fabprivacy = findViewById(R.id.fab_privacy);

        fabvideolayot = findViewById(R.id.fab_videolayout);
        fabstartlayot = findViewById(R.id.fab_startlayout);
        fabsharelayot = findViewById(R.id.fab_sharelayout);
        fabratelayot = findViewById(R.id.fab_ratelayout);
        fabmorelayot = findViewById(R.id.fab_morelayout);
        fabgdprlayot = findViewById(R.id.fab_gdprlayout);
        fabprivacylayot = findViewById(R.id.fab_policylayout);
        animatsrc = findViewById(R.id.particles);

        progressBar = findViewById(R.id.progressBar1);
        scrollView = findViewById(R.id.scollview);
        // The button is built with this activity as its context and not taken from the layout, so
        // it is never visible.
        buttonadmob = new FloatingActionButton(this);
    }

    private void setfont() {
        fabvideo.setTypeface(mfontbtn);
        fabstart.setTypeface(mfontbtn);
        fabshare.setTypeface(mfontbtn);
        fabrate.setTypeface(mfontbtn);
        fabmore.setTypeface(mfontbtn);
        fabgdpr.setTypeface(mfontbtn);
        fabprivacy.setTypeface(mfontbtn);
    }


    @Override
    public void onBackPressed() {


      // With a connection, back opens the exit dialog instead of leaving. Without one, finish
      // followed by System.exit(0) ends the whole process, not just this screen.
      if (Network_Checker(getApplicationContext())){
        exit_or_moreapps(this,"exit");
        exit_Dialog(this);
      }else{
        finish();
        System.exit(0);
      }

      }



    private void initialise_ads() {

             // The checks use contains and are independent ifs, so one stored network string
             // naming several networks initialises each matching SDK in turn. A string matching
             // none of them initialises none.
             if (network_typeFull.contains(adFacebook)){
               init_facebookAds_sdk(this);
               Log.e("TAGGER","contain = "+adFacebook);
             }
               if (network_typeFull.contains(adAdmob)){
          // The AdMob SDK is initialised with the application context before the app's own AdMob
          // setup runs.
          MobileAds.initialize(getApplicationContext());
          init_AdmobAds_sdk(this);
          Log.e("TAGGER","contain = "+adAdmob);
              }

               if (network_typeFull.contains(adUnity)){
                 init_UnityAds(  getApplicationContext());
                 go_unity_listener(this);
                 Log.e("TAGGER","contain = "+adUnity);
               }

    }






    private void display_fullscreenAd() {

       // Ads rotate only when the interstitial flag equals trueeValue; otherwise the counter does
       // not move. Four enabled clicks run slot 1, 2, 3, then 1 again, because the third click
       // resets the counter to 0.
       if (enabl_intersttital.equals(trueeValue)){
    mediat_clickcount++;
if (mediat_clickcount == 1){
  show__1_ad();
}  else if (mediat_clickcount == 2){
  show__2_ad();
} else if (mediat_clickcount == 3){
  show__3_ad();
  mediat_clickcount = 0 ;
} }



             }


    /**
     * Maps slot 1's stored network name to that network's show call. A value that matches none of
     * the three constants, such as the default "no", shows nothing. The other two slot methods
     * follow the same pattern.
     */
    private void show__1_ad() {
        if (ad__1.equals(adAdmob)){
          show_AdmobAds(this);
        }else  if (ad__1.equals(adFacebook)){
          show_facebookAds(this);
        }else  if (ad__1.equals(adUnity)){
          show_UnityAds(this);
        }
    }

    private void show__2_ad() {
        if (ad__2.equals(adAdmob)){
          show_AdmobAds(this);
        }else  if (ad__2.equals(adFacebook)){
          show_facebookAds(this);
        }else  if (ad__2.equals(adUnity)){
          show_UnityAds(this);
        }
    }

    private void show__3_ad() {
        if (ad__3.equals(adAdmob)){
          show_AdmobAds(this);
        }else  if (ad__3.equals(adFacebook)){
          show_facebookAds(this);
        }else  if (ad__3.equals(adUnity)){
          show_UnityAds(this);
        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return  true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reloading finishes this instance and starts it again with the same intent. onCreate then
        // rereads every preference and the ad rotation starts over.
        if (item.getItemId() == R.id.reloader){
            vibrat_launcher(getApplicationContext());
            finish();
            startActivity(getIntent());
            return  true;
        }
        return super.onOptionsItemSelected(item);

    }






    @Override
    protected void onResume() {
        super.onResume();
        animation_start();
    }

    private void animation_start() {
        // The particle view is made visible and resumed only when animation_snow equals
        // trueeValue; otherwise its layout visibility is left unchanged.
        if (animation_snow.equals(trueeValue)){
            animatsrc.setVisibility(View.VISIBLE);
            animatsrc.resume();
        }
    }

    /**
     * Called from both onPause and onDestroy, so the particle animation stops whenever the screen
     * leaves the foreground.
     */
    private void animation_pause() {
        if (animation_snow.equals(trueeValue)){
            animatsrc.pause();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        animation_pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        animation_pause();
    }

    /**
     * The GDPR and share rows take the same slot. Exactly one of them is shown, depending on the
     * stored GDPR flag read in onCreate.
     */
    private void gdpr_textview() {
        LinearLayout gdpr_lay = findViewById(R.id.fab_gdprlayout);
        LinearLayout share_lay = findViewById(R.id.fab_sharelayout);

        if (gdpr_active.equals(trueeValue)) {
            gdpr_lay.setVisibility(View.VISIBLE);
            share_lay.setVisibility(View.GONE);
        } else {
            gdpr_lay.setVisibility(View.GONE);
            share_lay.setVisibility(View.VISIBLE);
        }
    }



    private void gdpr_reload() {
        // The consent SDK decides whether the device is in the EEA or its location is unknown.
        // Only in that case is the form offered again; other users get a toast.
        ConsentInformation consentInfo = ConsentInformation.getInstance(getBaseContext());

        if (consentInfo.isRequestLocationInEeaOrUnknown()){
            requestConsent();
        }else {
            Toast.makeText(getApplicationContext(),"European Users Only.",Toast.LENGTH_SHORT).show();
        }

    }

    private void formGdpr() {
        SharedPreferences read_GdprInfo = getSharedPreferences(shared_pref_file_name, MODE_PRIVATE);
        // This rereads the flag with "default" as the fallback, while onCreate uses "no"; both
        // compare against trueeValue, so an absent key skips the check in either case.
        String read_gdpr_Choice = read_GdprInfo.getString(string_gdprActivate, "default");
        if (read_gdpr_Choice.equals(trueeValue)) {
            checkForConsent();
        }
    }




    private void checkForConsent() {

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {gdpr_id};
        // The publisher id from preferences is sent in a one-element array. The result arrives
        // later in one of the two callbacks below, so nothing after this call may depend on the
        // consent status.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // A known status is stored without asking again. UNKNOWN opens the form only for
                // EEA or unknown-location users; everyone else is stored as non-personalized.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Toast.makeText(getApplicationContext(), "Showing Personalized ads", Toast.LENGTH_SHORT).show();
                        showPersonalizedAds();

                        break;
                    case NON_PERSONALIZED:
                        Toast.makeText(getApplicationContext(), "Showing Non Personalized ads", Toast.LENGTH_SHORT).show();
                        showNonPersonalizedAds();

                        break;
                    case UNKNOWN:
                        Toast.makeText(getApplicationContext(), "Unknown", Toast.LENGTH_SHORT).show();

                        if (ConsentInformation.getInstance(getBaseContext())
                                .isRequestLocationInEeaOrUnknown()) {
                            requestConsent();

                        } else {
                            showNonPersonalizedAds();

                        }
                        break;

                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {

                // On failure only a toast appears, so any GdprView value stored earlier stays
                // unchanged.
                Toast.makeText(getApplicationContext(), "Error to update the form", Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void requestConsent() {


        URL privacyUrl = null;
        try {
            // If GdprPolicy is not a valid URL, the stack trace is printed and privacyUrl stays
            // null when it reaches the builder.
            privacyUrl = new URL(GdprPolicy);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // The form is shown only after this load callback fires, because form.load
                        // below is asynchronous and showing earlier would have nothing to display.
                        showForm();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // A user who prefers an ad-free option only produces a log line, and no
                        // consent choice is stored. Otherwise UNKNOWN is stored the same way as
                        // NON_PERSONALIZED.
                        if (userPrefersAdFree) {
                            Log.e("buy", "Subscribe");
                        } else {


                            switch (consentStatus) {
                                case PERSONALIZED:
                                    showPersonalizedAds();
                                    Toast.makeText(getApplicationContext(), "Personalized", Toast.LENGTH_SHORT).show();
                                    break;
                                case NON_PERSONALIZED:
                                   showNonPersonalizedAds();
                                    Toast.makeText(getApplicationContext(), "Non Personalized", Toast.LENGTH_SHORT).show();
                                    break;

                                case UNKNOWN:
                                  showNonPersonalizedAds();
                                    Toast.makeText(getApplicationContext(), "UNKNOWN", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {

                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        // Loading starts only after the listener is attached, so onConsentFormLoaded can call
        // showForm when the form is ready.
        form.load();
    }

    /**
     * The choice is written under GdprView into the shared preferences file. apply writes
     * asynchronously, so a read straight afterwards in the same process already sees the new value
     * in memory.
     */
    private void showPersonalizedAds() {
        SharedPreferences my_settings = getSharedPreferences(shared_pref_file_name, MODE_PRIVATE);
        SharedPreferences.Editor editor = my_settings.edit();
        editor.putString("GdprView", "show_Personalized_Ads");
        editor.apply();
    }

    private void showNonPersonalizedAds() {
        SharedPreferences my_settings = getSharedPreferences(shared_pref_file_name, MODE_PRIVATE);
        SharedPreferences.Editor editor = my_settings.edit();
        editor.putString("GdprView", "show_Non_Personalized_Ads");
        editor.apply();
    }


    /**
     * Builds ad request extras with "npa" set to "1", the key AdMob reads to request
     * non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    private void showForm() {
        // form stays null until requestConsent has built it, so a call before then only logs and
        // shows nothing.
        if (form == null) {
            Log.e("form", "null");
        }
        if (form != null) {
            form.show();
        }
    }


}
