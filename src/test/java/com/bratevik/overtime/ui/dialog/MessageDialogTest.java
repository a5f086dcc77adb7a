/*
 * Checks two message-dialog pieces under Robolectric. The first is the builder's layout, built on
 * StatisticsTest's bare Host activity. The second is MessageRecycler, which either runs a
 * Recyclable at once or posts it to the main looper, depending on its boolean argument.
 */
package com.bratevik.overtime.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.recycle.Recyclable;
import app.ui.callback.MessageRecycler;

import com.bratevik.overtime.ui.fragment.StatisticsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {
    @Test
    public void messageDialogPutsItsLineUnderTheTitleAndRefusesAnEmptyMessage() {
        StatisticsTest.Host host = Robolectric.buildActivity(StatisticsTest.Host.class).setup().get();
        MessageDialog.Builder builder = new MessageDialog.Builder(host);
        // The message view is the second child of the content layout, and create() without a
        // message is rejected with an IllegalArgumentException.
        assertEquals(builder.messageBinding.getRoot(), builder.binding.contentLayout.getChildAt(1));
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, builder::create);
        assertEquals("Dialog message not null", error.getMessage());
    }

    @Test
    public void recyclerRecyclesAtOnceOrPostsToTheMainLooper() {
        List<String> recycled = new ArrayList<>();
        MessageRecycler recycler = new MessageRecycler();
        recycler.recycleOrPost(() -> recycled.add("direct"), false);
        Recyclable posted = () -> recycled.add("posted");
        recycler.recycleOrPost(posted, true);
        // Right after both calls only the direct run has happened. The posted one runs when the
        // main looper is idled, so the list grows to two entries in call order.
        assertEquals(List.of("direct"), recycled);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("direct", "posted"), recycled);
    }
}
