/*
 * Shows a list of videos fetched as JSON from Edit_Me.file_Link, and handles reloading and back
 * navigation. onCreate binds the views and then, when filemethod.Network_Checker returns true,
 * calls load_data. load_data gets a list from intent_Context.retrieve and wraps it in a
 * videoAdapter on mListV. retrieve returns that list empty, and its request callback fills it
 * later, so the adapter and the callback share the same list object. Back presses pass the request
 * tag "tagvideo" to filemethod.networkingkiller, then choose between finishing and showing ads
 * using counters held in MenuActivity and ConstantFile.
 */
package com.landavik.guidegmes.videos;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.R;
import com.landavik.guidegmes.items.items_video;
import com.landavik.guidegmes.mAdapter.videoAdapter;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.Edit_Me;
import com.landavik.guidegmes.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mVideos extends AppCompatActivity {


    ListView mListV;
    videoAdapter adapter;
    Toolbar toolbar;
    ProgressBar mProgBar;
    /**
     * load_data replaces this with the list that retrieve returns, and that replacement is the
     * object the adapter and the callback share.
     */
    ArrayList<items_video> arrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vide_main);

        toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);

        id_list();
        // Without a connection no request is made and the list stays empty, with only a toast
        // shown.
        if (filemethod.Network_Checker(getApplicationContext())) {
            filemethod.ads_player(this);
            load_data();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

    }

    private void load_data() {
        // The list is filled asynchronously once the request completes
        arrayList = new intent_Context(this).retrieve(mListV, mProgBar);
        // The adapter wraps the same list object that the request callback fills later, so it
        // starts out empty and is notified of each item.
        adapter = new videoAdapter(this, arrayList);
        mListV.setAdapter(adapter);

        AndroidNetworking.enableLogging();
    }

    private void id_list() {
        mListV = findViewById(R.id.myListView);
        mProgBar = findViewById(R.id.justprogr);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Reload finishes this screen and starts it again with its own intent, so onCreate runs
        // again and sends a fresh request.
        if (id == R.id.reloader) {
            filemethod.vibrat_launcher(getApplicationContext());
            finish();
            startActivity(getIntent());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        filemethod.is_it_backpress(this, ConstantFile.trueeValue);
        // This is the same tag string that retrieve attaches to its request.
        filemethod.networkingkiller("tagvideo");
        onback_ads();
    }

    private void onback_ads() {
        // A value of 1 always finishes this screen and shows ads. Any other value goes through the
        // back_clickNot counter below.
        if (MenuActivity.intClicks_onback == 1) {
            finish();
            MenuActivity.reskin_showAds();
        } else {
            // Example: with intClicks_onback at 3 and back_clickNot at 3, the counter becomes 4
            // and the screen finishes. On the next back press 4 > 3, so the counter is reset and
            // ads are shown without finishing this screen.
            if (ConstantFile.back_clickNot <= MenuActivity.intClicks_onback) {
                ConstantFile.back_clickNot = ConstantFile.back_clickNot + 1;
                finish();
                overridePendingTransition(R.anim.face_in, R.anim.face_out);
            } else {
                ConstantFile.back_clickNot = ConstantFile.back_clickNotx;
                MenuActivity.reskin_showAds();
            }
        }

    }


    static class intent_Context {

        final Activity activity;

        intent_Context(Activity mainactivity) {
            this.activity = mainactivity;

        }

        /**
         * Returns the list right away while the network callback fills it later on the main
         * thread, notifying listView's adapter of each item.
         */
        ArrayList<items_video> retrieve(ListView listView, ProgressBar progBar) {

            // This list is returned before the request completes. The listener closes over it, so
            // items added in onResponse land in the list the adapter already holds.
            ArrayList<items_video> arr = new ArrayList<>();
            progBar.setVisibility(View.VISIBLE);

            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag("tagvideo")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                JSONObject jsonObject2 = new JSONObject(String.valueOf(response));
                                // A response without this array key throws JSONException here,
                                // which hides the progress bar and shows the "jError" toast.
                                JSONArray jsonarray = jsonObject2.getJSONArray(ConstantFile.var_videoArray);

                                // Each entry needs a title, an image and a link. getString throws
                                // if any of them is missing, which stops the loop, keeps the items
                                // already added, and goes to the catch block.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);

                                    String name = jsonobject.getString(ConstantFile.var_videoTitle);
                                    String img = jsonobject.getString(ConstantFile.var_videoImage);
                                    String link = jsonobject.getString(ConstantFile.var_videoLink);
                                    items_video items = new items_video();

                                    items.setName(name);
                                    items.setImage(img);
                                    items.setLink(link);
                                    arr.add(items);
                                    ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();

                                }
                                // This is reached only after every entry has parsed, and an empty
                                // array still shows "Playlist Is Ready".
                                progBar.setVisibility(View.GONE);
                                filemethod.mToast(activity, "Playlist Is Ready");
                            } catch (JSONException e) {
                                progBar.setVisibility(View.GONE);
                                filemethod.mToast(activity, "jError");
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            progBar.setVisibility(View.GONE);
                            filemethod.mToast(activity, "Error");
                        }
                    });


            return arr;

        }

    }
}
