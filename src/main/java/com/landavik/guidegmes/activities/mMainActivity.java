/*
 * Shows the top-level list of guides fetched from the remote JSON feed, each row carrying a name,
 * section, category, icon and image. onCreate finds the views and, only when the network is
 * reachable, starts the download. The nested helper fills the list the adapter shows as the
 * response arrives. Back cancels the tagged request and then closes the screen or shows an ad,
 * using the same shared counters as the category screen.
 */
package com.landavik.guidegmes.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.R;
import com.landavik.guidegmes.items.items_guide;
import com.landavik.guidegmes.mAdapter.cAdapter;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.Edit_Me;
import com.landavik.guidegmes.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mMainActivity extends Activity {
    ArrayList<items_guide> arrayList=new ArrayList<>();
    cAdapter adapter;
    ListView mListV;
    ProgressBar mProgBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);
        id_list();
        if(filemethod.Network_Checker(getApplicationContext())){
            filemethod.ads_player(this);
            load_data();
        }else{
            Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
        }
    }
    private void load_data(){
        // The list is still empty here; the adapter must be set right after, since the callback
        // notifies listView's adapter for each row.
        arrayList=new intent_Context(this).retrieve(mListV,mProgBar);
        adapter=new cAdapter(this,arrayList);
        mListV.setAdapter(adapter);
    }
    static class intent_Context {
        final Activity cc;
        intent_Context(Activity activity){
            cc=activity;
        }
        /**
         * listView's adapter is notified of each row added.
         */
        ArrayList<items_guide> retrieve(ListView listView, final ProgressBar progBar){
            final ArrayList<items_guide> dData = new ArrayList<>();

            progBar.setVisibility(View.VISIBLE);
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag("tagmain").build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response)
                {
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(response));
                        // Unlike the category screen, the array key is fixed in ConstantFile
                        // rather than read from preferences.
                        JSONArray entries = obj.getJSONArray(ConstantFile.var_guideArray);
                        for (int i = 0; i < entries.length(); i++) {
                            JSONObject c = entries.getJSONObject(i);
                            String name = c.getString(ConstantFile.var_guideTitle);
                            // Any missing key here throws into the catch below, which stops the
                            // loop and shows "jError"; earlier rows remain.
                            String section = c.getString("section");
                            String cat = c.getString("category");
                            String icon = c.getString(ConstantFile.var_guideIcon);
                            String image = c.getString(ConstantFile.var_guideImage);
                            // Only five fields are set; the text and extra image fields stay unset
                            // on these rows.
                            items_guide items=new items_guide();
                            items.setName(name);
                            items.setCategory(cat);
                            items.setSection(section);
                            items.setIcon(icon);
                            items.setImage(image);

                            dData.add(items);
                            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                        }
                        // Runs only after every entry parsed, so the bar stays visible until the
                        // whole list is built or an error ends it.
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
    }
    @Override
    public void onBackPressed() {
        filemethod.is_it_backpress(this, ConstantFile.trueeValue);
        // Cancels the feed request before onback_ads may finish the activity.
        filemethod.networkingkiller("tagmain");
        onback_ads();
    }
    private void onback_ads() {
        // Same branching as the category screen; back_clickNot lives in ConstantFile, so presses
        // on either screen advance the same count.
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
