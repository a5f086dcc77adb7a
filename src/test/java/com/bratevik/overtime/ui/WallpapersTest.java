/*
 * Checks that choosing a wallpaper in WallpapersActivity stores its name, posts a Tagged event
 * with code 7001 on the default EventBus, and marks the item visible in AppHelper's wallpaper
 * list. Events is registered before the activity is built so it catches the post, and it is
 * unregistered at the end because the default bus lives for the whole process.
 */
package com.bratevik.overtime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevik.overtime.R;
import com.bratevik.overtime.ui.activity.WallpapersActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.IconEntry;
import app.model.Tagged;
import image.loader.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    public static class Events {
        Tagged last;

        @Subscribe
        public void on(Tagged event) {
            last = event;
        }
    }

    @Test
    public void applyingAWallpaperStoresItAndPosts7001() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        WallpapersActivity activity = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(10, list.getAdapter().getItemCount());
        // Exact measure specs give the list a real size, so the holder at position 1 exists after
        // layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog applies the wallpaper at position 1.
        dialog.findViewById(R.id.confirmText).performClick();

        assertEquals("几何秘境", AppHelper.storage().getString("currentWallpaper", ""));
        assertEquals(7001, events.last.code);
        assertNotNull(events.last.payload);
        // The same position in the helper's wallpaper items is now flagged visible.
        assertEquals(true, ((IconEntry) AppHelper.getWallpaperItems(activity).get(1)).visible);
        EventBus.getDefault().unregister(events);
    }
}
