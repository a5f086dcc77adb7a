/*
 * Extends the common dialog builder with a message text view. The constructor inflates the view
 * and inserts it into the inherited content layout. Both button clicks close the dialog when it is
 * dismissable, and create refuses to build while the message is empty, so the message text has to
 * be set between construction and create.
 */
package com.bratevik.overtime.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.DialogMessageBinding;

public final class MessageDialog {
    private MessageDialog() {
    }

    /**
     * Adds a message line to the CommonDialog layout; the inherited binding must exist before the
     * message view is inserted.
     */
    public static final class Builder extends CommonDialog.Builder<Builder> {

        /**
         * A binding whose root and firstText are the same text view, so text set through firstText
         * is exactly what create checks.
         */
        public final DialogMessageBinding messageBinding;

        public Builder(Context context) {
            super(context);
            // Inflated detached; its root is the message text view, used as both binding fields.
            View view = LayoutInflater.from(context).inflate(2131624004, new FrameLayout(context), false);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            AppCompatTextView messageView = (AppCompatTextView) view;
            // The binding is made before the view is added at index 1, after the first child of
            // contentLayout; with no child there, ViewGroup.addView would throw
            // IndexOutOfBoundsException.
            messageBinding = new DialogMessageBinding(messageView, messageView);
            // 将消息视图插入到内容布局的第二个位置
            binding.contentLayout.addView(messageView, 1);
        }

        @Override
        public final void onClick(@NonNull View view) {
            int id = view.getId();
            // Both dialog buttons do the same thing here.
            if (id == R.id.dialog_ui_second_text) {
                // When dismissable is false, a click on either button leaves the dialog open and
                // does nothing else.
                if (dismissable) {
                    dismiss();
                }
            } else if (id == R.id.dialog_ui_first_text) {
                if (dismissable) {
                    dismiss();
                }
            }
        }

        @NonNull
        @Override
        public final BaseDialog create() {
            // Building fails while the message text is empty; the check runs before super.create() creates
            // anything.
            if ("".equals(messageBinding.firstText.getText().toString())) {
                // Only text equal to the empty string throws IllegalArgumentException here;
                // whitespace-only text passes the check.
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }
    }
}
