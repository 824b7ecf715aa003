package stub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device that hosts the app: starts the stub API server, points the app at it,
 * launches the manifest's launcher activity with the real Application under Robolectric, runs the
 * app's own timers and opens each activity the app starts, then prints the activity on top, its
 * visible texts, and writes a PNG of the screen to target/start/screen.png.
 * Run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start();
        System.setProperty(AppConfig.API_HOST_PROPERTY, server.baseUrl());
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        List<Activity> shown = new ArrayList<>();
        Intent next = launcher;
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // On a device the system starts each activity. Here each intent the app started is
                // built and set up by hand, one per pass of the loop, and the app keeps running
                // for the full 15 seconds.
                shown.add(Robolectric.buildActivity(type, next).setup().get());
            }
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        List<View> windows = new ArrayList<>();
        for (Activity activity : shown) {
            if (!activity.isFinishing()) {
                windows.add(activity.getWindow().getDecorView());
            }
        }
        int firstDialog = windows.size();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        Activity top = shown.get(shown.size() - 1);
        System.out.println("Activity: " + top.getClass().getName());
        List<String> texts = new ArrayList<>();
        for (View window : windows) {
            collectTexts(window, texts);
        }
        System.out.println("Visible texts: " + texts);
        System.out.println("Screenshot: " + draw(windows, firstDialog).getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the windows bottom to top, each centred, with the dim of a dialog under the dialogs. */
    private static File draw(List<View> windows, int firstDialog) throws Exception {
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < windows.size(); i++) {
            View window = windows.get(i);
            if (i == firstDialog) {
                canvas.drawColor(Color.argb(150, 0, 0, 0));
            }
            canvas.save();
            // Each window is centred over the first one, whereas a device places a window by its
            // gravity and layout parameters.
            canvas.translate((base.getWidth() - window.getWidth()) / 2f, (base.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/start/screen.png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
