/*
 * Checks the splash screen's config step: it fetches the served config, stores its fields in
 * shared preferences, and opens the menu when the stored checker value matches. Each test varies
 * the served file, its address or the network, then reads the preferences, the next started intent
 * and the latest toast.
 */
package com.landavik.guidegmes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.androidnetworking.AndroidNetworking;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.Edit_Me;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppRun {
    /**
     * Toast expected whenever the config cannot be used: a changed checker, a missing field or a
     * failed fetch.
     */
    private static final String ERROR = "Error, Please try again with Internet";

    /**
     * The same preference file that the app writes the config into.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
    }

    @Test
    public void storesTheConfigAndOpensTheMenu() throws Exception {
        launcher_ splash = splash();
        SharedPreferences prefs = prefs();
        assertEquals("dont_change_this", prefs.getString(ConstantFile.string_json_check, null));
        assertEquals("admob", prefs.getString(ConstantFile.string_Ad__1, null));
        assertEquals("unity", prefs.getString(ConstantFile.string_Ad__3, null));
        assertEquals("1000001", prefs.getString(ConstantFile.string_unity_id, null));
        // Only the ending is checked, so the assertion does not depend on the served base address.
        assertTrue(prefs.getString(ConstantFile.string_slider_16, "").endsWith("green.png"));
        assertEquals(MenuActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anotherCheckerValueStaysWithAnError() throws Exception {
        serveConfig("Json_Checker", "changed");
        launcher_ splash = splash();
        // The changed checker is still stored, so storing happens first and the check blocks only
        // the move to the menu.
        assertEquals("changed", prefs().getString(ConstantFile.string_json_check, null));
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConfigWithAMissingFieldStoresNothing() throws Exception {
        // The Json_Data entry holds only the checker, and not even that field gets stored.
        serveRaw("{\"Json_Data\":[{\"Json_Checker\":\"dont_change_this\"}]}");
        splash();
        assertNull(prefs().getString(ConstantFile.string_json_check, null));
        assertNull(nextStarted());
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFetchGoesOnWithTheConfigStoredBefore() throws Exception {
        Edit_Me.file_Link = missingFile();
        splash();
        assertNull(nextStarted());
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());

        // With the checker already stored, the second splash still fails its fetch but opens the
        // menu.
        prefs().edit().putString(ConstantFile.string_json_check, "dont_change_this").apply();
        splash();
        assertEquals(MenuActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void offlineOnlyToasts() throws Exception {
        offline();
        Robolectric.buildActivity(launcher_.class).setup();
        // Past both splash delays no request is running and no screen has opened; only the offline
        // toast shows.
        idleFor(3000);
        assertFalse(AndroidNetworking.isRequestRunning("tagspl"));
        assertNull(nextStarted());
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theApplicationToastsOffline() {
        offline();
        ShadowToast.reset();
        // Calling the application's onCreate directly reruns its start-up check against the
        // disconnected networks.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }
}
