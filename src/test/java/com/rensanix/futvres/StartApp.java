/*
 * Runs the app from the launcher against the local server, as a user would. It waits for the
 * splash to finish, starts the screen the splash asked for, and waits until the home list has
 * laid-out rows. It then draws the whole window into a bitmap the size of its decor view and
 * writes the PNG and the visible texts side by side.
 */
package com.rensanix.futvres;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import static com.rensanix.futvres.AppRunner.*;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the replacement server and the
 * app from its launcher, lets the splash pass, and leaves the main screen in target/run/ as a PNG
 * and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void mainScreen() throws Exception {
        startServer();
        Activity splash = launch();
        waitUntil(splash::isFinishing);
        // The main screen is started from the intent the splash left behind.
        Activity main = start(nextStarted());
        RecyclerView list = main.findViewById(R.id.sy_recycler);
        // This counts child views rather than adapter items, so the rows are laid out before the
        // window is drawn.
        waitUntil(() -> list.getChildCount() > 0);

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File dir = new File("target/run");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "main.png"));
             PrintWriter texts = new PrintWriter(new File(dir, "texts.txt"), "UTF-8")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            writeTexts(screen, texts);
        }
        System.out.println("main screen: " + new File(dir, "main.png").getAbsolutePath());
        stopServer();
    }

    private static void writeTexts(View view, PrintWriter out) {
        // A view that isn't shown hides its whole subtree, so nothing under it is written.
        if (!view.isShown()) {
            return;
        }
        // Texts are written in depth-first view order, one per line, and empty ones are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
