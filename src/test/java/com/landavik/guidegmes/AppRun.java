package com.landavik.guidegmes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.androidnetworking.AndroidNetworking;
import com.bumptech.glide.Glide;
import com.landavik.guidegmes.activities.mCustom;
import com.landavik.guidegmes.activities.mMainActivity;
import com.landavik.guidegmes.others.ConstantFile;
import com.landavik.guidegmes.others.Edit_Me;

import configserver.ConfigServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** Runs the app the way a user does: from launcher_, against the stubs/ config server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppRun {
    /**
     * Started once for the whole run and never stopped; stopServers stops only the per-test
     * servers made by serveRaw.
     */
    private static ConfigServer server;
    private final List<ConfigServer> configServers = new ArrayList<>();

    /**
     * Points the app at the served config, with the app's settings as shipped. The menu's bubbles
     * view runs a TimeAnimator while attached, so frames come only as the clock is advanced.
     */
    @Before
    public void useServer() throws Exception {
        if (server == null) {
            server = ConfigServer.start();
        }
        // Edit_Me and ConstantFile are static and outlive a test, so each test resets what an
        // earlier one changed, such as animation_snow.
        Edit_Me.file_Link = server.base + "config.json";
        Edit_Me.toast_notification = Edit_Me.animation_snow = "no";
        ConstantFile.clickNot = ConstantFile.clickNotx;
        ConstantFile.back_clickNot = ConstantFile.back_clickNotx;
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServers() {
        configServers.forEach(ConfigServer::stop);
        // Drops the Glide instance so the next test starts with none of this test's loaded images.
        Glide.tearDown();
    }

    /** Serves a copy of stubs/www whose config has these Json_Data fields changed (key, value, ...). */
    protected void serveConfig(String... fields) throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File("stubs/www/config.json").toPath()), StandardCharsets.UTF_8));
        JSONObject data = config.getJSONArray("Json_Data").getJSONObject(0);
        // Fields come in key, value pairs, and an odd count throws at fields[i + 1]. Only the
        // first Json_Data entry changes.
        for (int i = 0; i < fields.length; i += 2) {
            data.put(fields[i], fields[i + 1]);
        }
        serveRaw(config.toString());
    }

    /** Serves a copy of stubs/www whose config.json is this text. */
    protected void serveRaw(String body) throws Exception {
        Path dir = Files.createTempDirectory("www");
        // Paths are relative to the working directory. The copy leaves stubs/www itself unchanged
        // for other tests.
        for (File file : new File("stubs/www").listFiles()) {
            Files.copy(file.toPath(), dir.resolve(file.getName()));
        }
        Files.write(dir.resolve("config.json"), body.getBytes(StandardCharsets.UTF_8));
        ConfigServer configServer = new ConfigServer(dir);
        configServers.add(configServer);
        // From here this test's fetches go to the new server; the shared one still serves
        // stubs/www as is.
        Edit_Me.file_Link = configServer.base + "config.json";
    }

    protected static String missingFile() {
        return server.base + "missing.json";
    }

    protected static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** Lets time pass on the main looper a frame at a time, so that layout passes happen as on a device. */
    protected static void idleFor(long millis) {
        // Steps of 16 ms, about one frame. The last step is shorter, so idleFor(40) runs 16, 16
        // and 8.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - passed)));
        }
    }

    /** Lets the main looper run until what arrives from network and image threads makes cond true. */
    protected static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Real sleeps let network and image threads work. 500 rounds of 20 ms sleep cap the wait
        // near 10 s of real time.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            idleFor(20);
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** Waits for the requests under a tag to answer. */
    protected static void waitForRequest(String tag) throws InterruptedException {
        waitFor(() -> !AndroidNetworking.isRequestRunning(tag));
        // The answer's callbacks are delivered on the main looper, so it runs a little longer
        // after the request ends.
        idleFor(100);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that the app started last, as the system would. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        Intent next = nextStarted();
        assertNotNull("no screen started", next);
        // Checks the class name before building, so the wrong screen fails here rather than later.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idleFor(100);
        return activity;
    }

    /** The splash: past its 800 ms delay it fetches the config, then checks it 1500 ms later. */
    protected static launcher_ splash() throws InterruptedException {
        launcher_ splash = Robolectric.buildActivity(launcher_.class).setup().get();
        idleFor(800);
        waitForRequest("tagspl");
        idleFor(1500);
        return splash;
    }

    /** From launcher_ to the menu, shown after its loading delay. */
    protected static MenuActivity menu() throws Exception {
        splash();
        MenuActivity menu = follow(MenuActivity.class);
        idleFor(Edit_Me.menu_screen_loading);
        return menu;
    }

    protected static String stored(Context context, String key) {
        return context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).getString(key, null);
    }

    /** Waits for a screen's list to fill and lays it out. */
    protected static ListView list(Activity screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.myListView);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.justprogr).getVisibility());
        return list;
    }

    /**
     * Opens the list screen that the app started last, watching its list's adapter from before the
     * request can answer: the list must be told of the rows that arrive, or a device's next layout
     * of it fails.
     */
    protected static ListView toldOfRows(Class<? extends Activity> screen, String tag) throws InterruptedException {
        // Only create() runs here, so the observer is registered before the later lifecycle steps
        // and before any answer reaches the list.
        ActivityController<? extends Activity> opening = Robolectric.buildActivity(screen, nextStarted()).create();
        ListView list = opening.get().findViewById(R.id.myListView);
        // An array, so the anonymous observer can count.
        int[] told = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0]++;
            }
        });
        opening.start().postCreate(null).resume().visible();
        waitForRequest(tag);
        assertTrue("the list was not told of its rows", told[0] > 0);
        return list;
    }

    protected static void clickRow(ListView list, int row) {
        // getChildAt counts laid-out rows from the first visible one, so row must be on screen.
        list.getChildAt(row).performClick();
        idleFor(100);
    }

    /** From the menu's Start entry to the guide sections, listed. */
    protected static mMainActivity sections() throws Exception {
        click(menu(), R.id.fab_startlayout);
        mMainActivity sections = follow(mMainActivity.class);
        list(sections);
        return sections;
    }

    /** From the first guide section to its category. */
    protected static mCustom category() throws Exception {
        clickRow(list(sections()), 0);
        return follow(mCustom.class);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleFor(100);
    }
}
