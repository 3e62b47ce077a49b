/*
 * Robolectric test of the video path: from the menu's video button, to the list of videos, to a
 * tap on a row, to the player screen. The player's VideoView is driven through its Robolectric
 * shadow. Firing the prepared, completion and error listeners by hand takes the place of real
 * playback, and each is expected to leave its own toast.
 */
package com.landavik.guidegmes.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.landavik.guidegmes.AppRun;
import com.landavik.guidegmes.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class VideosTest extends AppRun {

    @Test
    public void aVideoRowPlaysItsVideo() throws Exception {
        click(menu(), R.id.fab_videolayout);
        ListView list = toldOfRows(mVideos.class, "tagvideo");
        assertEquals(2, list.getChildCount());
        assertEquals("Boss Fight", ((TextView) list.getChildAt(1).findViewById(R.id.videotitle)).getText().toString());

        // The row view is clicked directly, and idleFor lets the click's posted work start the
        // player screen.
        list.getChildAt(1).performClick();
        idleFor(100);
        mVideosPlayer player = follow(mVideosPlayer.class);
        VideoView video = player.findViewById(R.id.vid_video);
        ShadowVideoView shown = shadowOf(video);
        // Only the ending of the URI is matched, so the check holds for any base address the video
        // list supplies.
        assertTrue(shown.getVideoURIString().endsWith("/boss.mp4"));
        assertEquals(ShadowVideoView.START, shown.getCurrentVideoState());

        // null is passed as the MediaPlayer, so these listeners must not use their player
        // argument. The error call passes what = 1 and extra = 0.
        shown.getOnPreparedListener().onPrepared(null);
        assertEquals("Video is Playing....", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, player.findViewById(R.id.vid_prog).getVisibility());
        shown.getOnCompletionListener().onCompletion(null);
        assertEquals("Video Is Finished", ShadowToast.getTextOfLatestToast());
        shown.getOnErrorListener().onError(null, 1, 0);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }
}
