/*
 * Boots one of the app's activities in Robolectric with native graphics and follows screens that
 * hand over to another activity. The screen that stays open has its view tree printed and drawn
 * into a fixed 1080×1920 bitmap. The latest dialog, if still showing, is printed after it and
 * drawn centred on top.
 */
package tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as the README describes: the manifest's application, then its
 * launcher activity or the one named by -Dactivity=..., prints the texts on screen and writes a
 * screenshot to target/screenshot.png. Run only on request (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        // Without -Dactivity the manifest's launcher intent is used. The package then needs a
        // launcher activity, or this intent is null and the next line throws.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        // asSubclass makes a named class that is not an Activity fail here with a
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Running the main looper lets work posted during setup happen, such as a finish together
        // with a startActivity for the next screen.
        ShadowLooper.idleMainLooper();
        // a screen that hands over to another one and closes is followed to the next screen
        Intent next;
        // getNextStartedActivity takes the intent off the shadow's queue, so each hand-over is
        // followed once. The loop stops at a screen that stays open or starts nothing.
        while (activity.isFinishing() && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        // The latest dialog may belong to any screen passed on the way, so it is used only if it
        // is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        // Exact specs give the screenshot a known size, whatever window size Robolectric assigned.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is fully transparent, so the white fill gives a background
        // wherever views draw none.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View content = dialog.getWindow().getDecorView();
            // AT_MOST lets the dialog take its own size, at most 960 wide. For a 960×400 dialog
            // the translation below is (60, 760), which centres it.
            content.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
            canvas.translate((1080 - content.getMeasuredWidth()) / 2f, (1920 - content.getMeasuredHeight()) / 2f);
            content.draw(canvas);
        }
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass with text is printed, depth-first in child order. Empty ones print
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
