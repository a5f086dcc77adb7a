/*
 * Lets a list pass a long-pressed record up, together with the text view to anchor any follow-up
 * UI on.
 */
package app.overtime.holder;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratevik.overtime.objectbox.RemunerationEntity;

/**
 * Told when a record's row is long-pressed, with the text view the press landed on.
 */
public interface EntityTextCallback {
    void onEntityLongPress(RemunerationEntity entity, AppCompatTextView view);
}
