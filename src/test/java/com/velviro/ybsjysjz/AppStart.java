/*
 * Starts the two launcher activities under Robolectric against the per-test server. For each one
 * it prints every visible text and writes a PNG of its window. show calls settle first, so the
 * texts and the picture reflect the data that has loaded; collect walks the view tree depth first.
 */
package com.velviro.ybsjysjz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviro.ybsjysjz.activity.MainActivity;
import com.velviro.ybsjysjz.activity.MainActivityWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start as the host does it: the server stand-in, then the launcher MainActivityWeb and the
 * second launcher entry MainActivity, each printing the texts on its screen and saving a
 * screenshot under target/. Run: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start and resume, so its views exist before
        // show reads them.
        show(Robolectric.buildActivity(MainActivityWeb.class).setup().get());
        show(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    public static void show(Activity activity) throws Exception {
        settle();
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==" + texts);
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream fails to open.
        File file = new File("target/" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    public static void collect(View view, StringBuilder texts) {
        // isShown also checks ancestors, so a hidden view skips its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
