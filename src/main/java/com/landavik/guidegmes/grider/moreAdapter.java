/*
 * Fills grid cells inflated from ff_cat_item with app entries: each cell shows a name in a shared
 * typeface, a yellow-tinted rating bar and an image loaded through Glide. Tapping the name opens
 * that app's store page, but only when the network check passes; otherwise a toast is shown. The
 * adapter keeps the caller's list by reference, so the item count and contents follow whatever
 * that list holds at bind time.
 */
package com.landavik.guidegmes.grider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.R;
import com.landavik.guidegmes.others.filemethod;

import java.util.List;

public class moreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Every element must be a holiday, because onBindViewHolder casts each one without checking.
     */
    List<Object> listRecyclerItem;

    public moreAdapter(Context context, List<Object> listRecyclerItem) {
        this.context = context;
        this.listRecyclerItem = listRecyclerItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ff_cat_item, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A non-holiday element here throws ClassCastException during binding.
        final holiday item = (holiday) listRecyclerItem.get(position);
        itemViewHolder.name.setText(item.getName());
        itemViewHolder.name.setTypeface(MenuActivity.mfontbtn);
        // getStars must hold an integer string such as "4", or parseInt throws
        // NumberFormatException. The value sets how many stars the bar draws, not a rating value.
        int stars = Integer.parseInt(item.getStars());
        itemViewHolder.ratingBar.setNumStars(stars);
        itemViewHolder.ratingBar.getProgressDrawable().setColorFilter(Color.parseColor("#FBE525"),PorterDuff.Mode.SRC_ATOP);
        // The listener captures this position's item, so rebinding a recycled holder replaces it
        // with the new item's package.
        itemViewHolder.name.setOnClickListener(v -> {
            filemethod.vibrat_launcher(context);
            if (filemethod.Network_Checker(context)) {
                // The market: scheme opens a store app. If no app handles it, the catch retries
                // with the https store page for the same package, which a browser can open.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ item.getPackge()));
                try {
                    context.startActivity(viewIntent);
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + item.getPackge())));
                }
            } else
                Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show();
        });

        // With DiskCacheStrategy.ALL, Glide caches both the fetched data and the decoded result on
        // disk. R.drawable.ic_holder replaces the image when loading fails.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // With no network the image is never requested; a recycled holder's earlier request is
        // cleared and it shows the error drawable with no progress bar, as a failed load would.
        if (filemethod.Network_Checker(context)) {
            Glide.with(context).asBitmap()
                    .load(item.getImage())
                    .apply(options).addListener(new RequestListener<Bitmap>() {
                // Both callbacks hide the spinner and return false. Returning false lets Glide
                // still put the bitmap or the error drawable into img itself.
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    itemViewHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    itemViewHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(itemViewHolder.img);
        } else {
            Glide.with(context).clear(itemViewHolder.img);
            itemViewHolder.img.setImageResource(R.drawable.ic_holder);
            itemViewHolder.progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return listRecyclerItem.size();
    }

    /**
     * Looks up each child view once per inflated cell, so rebinding a recycled cell skips
     * findViewById.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView img;
        ProgressBar progressBar;
        RatingBar ratingBar;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.fftitle);
            img = itemView.findViewById(R.id.ffimg);
            progressBar = itemView.findViewById(R.id.ffprog);
            ratingBar = itemView.findViewById(R.id.appStars);
        }
    }
}
