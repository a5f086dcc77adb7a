/*
 * Selects views by their position in the list.
 */
package selector;

import android.view.View;

import callback.SelectorCallback;

import java.util.ArrayList;

/**
 * Keeps one of its views selected.
 */
public final class ViewSelector {
    public final ArrayList<View> views = new ArrayList<>();
    public SelectorCallback callback;

    public void select(int index, boolean selected, boolean notify, boolean fromUser) {
        for (int i = 0; i < views.size(); i++) {
            // Only the view at index is selected, and only when selected is true; an index outside
            // the list, or selected false, clears every view.
            views.get(i).setSelected(i == index && selected);
        }
    }
}
