/*
 * Binds items_guide entries to itemview rows showing the name and, while Network_Checker passes, a
 * Glide-loaded icon. A click copies the item's title, eight description strings and eight image
 * strings into shared preferences. It then opens DetailActivity, subject to MenuActivity.intClicks
 * and the static ConstantFile.clickNot counter. cAdapter and videoAdapter use the same counter, so
 * clicks in any of these lists move it.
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
import com.landavik.guidegmes.activities.DetailActivity;
import com.landavik.guidegmes.items.items_guide;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.filemethod;

import java.util.ArrayList;

public class vAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<items_guide> arrayList;

    public vAdapter(Activity activity, ArrayList<items_guide> arrayList) {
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
        // The position is the id, so ids follow list order rather than item identity.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflation happens only for a null convertView. A reused row has its text, image and
        // listener all rebound below.
        if (view==null){
            LayoutInflater layoutInflater=LayoutInflater.from(activity);
            view=layoutInflater.inflate(R.layout.itemview,viewGroup,false);
        }
        final items_guide item = (items_guide) getItem(i);
        TextView name=view.findViewById(R.id.textView1);
        ImageView imageView=view.findViewById(R.id.imageView1);

        name.setText(item.getName());
        name.setTextSize(22);
        name.setTypeface(MenuActivity.mfont);



        // The icon is only requested while online; offline, a recycled view's earlier request is
        // cleared and it shows the placeholder.
        if (filemethod.Network_Checker(activity)){
            // Error and placeholder are both ic_holder, so a pending load and a failed load look
            // the same. Both listener callbacks return false, so Glide still applies those
            // drawables.
            RequestOptions requestOptions=new RequestOptions().error(R.drawable.ic_holder)
                    .placeholder(R.drawable.ic_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity)
                    .asBitmap()
                    .load(item.getIcon())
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
                    }).into(imageView);
        } else {
            Glide.with(activity).clear(imageView);
            imageView.setImageResource(R.drawable.ic_holder);
        }




        // The lambda captures this bind's item, and the listener is replaced on every bind, so a
        // recycled row uses its current item.
        view.setOnClickListener(view1 -> {
            filemethod.vibrat_app(activity);
            if (filemethod.Network_Checker(activity)){
                filemethod.vipCode(activity,filemethod.v_detail);
                filemethod.is_it_backpress(activity,"no");

                // The preferences are written on every online click, before the counter is
                // checked, so they change even when the else branch opens nothing. apply() makes
                // them visible in memory at once.
                SharedPreferences.Editor editor=activity.getSharedPreferences(ConstantFile.shared_pref_file_name,Context.MODE_PRIVATE).edit();
                editor.putString("title",item.getName());
                editor.putString("detail",item.getDiscription());
                editor.putString("detail2",item.getDiscription_2());
                editor.putString("detail3",item.getDiscription_3());
                editor.putString("detail4",item.getDiscription_4());
                editor.putString("detail5",item.getDiscription_5());
                editor.putString("detail6",item.getDiscription_6());
                editor.putString("detail7",item.getDiscription_7());
                editor.putString("detail8",item.getDiscription_8());
                editor.putString("image",item.getImage());
                editor.putString("image2",item.getImage2());
                editor.putString("image3",item.getImage3());
                editor.putString("image4",item.getImage4());
                editor.putString("image5",item.getImage5());
                editor.putString("image6",item.getImage6());
                editor.putString("image7",item.getImage7());
                editor.putString("image8",item.getImage8());
                editor.apply();
                // When intClicks is 1, each click opens DetailActivity and calls reskin_showAds.
                if (MenuActivity.intClicks == 1) {

                    Intent intent=new Intent(activity, DetailActivity.class);
                    activity.startActivity(intent);
                  activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                  MenuActivity.reskin_showAds();


                }else {
                    // Traced with intClicks 2 and clickNot 1: two clicks open DetailActivity and
                    // raise clickNot to 2, then 3. The next click sees 3 > 2 and takes the else
                    // branch.
                    if (ConstantFile.clickNot<=MenuActivity.intClicks){
                        ConstantFile.clickNot++;

                        Intent intent=new Intent(activity, DetailActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);


                    }
                    else {
                        // Resetting to clickNotx restarts the count. This click starts no
                        // activity; only the transition and reskin_showAds run.
                        ConstantFile.clickNot=ConstantFile.clickNotx;

                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                        MenuActivity.reskin_showAds();

                    }
                }
            } else {
                // Offline clicks leave the preferences and the counter untouched.
                Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }


}
