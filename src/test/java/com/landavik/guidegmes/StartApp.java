package com.landavik.guidegmes;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;

/**
 * Starts the app (not a test): launcher_ against the stubs/ config server, into the menu; prints the
 * screen reached with its visible texts and saves a picture of it to target/menu.png.
 */
public class StartApp extends AppRun {
    @Test
    public void start() throws Exception {
        MenuActivity menu = menu();
        assertFalse(menu.isFinishing());
        View root = menu.getWindow().getDecorView();
        System.out.println("Screen reached: " + menu.getClass().getSimpleName());
        printTexts(root);
        // Uses the decor view's laid-out size; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/menu.png");
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so only texts on screen are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
