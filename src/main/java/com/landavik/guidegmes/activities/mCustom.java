/*
 * Shows a list of guide entries for one category, fetched from a remote JSON feed, above a large
 * header image. onCreate reads the category array name and the header image address from shared
 * preferences, then, if the network is reachable, starts the download and the image load. The
 * nested helper fills the same list the adapter displays, and the response callback reads the
 * category name through a static field. Pressing back cancels the tagged request and either closes
 * the screen or triggers an ad, depending on counters shared with MenuActivity.
 */
package com.landavik.guidegmes.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.R;
import com.landavik.guidegmes.items.items_guide;
import com.landavik.guidegmes.mAdapter.vAdapter;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.Edit_Me;
import com.landavik.guidegmes.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mCustom extends Activity {
    ArrayList<items_guide> arrayList=new ArrayList<>();
    vAdapter adapter;
    ListView mListV;
    ProgressBar mProgBar;
    ImageView mBigimg;
    /**
     * Static so the static nested helper's callback can read mArrayName; both are overwritten on
     * every onCreate from shared preferences.
     */
    static String mIconImage,mArrayName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_custom);
        id_list();
        SharedPreferences sharedPreferences = this.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // "default" is used as-is when a key is absent, so the image load and the array lookup
        // then run with that literal.
        mIconImage=sharedPreferences.getString("BigImg","default");
        mArrayName=sharedPreferences.getString("ArrayCategory","default");
        // Without a network only the toast appears: no adapter is set, no request is sent and the
        // header image is not loaded.
        if(filemethod.Network_Checker(getApplicationContext())){
            filemethod.ads_player(this);
            load_data();
            display_Image(mIconImage,mBigimg);
        }else{
            Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
        }
    }
    private void load_data(){
        // The list returned here is still empty; rows are appended to the same instance later,
        // when the response callback runs, and the list view's adapter is told of each one.
        arrayList=new intent_Context(this).retrieve(mListV,mProgBar);
        adapter=new vAdapter(this,arrayList);
        mListV.setAdapter(adapter);
        AndroidNetworking.enableLogging();
    }
    /**
     * Keeps only the activity, which is used as the context for toasts.
     */
    static class intent_Context {
        final Activity cc;
        intent_Context(Activity activity){
            cc=activity;
        }
        /**
         * listView's adapter is notified of each row added; the progress bar is toggled.
         */
        ArrayList<items_guide> retrieve(ListView listView, final ProgressBar progBar){
            final ArrayList<items_guide> dData = new ArrayList<>();

            // The bar is shown here and hidden on each of the three exits below: full success, a
            // JSON error, or a network error.
            progBar.setVisibility(View.VISIBLE);
            // The tag "tagcust" is the one onBackPressed passes to networkingkiller, so the two
            // strings must stay the same.
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag("tagcust").build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response)
                {
                    try {
                        // Re-parses the response's string form into a new object before reading
                        // it.
                        JSONObject obj = new JSONObject(String.valueOf(response));
                        // A missing category key throws here and lands in the outer catch, so no
                        // rows are added and "jError" is shown.
                        JSONArray entries = obj.getJSONArray(mArrayName);
                        for (int i = 0; i < entries.length(); i++) {
                            JSONObject c = entries.getJSONObject(i);
                            // A missing title, text, icon or image 1 to 4 key also goes to the
                            // outer catch, which ends the loop; rows added before it stay visible.
                            String name1 = c.getString(ConstantFile.var_guideTitle);
                            String disc1 = c.getString(ConstantFile.var_guideText);
                            String disc2 = c.getString(ConstantFile.var_guideText2);
                            String disc3 = c.getString(ConstantFile.var_guideText3);
                            String disc4 = c.getString(ConstantFile.var_guideText4);
                            String disc5 = c.getString(ConstantFile.var_guideText5);
                            String disc6 = c.getString(ConstantFile.var_guideText6);
                            String disc7 = c.getString(ConstantFile.var_guideText7);
                            String disc8 = c.getString(ConstantFile.var_guideText8);
                            String icon = c.getString(ConstantFile.var_guideIcon);
                            String img1 = c.getString(ConstantFile.var_guideImage);
                            String img2 = c.getString(ConstantFile.var_guideImage2);
                            String img3 = c.getString(ConstantFile.var_guideImage3);
                            String img4 = c.getString(ConstantFile.var_guideImage4);
                            // Only image 5 to 8 are covered by this inner catch, which hides the
                            // bar, shows "jError" and returns. For example, with five entries
                            // where the third lacks image 6, two rows stay and "Content Is Ready"
                            // is not shown.
                            try {
                                String img5 = c.getString(ConstantFile.var_guideImage5);
                                String img6 = c.getString(ConstantFile.var_guideImage6);
                                String img7 = c.getString(ConstantFile.var_guideImage7);
                                String img8 = c.getString(ConstantFile.var_guideImage8);
                                items_guide items = new items_guide();
                                items.setName(name1);
                                items.setDiscription(disc1);
                                items.setDiscription_2(disc2);
                                items.setDiscription_3(disc3);
                                items.setDiscription_4(disc4);
                                items.setDiscription_5(disc5);
                                items.setDiscription_6(disc6);
                                items.setDiscription_7(disc7);
                                items.setDiscription_8(disc8);

                                items.setIcon(icon);
                                items.setImage(img1);
                                items.setImage2(img2);
                                items.setImage3(img3);
                                items.setImage4(img4);
                                items.setImage5(img5);
                                items.setImage6(img6);
                                items.setImage7(img7);
                                items.setImage8(img8);

                                // Each row is added and the adapter is notified at once, so the
                                // list grows one entry at a time.
                                dData.add(items);
                                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                            }catch (JSONException e){progBar.setVisibility(View.GONE);
                                filemethod.mToast(cc,"jError");
                                return;
                            }
                        }
                        // Reached only when every entry parsed without an exception.
                        progBar.setVisibility(View.GONE);
                        filemethod.mToast(cc,"Content Is Ready");
                    } catch (JSONException e){progBar.setVisibility(View.GONE);
                        filemethod.mToast(cc,"jError");
                    }
                }


                @Override
                public void onError(ANError anError) {
                    progBar.setVisibility(View.GONE);
                    filemethod.mToast(cc,"Error");
                }

            });
            return dData;
        }
    }

    private void id_list(){
        mListV=findViewById(R.id.myListView);
        mProgBar=findViewById(R.id.justprogr);
        mBigimg=findViewById(R.id.imgbig);
    }
    private void display_Image(String iconImage,ImageView imageView) {
        // Shows ic_holder until the bitmap arrives; DiskCacheStrategy.ALL keeps both the
        // downloaded data and the decoded result on disk.
        RequestOptions requestOptions=new RequestOptions().placeholder(R.drawable.ic_holder).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .asBitmap()
                .load(iconImage)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide go on with its normal
                        // handling, setting the bitmap or the error state on the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }
    @Override
    public void onBackPressed() {
        // The pending request is cancelled before onback_ads, which may finish this activity.
        filemethod.is_it_backpress(this, ConstantFile.trueeValue);
        filemethod.networkingkiller("tagcust");
        onback_ads();
    }
    private void onback_ads() {
        // With intClicks_onback at 1 every back press closes and shows an ad. Otherwise, say
        // intClicks_onback is 3 and back_clickNot is 2: presses raise it to 3, then 4, closing
        // each time; the next press resets it to back_clickNotx and shows an ad without closing.
        if(MenuActivity.intClicks_onback ==1){
            finish();
            MenuActivity.reskin_showAds();
        }else if(ConstantFile.back_clickNot <=MenuActivity.intClicks_onback){
            ConstantFile.back_clickNot++;
            finish();
            overridePendingTransition(R.anim.face_in,R.anim.face_out);
        }else {
            ConstantFile.back_clickNot=ConstantFile.back_clickNotx;
            MenuActivity.reskin_showAds();
        }
    }
}
