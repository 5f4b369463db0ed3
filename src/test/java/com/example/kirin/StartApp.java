/*
 * Runs the app from its launcher activity under Robolectric. It builds each activity the current
 * one starts, until the login activity is reached or 200 rounds pass, and prints every screen's
 * visible texts. It then renders the last window to a PNG. Backend.start must run first so the
 * app's requests reach the stub server.
 */
package com.example.kirin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.kirin.login.JGLoginActivity;
import com.example.kirin.start.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app as a phone would, with Robolectric as its host, against the backend
 * stand-in. Launches the launcher activity, follows each screen the app starts, prints it with its
 * visible texts, and saves the screen it ends on (the login screen) as target/screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartPageActivity.class);
        Activity current = Robolectric.buildActivity(StartPageActivity.class, launch).setup().get();
        print(current);
        // Each round advances the main looper by 100 ms and sleeps 20 ms, so the walk gives up
        // after about 24 s and then saves whatever screen it is on.
        for (int i = 0; i < 200 && !(current instanceof JGLoginActivity); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // Robolectric records a started activity instead of running it; this call takes the
            // next recorded Intent off the queue, and the test builds that activity itself.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                print(current);
            }
        }
        // Extra looper time lets pending posts finish before the window is drawn.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View root = current.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height; NATIVE graphics mode makes
        // draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static void print(Activity activity) {
        // Idling first runs posts that may still change the texts.
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getSimpleName() + " " + texts);
    }

    private static void collect(View v, List<String> texts) {
        // isShown() is false for a view under any hidden ancestor, so a whole hidden subtree is
        // skipped; texts are gathered in view-tree order.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
