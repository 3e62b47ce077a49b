/*
 * Plays one video whose title and URL were saved in shared preferences, and keeps the screen on
 * while this screen is shown. Playback starts in onPostResume, which runs playDefault only when
 * filemethod.Network_Checker returns true. onPause stores the current position in the position
 * field, and playDefault seeks to it on the next resume. The progress bar is hidden once the video
 * is prepared or fails, and the window goes fullscreen in landscape.
 */
package com.landavik.guidegmes.videos;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.landavik.guidegmes.R;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.filemethod;

public class mVideosPlayer extends Activity {


    VideoView mVideoView;
    String v_title, v_link;
    ProgressBar progressB;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vide_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both values fall back to "default" when their keys have never been written.
        SharedPreferences getData = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        v_title = getData.getString("vid_name", "default");
        v_link = getData.getString("vid_url", "default");

        mVideoView = findViewById(R.id.vid_video);
        progressB = findViewById(R.id.vid_prog);

    }

    /**
     * This runs on every resume, so the URI, the media controller and the listeners are set again
     * each time.
     */
    private void playDefault() {
        mVideoView.setVideoURI(Uri.parse(v_link));
        // Returning to the screen goes on from where onPause left the video.
        mVideoView.seekTo(position);
        MediaController mc = new MediaController(this);
        mc.setAnchorView(mVideoView);
        mVideoView.setMediaController(mc);
        mVideoView.start();

        mVideoView.setOnCompletionListener(mediaPlayer -> Toast.makeText(mVideosPlayer.this, "Video Is Finished", Toast.LENGTH_SHORT).show());
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            Toast.makeText(mVideosPlayer.this, "Video is Playing....", Toast.LENGTH_LONG).show();
            progressB.setVisibility(View.GONE);
        });
        // Returning false lets VideoView go on to call the completion listener too, so an error
        // can also show "Video Is Finished".
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(mVideosPlayer.this, "Error", Toast.LENGTH_SHORT).show();
            progressB.setVisibility(View.GONE);
            return false;
        });

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (filemethod.Network_Checker(getApplicationContext())) {
            playDefault();
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is in milliseconds, so a pause at 42 seconds resumes with seekTo(42000). It
        // starts at 0, so the first playback begins at the start.
        position = mVideoView.getCurrentPosition();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape and portrait leave the fullscreen flag unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        filemethod.is_it_backpress(this, ConstantFile.trueeValue);
        finish();
    }

}
