/*
 * Robolectric tests that walk the guide's screens: from the section list into a category and its
 * detail, and into the image slider. Each test builds its screen through helpers inherited from
 * AppRun, then drives it with row clicks, button clicks and menu selections. The checks cover row
 * titles, the values each click stores, which screen starts next and what the views show. waitFor
 * polls for conditions that only settle after the screen is first shown. The texts and counts are
 * fixed here, so they must match the data the helpers load.
 */
package com.landavik.guidegmes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.landavik.guidegmes.AppRun;
import com.landavik.guidegmes.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GuideTest extends AppRun {

    /**
     * getChildAt on a ListView counts only the laid-out rows, so the row must be on screen; for
     * any other row it returns null and this throws.
     */
    private static String rowTitle(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void sectionsListTheGuideAndOpenTheirScreens() throws Exception {
        mMainActivity sections = sections();
        ListView list = list(sections);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Beginner Tips", rowTitle(list, 0));
        assertEquals("Skins Gallery", rowTitle(list, 1));

        // Tapping the first section is expected to store its category name, header image and
        // next-screen key under these names, and then open the category screen.
        clickRow(list, 0);
        assertEquals("Beginner", stored(sections, "ArrayCategory"));
        assertTrue(stored(sections, "BigImg").endsWith("purple.png"));
        assertEquals("to_custom", stored(sections, "WhatsNext"));
        follow(mCustom.class);

        // The second section stores to_slider instead, so it leads to the slider rather than a
        // category.
        clickRow(list, 1);
        assertEquals("to_slider", stored(sections, "WhatsNext"));
        follow(slider_activity.class);
    }

    @Test
    public void aCategoryListsItsArrayAndOpensTheDetail() throws Exception {
        mCustom category = category();
        ListView list = list(category);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("First Steps", rowTitle(list, 0));
        ImageView header = category.findViewById(R.id.imgbig);
        // The header image is filled in after the screen opens, so the test polls until the centre
        // pixel of its bitmap matches the expected colour.
        waitFor(() -> {
            Bitmap shown = ((BitmapDrawable) header.getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.rgb(0x6A, 0x1B, 0x9A);
        });

        // Tapping row 1 is expected to store that entry's title and detail text before the detail
        // screen is opened.
        clickRow(list, 1);
        assertEquals("Controls", stored(category, "title"));
        assertEquals("Tap to jump, hold to run.", stored(category, "detail"));
        assertEquals("to_detail", stored(category, "WhatsNext"));
        follow(DetailActivity.class);
    }

    @Test
    public void theDetailShowsItsTextsAndImagesAndHidesEmptyOnes() throws Exception {
        // Row 0 ("First Steps") fills the detail screen; its fourth and eighth texts are expected
        // hidden, while the first image stays visible.
        clickRow(list(category()), 0);
        DetailActivity detail = follow(DetailActivity.class);
        assertEquals("First Steps", ((Button) detail.findViewById(R.id.btxtbtxt)).getText().toString());
        assertEquals("Start in the tutorial area.", ((TextView) detail.findViewById(R.id.webVi)).getText().toString());
        assertEquals("Save often.", ((TextView) detail.findViewById(R.id.webVi3)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.webVi4).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.webVi8).getVisibility());
        // imag_8 is polled for rather than checked once, because it only becomes hidden after the
        // first layout; by then imag_4 is expected hidden as well.
        waitFor(() -> detail.findViewById(R.id.imag_8).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.imag_4).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imag_1).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nativelayout).getVisibility());
        // The native ad frame is expected to hold exactly one child view.
        assertEquals(1, ((FrameLayout) detail.findViewById(R.id.AdFrameNative)).getChildCount());

        Toolbar toolbar = detail.findViewById(R.id.mtoolbar);
        // Choosing the reload item is expected to finish this detail screen and start a fresh
        // DetailActivity.
        detail.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.reloader));
        assertTrue(detail.isFinishing());
        assertEquals(DetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theListsAreToldOfTheRowsThatArrive() throws Exception {
        // The test starts from the menu's start button. toldOfRows takes each screen class and its
        // tag string and returns that screen's list. The category reached this way is expected to
        // show two rows.
        click(menu(), R.id.fab_startlayout);
        clickRow(toldOfRows(mMainActivity.class, "tagmain"), 0);
        assertEquals(2, toldOfRows(mCustom.class, "tagcust").getChildCount());
    }

    /**
     * Opens the slider by tapping the second section, the one whose WhatsNext value is to_slider.
     */
    private static slider_activity slider() throws Exception {
        clickRow(list(sections()), 1);
        return follow(slider_activity.class);
    }

    @Test
    public void theSliderStepsWithinItsSixteenImages() throws Exception {
        slider_activity slider = slider();
        // At the first image, imagelisar only toasts. Then fifteen presses of imageliman step
        // lastimg from n_2 to n_16.
        click(slider, R.id.imagelisar);
        assertEquals("First Skin", ShadowToast.getTextOfLatestToast());
        for (int i = 2; i <= 16; i++) {
            click(slider, R.id.imageliman);
            assertEquals("n_" + i, stored(slider, "lastimg"));
        }
        // A sixteenth press at n_16 toasts and leaves lastimg unchanged, so the range is n_1 to
        // n_16. One step back then gives n_15.
        click(slider, R.id.imageliman);
        assertEquals("Last Skin", ShadowToast.getTextOfLatestToast());
        assertEquals("n_16", stored(slider, "lastimg"));
        click(slider, R.id.imagelisar);
        assertEquals("n_15", stored(slider, "lastimg"));

        // The home button is expected to reset lastimg to n_1 and finish the slider.
        click(slider, R.id.imagehome);
        assertEquals("n_1", stored(slider, "lastimg"));
        assertTrue(slider.isFinishing());
    }

    @Test
    public void reloadingTheSliderStartsAgainAtTheFirstImage() throws Exception {
        slider_activity slider = slider();
        // After one step forward, reload is expected to reset lastimg to n_1 and start a new
        // slider screen.
        click(slider, R.id.imageliman);
        Toolbar toolbar = slider.findViewById(R.id.mtoolbar);
        slider.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.reloader));
        assertEquals("n_1", stored(slider, "lastimg"));
        assertEquals(slider_activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theSliderShowsTheImageItStepsTo() throws Exception {
        slider_activity slider = slider();
        ImageView image = slider.findViewById(R.id.slider_image);
        // The progress view marks an image that is still loading. It is gone once the first image
        // is shown, visible right after a step, and gone again when the next image arrives.
        waitFor(() -> slider.findViewById(R.id.sliderprogress).getVisibility() == View.GONE);
        assertNotNull(image.getDrawable());
        click(slider, R.id.imageliman);
        assertEquals(View.VISIBLE, slider.findViewById(R.id.sliderprogress).getVisibility());
        waitFor(() -> slider.findViewById(R.id.sliderprogress).getVisibility() == View.GONE);
    }
}
