/*
 * Two Robolectric tests. The first drives a ValueAnimator from 200 to 40 through
 * SubmitButtonUpdateListener(button, 0) and SubmitButtonEndListener and checks the button when the
 * shrink ends and some time later. The second wraps a five-row adapter in a HeaderViewAdapter with
 * two headers and checks that WrapperDataObserver moves every notification of the rows past the
 * headers.
 */
package app.submitbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allesplayer.library.view.SubmitButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SubmitButtonAnimatorsTest {

    @Test
    public void shrinkingEndsOutlinedAndStartsTheEndlessLoading() {
        SubmitButton button = new SubmitButton(RuntimeEnvironment.getApplication());
        // targetWidth is set to the animator's end value, the width currentWidth is expected to
        // reach.
        button.targetWidth = 40;
        ValueAnimator shrink = ValueAnimator.ofInt(200, 40);
        shrink.addUpdateListener(new SubmitButtonUpdateListener(button, 0));
        shrink.addListener(new SubmitButtonEndListener(button));
        shrink.setDuration(100);
        shrink.start();
        // Idling 200 ms runs the whole 100 ms animation, including its end callback.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertEquals(40, button.currentWidth);
        assertEquals(Paint.Style.STROKE, button.backgroundPaint.getStyle());
        assertEquals(2, button.viewState);
        // A further 500 ms lets the loading animation that begins at the end move loadingValue
        // above zero.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(button.loadingValue > 0f);
    }

    @Test
    public void changesOfTheWrappedAdapterMovePastTheHeaders() {
        // Five plain rows; only their count matters to the observer.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(new View(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 5;
            }
        };
        // The wrapper counts headers plus rows, so wrapped row i sits at position i plus the
        // header count.
        HeaderViewAdapter wrapper = new HeaderViewAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return rows.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return headers.size() + rows.getItemCount();
            }
        };
        // The observer listens to the inner adapter and forwards each notification to the wrapper,
        // where the test's own observer records it.
        rows.registerAdapterDataObserver(new WrapperDataObserver(wrapper));
        wrapper.headers.add(new View(RuntimeEnvironment.getApplication()));
        wrapper.headers.add(new View(RuntimeEnvironment.getApplication()));
        List<String> seen = new ArrayList<>();
        wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                seen.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                seen.add("removed " + start + "+" + count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                seen.add("moved " + from + ">" + to);
            }
        });
        rows.notifyItemRangeChanged(0, 3);
        rows.notifyItemRemoved(4);
        rows.notifyItemMoved(1, 3);
        // With two headers every position moves by 2: change 0+3 becomes 2+3, removal of 4 becomes
        // 6, and the move from 1 to 3 becomes 3 to 5.
        assertEquals(List.of("changed 2+3", "removed 6+1", "moved 3>5"), seen);
    }
}
