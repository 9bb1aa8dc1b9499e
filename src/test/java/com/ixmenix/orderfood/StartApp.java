package com.ixmenix.orderfood;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;

/**
 * The start (README): runs the app the way Android starts it, against the stand-in server, and
 * writes a screenshot of each screen it reaches under target/screens/. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws IOException {
        // The app's image hosts are reached through the stand-in server, set as the HTTP proxy.
        URI api = URI.create(server.baseUrl());
        System.setProperty("http.proxyHost", api.getHost());
        System.setProperty("http.proxyPort", String.valueOf(api.getPort()));
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        waitFor(() -> splash.findViewById(R.id.tv_yes) != null);
        screenshot(splash, "splash");
        splash.findViewById(R.id.tv_yes).performClick();
        Activity main = launch(nextStarted());
        RecyclerView types = main.findViewById(R.id.rvPackageType);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() > 0);
        screenshot(main, "main");
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        long end = System.nanoTime() + 3_000_000_000L;
        waitFor(() -> System.nanoTime() > end);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + file);
    }
}
