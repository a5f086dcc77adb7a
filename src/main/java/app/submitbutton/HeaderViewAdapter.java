/*
 * An abstract base adapter that keeps a list of header views, in order, for subclasses to show
 * above their rows.
 */
package app.submitbutton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter with header views above its rows; WrapperDataObserver forwards a wrapped adapter's
 * changes to it shifted past the headers.
 */
public abstract class HeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is mutable and shared with callers; adding or removing a view here changes the
     * headers.
     */
    public final List<View> headers = new ArrayList<>();
}
