/*
 * Binds items_video entries to video_item rows showing the title and, while Network_Checker
 * passes, a Glide-loaded thumbnail. A click stores the video's name and link under "vid_name" and
 * "vid_url" in shared preferences. Depending on MenuActivity.intClicks and the static
 * ConstantFile.clickNot counter, shared with cAdapter and vAdapter, it then opens mVideosPlayer,
 * calls reskin_showAds, or both.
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
import com.landavik.guidegmes.items.items_video;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.filemethod;
import com.landavik.guidegmes.videos.mVideosPlayer;

import java.util.ArrayList;

public class videoAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<items_video> arrayList;

    public videoAdapter(Activity activity, ArrayList<items_video> arrayList) {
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
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a null convertView is inflated; recycled rows get the title, thumbnail and listener
        // rebound below.
        if (view==null){
            LayoutInflater layoutInflater=LayoutInflater.from(activity);
            view=layoutInflater.inflate(R.layout.video_item,viewGroup,false);
        }
        final items_video item = (items_video) getItem(i);
        TextView name=view.findViewById(R.id.videotitle);
        ImageView imageView=view.findViewById(R.id.videoimage);

        name.setText(item.getName());
        // No text size is set here, so the title keeps whatever size video_item gives it.
        name.setTypeface(MenuActivity.mfont);



        // The thumbnail is only requested while online; offline, a recycled view's earlier request
        // is cleared and it shows the placeholder.
        if (filemethod.Network_Checker(activity)){
            // The same ic_holder drawable serves as both error and placeholder. The false returns
            // in the listener leave Glide to apply them.
            RequestOptions requestOptions=new RequestOptions().error(R.drawable.ic_holder)
                    .placeholder(R.drawable.ic_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity)
                    .asBitmap()
                    .load(item.getImage())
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


        // The listener is replaced on each bind and captures this position's item, so a recycled
        // row plays the video it shows.
        view.setOnClickListener(view1 -> {
            filemethod.vibrat_app(activity);
            if (filemethod.Network_Checker(activity)){
                filemethod.vipCode(activity,filemethod.vidPlayer);
                filemethod.is_it_backpress(activity,"no");

                // Name and link are saved before the counter check, so they are updated even when
                // the else branch opens nothing.
                SharedPreferences.Editor editor=activity.getSharedPreferences(ConstantFile.shared_pref_file_name,Context.MODE_PRIVATE).edit();
                editor.putString("vid_name",item.getName());
                editor.putString("vid_url",item.getLink());
                editor.apply();
                // When intClicks is 1, each click opens the player and calls reskin_showAds, with
                // no overridePendingTransition call.
                if (MenuActivity.intClicks == 1) {
                    Intent intent=new Intent(activity, mVideosPlayer.class);
                    activity.startActivity(intent);
                    MenuActivity.reskin_showAds();

                }else {
                    // Traced with intClicks 2 and clickNot 2: one click opens the player and
                    // raises clickNot to 3. The next click sees 3 > 2 and takes the else branch.
                    if (ConstantFile.clickNot<=MenuActivity.intClicks){
                        ConstantFile.clickNot++;
                        Intent intent=new Intent(activity, mVideosPlayer.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);

                    }
                    else {
                        // The counter restarts from clickNotx, and this click only calls
                        // reskin_showAds without opening the player.
                        ConstantFile.clickNot=ConstantFile.clickNotx;
                        MenuActivity.reskin_showAds();
                    }
                }

            } else {
                Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }


}
