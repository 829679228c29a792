/*
 * Checks that the package's launch intent leads to an activity that opens on the login form, then
 * draws that screen into a PNG file. The launcher class is read from the package manager at run
 * time, so the test follows whatever activity the manifest marks as launcher rather than naming
 * one. NATIVE graphics mode lets the decor view paint real pixels into the bitmap.
 */
package com.elmedor.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the manifest's launcher activity opens and shows the login form; README's start command runs this. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // This returns null when the package has no launcher activity, which the next assert turns
        // into a plain failure.
        Intent start = pm.getLaunchIntentForPackage("com.elmedor.logistics");
        assertNotNull(start);
        // Class.forName gives Class<?>, so the cast is unchecked: a class that is not an Activity
        // would only fail later, inside launch.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(start.getComponent().getClassName());
        Activity activity = launch(launcher, start);

        // The action bar title is the login label.
        assertEquals("登录", text(activity, R.id.actionbarText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.etNumber).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.etPwd).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subBtn).getVisibility());

        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The view tree must be measured and laid out at an exact 480 by 800 before drawing;
        // otherwise it could have zero size and the bitmap would stay blank.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(shot));
        // The relative path resolves against the working directory of the test run.
        File out = new File("target/screenshots/start.png");
        // FileOutputStream does not create missing directories, so the parent is made first.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(out.length() > 0);
    }
}
