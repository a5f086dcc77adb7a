/*
 * Plain RecyclerView holder that keeps only the item view and adds no fields.
 */
package app.submitbutton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }
}
