/*
 * Robolectric tests of when and where the app shows ads. They cover interstitials on list clicks
 * and back presses, the turn order of interstitial networks, and the non-personalized flag on the
 * AdMob request. They also cover banner containers and the native slot. A test may change served
 * config values with serveConfig before opening screens, and it tells which network acted by the
 * toasts the ad code shows. nextStarted yields the next started intent, or null when none is
 * waiting, so an assertNull shows that an ad held back a screen.
 */
package com.landavik.guidegmes.interstitals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.landavik.guidegmes.AppRun;
import com.landavik.guidegmes.MenuActivity;
import com.landavik.guidegmes.R;
import com.landavik.guidegmes.activities.DetailActivity;
import com.landavik.guidegmes.activities.mCustom;
import com.landavik.guidegmes.activities.mMainActivity;
import com.landavik.guidegmes.others.Edit_Me;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends AppRun {

    /** The ad code's toasts tell which network showed. */
    @Before
    public void showAdToasts() {
        Edit_Me.toast_notification = "yes";
    }

    /** Clicks the first guide section, the one that opens a category. */
    private static void clickCategory(mMainActivity sections) {
        // Resetting first makes showedToast reflect only the toasts from this click.
        ShadowToast.reset();
        clickRow(sections.findViewById(R.id.myListView), 0);
    }

    @Test
    public void everyClickShowsAnAdWhenTheCountIsOne() throws Exception {
        // With a count of one, the first click is expected both to start the category and to show
        // an AdMob interstitial, with no further intent queued.
        serveConfig("ClicksTo_showAd", "1");
        mMainActivity sections = sections();
        clickCategory(sections);
        assertEquals(mCustom.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("admob Interstitial Loaded"));
        assertNull(nextStarted());
    }

    @Test
    public void theClickPastTheCountShowsAnAdThenOpensTheChosenScreen() throws Exception {
        // With the served defaults, the first click opens the category with no ad and the second
        // shows an ad and still opens it. The third click opens it with no ad again, so the count
        // starts over after each ad.
        mMainActivity sections = sections();
        clickCategory(sections);
        assertEquals(mCustom.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(ShadowToast.showedToast("admob Interstitial Loaded"));

        clickCategory(sections);
        assertTrue(ShadowToast.showedToast("admob Interstitial Loaded"));
        assertEquals(mCustom.class.getName(), nextStarted().getComponent().getClassName());
        clickCategory(sections);
        assertEquals(mCustom.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(ShadowToast.showedToast("admob Interstitial Loaded"));
    }

    @Test
    public void withNoAdReadyTheChosenScreenOpensAtOnce() throws Exception {
        // An empty AdMob interstitial id leaves no ad loaded. The click that would show one
        // therefore toasts "not yet" and opens the screen at once.
        serveConfig("Admob_interstitial", "");
        mMainActivity sections = sections();
        clickCategory(sections);
        // Takes the first click's intent off the queue, so the next check sees only the second
        // click's intent.
        nextStarted();
        clickCategory(sections);
        assertTrue(ShadowToast.showedToast("admob Interstitial not yet"));
        assertEquals(mCustom.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backPressesPastTheCountShowAnAdAndStay() throws Exception {
        mMainActivity sections = sections();
        clickCategory(sections);
        mCustom category = follow(mCustom.class);
        category.onBackPressed();
        assertTrue(category.isFinishing());

        ShadowToast.reset();
        // This back press on the sections screen is past the count, so an ad shows and the screen
        // stays open. idleFor lets the posted ad callbacks run first.
        sections.onBackPressed();
        idleFor(100);
        assertFalse(sections.isFinishing());
        assertTrue(ShadowToast.showedToast("admob Interstitial Loaded"));
        assertNull(nextStarted());
    }

    @Test
    public void theInterstitialsTakeTurns() throws Exception {
        menu();
        // Four calls are expected to go AdMob, Facebook, Unity, then AdMob again, so the rotation
        // has three steps and wraps around.
        String[] turns = {"admob Interstitial Loaded", "facebook Interstitial Loaded", "unity Interstitial is closed", "admob Interstitial Loaded"};
        for (String turn : turns) {
            ShadowToast.reset();
            MenuActivity.reskin_showAds();
            idleFor(100);
            assertTrue(turn, ShadowToast.showedToast(turn));
        }
    }

    @Test
    public void afterAMenuReloadAUnityAdOpensTheChosenScreenOnce() throws Exception {
        // Unity is made the first interstitial and the menu is reloaded. idleFor waits out the
        // menu's loading delay before the start button is clicked.
        serveConfig("Ad__1__Interstitial", "unity");
        MenuActivity menu = menu();
        Toolbar toolbar = menu.findViewById(R.id.mtoolbar);
        menu.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.reloader));
        menu = follow(MenuActivity.class);
        idleFor(Edit_Me.menu_screen_loading);
        click(menu, R.id.fab_startlayout);
        mMainActivity sections = follow(mMainActivity.class);
        list(sections);
        clickCategory(sections);
        nextStarted();
        clickCategory(sections);
        assertTrue(ShadowToast.showedToast("unity Interstitial is closed"));
        assertEquals(mCustom.class.getName(), nextStarted().getComponent().getClassName());
        // Only one intent follows the Unity ad's close, so the chosen screen is not opened twice.
        assertNull(nextStarted());
    }

    @Test
    public void aNonPersonalizedChoiceMarksTheAdmobRequest() throws Exception {
        serveConfig("Gdpr_activate", "yes");
        MenuActivity menu = menu();
        // Before any consent choice, the request carries no AdMob extras. Pressing the dialog's
        // negative button is expected to put npa = "1" on the request used for the next
        // interstitial.
        assertNull(AdmobInterstitals.adRequest.getNetworkExtrasBundle(AdMobAdapter.class));
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MenuActivity.reskin_showAds();
        idleFor(100);
        assertEquals("1", AdmobInterstitals.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    /**
     * The stub ad views are TextViews that read "Ad" once loaded, so the first child's text shows
     * which container received the ad.
     */
    private static String adText(ViewGroup container) {
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void bannersGoIntoTheirNetworksContainers() throws Exception {
        // serveConfig is called before each sections() call, so the screen it returns reads the
        // new value. AdMob and Unity banners share AdFramebanner, Facebook uses AdFrameFbbanner,
        // and disabling banners leaves the frame empty.
        ViewGroup frame = sections().findViewById(R.id.AdFramebanner);
        assertEquals("Ad", adText(frame));

        serveConfig("Ad__X__Banner", "facebook");
        ViewGroup linear = sections().findViewById(R.id.AdFrameFbbanner);
        assertEquals("Ad", adText(linear));

        serveConfig("Ad__X__Banner", "unity");
        frame = sections().findViewById(R.id.AdFramebanner);
        assertEquals("Ad", adText(frame));

        serveConfig("Enable_banner", "no");
        frame = sections().findViewById(R.id.AdFramebanner);
        assertEquals(0, frame.getChildCount());
    }

    private static DetailActivity detail() throws Exception {
        clickRow(list(category()), 0);
        return follow(DetailActivity.class);
    }

    @Test
    public void theDetailShowsTheChosenNativeAdOrHidesItsSlot() throws Exception {
        // A Facebook native ad is expected to go into AdFrameNativeFb. After the AdMob native id
        // is cleared, and again when natives are disabled, the whole nativelayout slot is expected
        // hidden.
        serveConfig("Ad__X__Native", "facebook");
        DetailActivity detail = detail();
        assertEquals("Ad", adText(detail.findViewById(R.id.AdFrameNativeFb)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nativelayout).getVisibility());

        serveConfig("Admob_native", "");
        assertEquals(View.GONE, detail().findViewById(R.id.nativelayout).getVisibility());

        serveConfig("Enable_native", "no");
        assertEquals(View.GONE, detail().findViewById(R.id.nativelayout).getVisibility());
    }
}
