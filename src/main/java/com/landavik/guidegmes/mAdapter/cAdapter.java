/*
 * Binds a list of items_guide entries to itemview rows, showing each name and a Glide-loaded icon,
 * and turns a row click into navigation. A click does anything further only when Network_Checker
 * passes. It then picks a target by the item's section: "x" writes the image and category to
 * shared preferences and opens mCustom, while "slider" opens slider_activity. Whether a screen
 * opens and whether reskin_showAds runs depends on MenuActivity.intClicks and the static
 * ConstantFile.clickNot counter, which vAdapter and videoAdapter also advance and reset.
 */
package com.landavik.guidegmes.mAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.R;
import com.landavik.guidegmes.activities.mCustom;
import com.landavik.guidegmes.activities.slider_activity;
import com.landavik.guidegmes.items.items_guide;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.filemethod;

import java.util.ArrayList;

public class cAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<items_guide> arrayList;

    public cAdapter(Activity activity, ArrayList<items_guide> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // does not change.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a null convertView is inflated; a recycled row is reused, and every field below is
        // rebound so no earlier item's text, image or click target stays on it.
        if (view==null){
            LayoutInflater layoutInflater=LayoutInflater.from(activity);
            view=layoutInflater.inflate(R.layout.itemview,viewGroup,false);
        }
        final items_guide item_1 = (items_guide) getItem(i);
        TextView name=view.findViewById(R.id.textView1);
        ImageView imageView=view.findViewById(R.id.imageView1);

        name.setText(item_1.getName());
        // setTextSize(float) is in scaled pixels, so every name renders at 22sp.
        name.setTextSize(22);
        name.setTypeface(MenuActivity.mfont);
        // Unlike vAdapter and videoAdapter, this icon is requested whether or not Network_Checker
        // passes.
        display_Image(item_1.getIcon(), imageView);





        // A new listener is set on each bind and captures this position's item_1, so a reused row
        // acts on the item it currently shows.
        view.setOnClickListener(view1 -> {
            filemethod.vibrat_app(activity);
            if (filemethod.Network_Checker(activity)) {
              filemethod.is_it_backpress(activity,"no");

                // When intClicks is 1, each matching click opens its screen and calls
                // reskin_showAds. Any other value goes through the clickNot counter below.
                if (MenuActivity.intClicks==1){
                    // A section other than "x" or "slider" matches neither branch, so the click
                    // only vibrates and calls is_it_backpress. A null section throws at equals.
                    if(item_1.getSection().equals("x")){
                        filemethod.vipCode(activity,filemethod.v_custom);
                        // apply() updates the in-memory preferences at once and defers the disk
                        // write, so the values are in place before startActivity runs.
                        SharedPreferences.Editor editor=activity.getSharedPreferences(ConstantFile.shared_pref_file_name,Context.MODE_PRIVATE).edit();
                        editor.putString("BigImg",item_1.getImage());
                        editor.putString("ArrayCategory",item_1.getCategory());
                        editor.apply();
                        Intent intent=new Intent(activity, mCustom.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                        MenuActivity.reskin_showAds();
                    }
                    else if(item_1.getSection().equals("slider")){
                        filemethod.vipCode(activity,filemethod.v_slider);
                            Intent intent=new Intent(activity, slider_activity.class);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                        MenuActivity.reskin_showAds();
                    }
                }else {
                    // Traced with intClicks 3 and clickNot 2: the next two clicks open screens and
                    // raise clickNot to 3, then 4. The third click sees 4 > 3 and takes the else
                    // branch. clickNot rises even when the section matches neither branch.
                    if (ConstantFile.clickNot<=MenuActivity.intClicks){
                        ConstantFile.clickNot++;

                        if(item_1.getSection().equals("x")){
                            filemethod.vipCode(activity,filemethod.v_custom);
                            SharedPreferences.Editor editor=activity.getSharedPreferences(ConstantFile.shared_pref_file_name,Context.MODE_PRIVATE).edit();
                            editor.putString("BigImg",item_1.getImage());
                            editor.putString("ArrayCategory",item_1.getCategory());
                            editor.apply();
                            Intent intent=new Intent(activity, mCustom.class);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);

                        }
                        else if(item_1.getSection().equals("slider")){
                            filemethod.vipCode(activity,filemethod.v_slider);
                                Intent intent=new Intent(activity, slider_activity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                        }


                    }
                    else {
                        // After the counter passes intClicks it resets to clickNotx, and this
                        // click starts no activity. For "x" the preferences are still written,
                        // then only the transition and reskin_showAds run.
                        ConstantFile.clickNot=ConstantFile.clickNotx;

                        if(item_1.getSection().equals("x")){
                            filemethod.vipCode(activity,filemethod.v_custom);
                            SharedPreferences.Editor editor=activity.getSharedPreferences(ConstantFile.shared_pref_file_name,Context.MODE_PRIVATE).edit();
                            editor.putString("BigImg",item_1.getImage());
                            editor.putString("ArrayCategory",item_1.getCategory());
                            editor.apply();
                        }

                        else if(item_1.getSection().equals("slider")){
                            filemethod.vipCode(activity,filemethod.v_slider);
                        }

                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                        MenuActivity.reskin_showAds();

                    }
                }
            } else {
                Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }



    /**
     * Loads s1 as a bitmap into sV. Both listener callbacks return false, so
     * Glide still sets the image or the placeholder itself.
     */
    private void display_Image(String s1, ImageView sV) {
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk for
        // rows scrolled back into view.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity)
                .asBitmap()
                .load(s1)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {


                        return false;
                    }
                })

                .into(sV);
    }
}
