/*
 * Drives the menu screen end to end: each test starts from the splash, lets it fetch a served
 * config and follows into MenuActivity. It then clicks entries, dialogs or the toolbar and checks
 * visibility, started intents, toasts and stored preferences. Config changes come from serveConfig
 * before menu() runs, because the splash reads the config inside menu(). Offline cases drop the
 * networks before or after the menu opens, which decides whether the whole menu stays hidden or
 * only a click is refused.
 */
package com.landavik.guidegmes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.landavik.guidegmes.activities.mMainActivity;
import com.landavik.guidegmes.others.Edit_Me;
import com.landavik.guidegmes.videos.mVideos;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppRun {
    /**
     * Store page prefix; the share text must contain it followed by the app's own package.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void showsTheEntriesAfterLoading() throws Exception {
        // The steps of menu() run one at a time so the hidden state can be checked between
        // following the menu and waiting out its loading delay.
        splash();
        MenuActivity menu = follow(MenuActivity.class);
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.scollview).getVisibility());
        idleFor(Edit_Me.menu_screen_loading);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.scollview).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fab_sharelayout).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.fab_gdprlayout).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.particles).getVisibility());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void closesUnderAnotherPackageName() throws Exception {
        // The field is changed before menu() so the splash stores it; the menu is then expected to
        // be finishing.
        serveConfig("Active_PackageName", "com.example.other");
        assertTrue(menu().isFinishing());
    }

    @Test
    public void showsBubblesWhenSnowIsOn() throws Exception {
        // This is set after useServer has turned snow off, and before menu(), so the menu sees it
        // when it is created.
        Edit_Me.animation_snow = "yes";
        assertEquals(View.VISIBLE, menu().findViewById(R.id.particles).getVisibility());
    }

    @Test
    public void reloadStartsTheMenuAgain() throws Exception {
        MenuActivity menu = menu();
        Toolbar toolbar = menu.findViewById(R.id.mtoolbar);
        // The reload item is found through the toolbar's menu and passed straight to
        // onOptionsItemSelected, without a real tap.
        menu.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.reloader));
        assertTrue(menu.isFinishing());
        assertEquals(MenuActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void contentEntriesOpenTheirScreensAndRememberThem() throws Exception {
        MenuActivity menu = menu();
        click(menu, R.id.fab_startlayout);
        assertEquals(mMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Each entry stores its own WhatsNext value, so the second click replaces the first:
        // to_niches, then to_videoList.
        assertEquals("to_niches", stored(menu, "WhatsNext"));
        click(menu, R.id.fab_videolayout);
        assertEquals(mVideos.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("to_videoList", stored(menu, "WhatsNext"));
    }

    @Test
    public void aSuspendedAppShowsTheUpdateDialog() throws Exception {
        // Fields come in key, value pairs, and both pairs go into the served Json_Data entry.
        serveConfig("App_suspended", "yes", "NewApp_package", "com.example.newguide");
        MenuActivity menu = menu();
        click(menu, R.id.fab_startlayout);
        // No screen starts; instead the update dialog appears, and its positive button opens the
        // market page of the new package.
        assertNull(nextStarted());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version is out", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please install the new version of this guide.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertEquals("market://details?id=com.example.newguide", nextStarted().getDataString());
    }

    @Test
    public void contentEntriesToastOffline() throws Exception {
        MenuActivity menu = menu();
        // Going offline after the menu is shown tests the entry's own connection check, not the
        // splash's.
        offline();
        click(menu, R.id.fab_videolayout);
        assertNull(nextStarted());
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheMenuStaysHidden() throws Exception {
        splash();
        // Here the network drops between the splash and the menu, so the menu stays invisible past
        // its loading delay and only a toast appears.
        offline();
        MenuActivity menu = follow(MenuActivity.class);
        idleFor(Edit_Me.menu_screen_loading);
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.scollview).getVisibility());
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        click(menu(), R.id.fab_sharelayout);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "com.landavik.guidegmes"));
    }

    /**
     * Opens the rate dialog, sets the stars, sends, and checks that the dialog closed; callers
     * then check the toast or intent.
     */
    private static void rate(MenuActivity menu, float stars) {
        click(menu, R.id.fab_ratelayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rate_ratingBar)).setRating(stars);
        dialog.findViewById(R.id.rate_send).performClick();
        idleFor(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateSendsHighRatingsToTheStore() throws Exception {
        MenuActivity menu = menu();
        // Three stars only shows the thanks toast, while four opens this app's store page.
        rate(menu, 3);
        assertNull(nextStarted());
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());
        rate(menu, 4);
        assertEquals("market://details?id=com.landavik.guidegmes", nextStarted().getDataString());
    }

    @Test
    public void privacyShowsThePolicy() throws Exception {
        click(menu(), R.id.fab_policylayout);
        my_policy policy = follow(my_policy.class);
        assertEquals(Edit_Me.GdprPolicy, shadowOf((WebView) policy.findViewById(R.id.policyweb)).getLastLoadedUrl());
    }

    @Test
    public void gdprAsksForConsentAndStoresTheChoice() throws Exception {
        // With GDPR on, the GDPR entry takes the share entry's place, and the consent form is
        // already open on the menu.
        serveConfig("Gdpr_activate", "yes");
        MenuActivity menu = menu();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fab_gdprlayout).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.fab_sharelayout).getVisibility());
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button stores non-personalized ads; reopening the form from the GDPR entry
        // and pressing positive switches the stored choice.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(100);
        assertEquals("show_Non_Personalized_Ads", stored(menu, "GdprView"));

        click(menu, R.id.fab_gdprlayout);
        form = ShadowAlertDialog.getLatestAlertDialog();
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertEquals("show_Personalized_Ads", stored(menu, "GdprView"));
    }

    /**
     * Waits until the recycler has laid out at least one row, because the list arrives from a
     * network request after the dialog opens.
     */
    private static RecyclerView appList(Dialog dialog, int list) throws InterruptedException {
        RecyclerView apps = dialog.findViewById(list);
        waitFor(() -> apps.getChildCount() > 0);
        return apps;
    }

    @Test
    public void moreAppsListsTheAppsAndOpensTheirStorePages() throws Exception {
        click(menu(), R.id.fab_morelayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView apps = appList(dialog, R.id.my_recycler_v);
        // The served data holds two apps, and the first row's RatingBar is expected to have five
        // stars.
        assertEquals(2, apps.getAdapter().getItemCount());
        TextView name = apps.getChildAt(0).findViewById(R.id.fftitle);
        assertEquals("Puzzle Guide", name.getText().toString());
        assertEquals(5, ((RatingBar) apps.getChildAt(0).findViewById(R.id.appStars)).getNumStars());
        // Clicking the name view, not the whole row, is what opens the store page for that app's
        // package.
        name.performClick();
        assertEquals("market://details?id=com.example.puzzleguide", nextStarted().getDataString());
        dialog.findViewById(R.id.bexit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAppListIsToldOfEachAppThatArrives() throws Exception {
        menu().findViewById(R.id.fab_morelayout).performClick();
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.my_recycler_v);
        int[] told = {0};
        // The observer is added before the request answers, so every inserted range is counted,
        // and two apps must arrive as two inserted items.
        apps.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });
        waitForRequest("tagmoreapps");
        assertEquals(2, told[0]);
    }

    @Test
    public void offlineARecycledAppRowDropsTheIconOfItsEarlierApp() throws Exception {
        click(menu(), R.id.fab_morelayout);
        RecyclerView apps = appList(ShadowDialog.getLatestDialog(), R.id.my_recycler_v);
        // Binding position 1 into the row that shows position 0 copies what recycling does.
        // Offline the new icon cannot arrive, so the first app's drawable must not be left behind.
        RecyclerView.ViewHolder row = apps.getChildViewHolder(apps.getChildAt(0));
        ImageView icon = row.itemView.findViewById(R.id.ffimg);
        waitFor(() -> icon.getDrawable() != null);
        Drawable firstAppsIcon = icon.getDrawable();
        offline();
        apps.getAdapter().onBindViewHolder(row, 1);
        assertEquals("Racing Guide", ((TextView) row.itemView.findViewById(R.id.fftitle)).getText().toString());
        assertNotSame(firstAppsIcon, icon.getDrawable());
    }

    @Test
    public void cancellingMoreAppsDropsTheRequest() throws Exception {
        menu().findViewById(R.id.fab_morelayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sleep gives the request time to start before cancel is pressed.
        Thread.sleep(300);
        dialog.findViewById(R.id.bcancel).performClick();
        assertFalse(AndroidNetworking.isRequestRunning("tagmoreapps"));
        idleFor(500);
        assertFalse(dialog.isShowing());
        // After cancelling, the list must stay empty even once the response would have had time to
        // arrive.
        assertEquals(0, ((RecyclerView) dialog.findViewById(R.id.my_recycler_v)).getAdapter().getItemCount());
    }

    @Test
    public void backOffersTheExitDialog() throws Exception {
        MenuActivity menu = menu();
        // Back opens the exit dialog with its own app list instead of closing; cancelling it
        // leaves the menu open.
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView apps = appList(dialog, R.id.my_recycler_vexit);
        assertEquals("Farm Guide", ((TextView) apps.getChildAt(0).findViewById(R.id.fftitle)).getText().toString());
        dialog.findViewById(R.id.bcancelexit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
    }
}
