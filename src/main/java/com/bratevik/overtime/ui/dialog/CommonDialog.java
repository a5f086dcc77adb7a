/*
 * Holds a generic dialog builder. Its constructor inflates a fixed layout, checks five child views
 * one after another, and keeps the root and three of those views in a DialogUiBinding. It then
 * sets the content view, animation, centre gravity and click targets on the base builder. A failed
 * check throws with the resource name of the view that was absent.
 */
package com.bratevik.overtime.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.BaseDialog;
import com.allesplayer.library.view.SmartTextView;
import com.bratevik.overtime.databinding.DialogUiBinding;

/**
 * Serves only as a container for Builder: it is final and has a private constructor, so it can be
 * neither instantiated nor extended.
 */
public final class CommonDialog {
    private CommonDialog() {
    }

    /**
     * Base builder for dialogs built on the shared dialog_ui layout; subclasses get the checked
     * binding and add their own content to contentLayout.
     */
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        /**
         * Final and assigned once; Java requires every constructor path that completes normally to
         * assign it, which is why the only assignment comes just before the return.
         */
        public final DialogUiBinding binding;
        /**
         * Always true, because a final field with a constant initialiser cannot be changed for a
         * single builder.
         */
        public final boolean dismissable = true;

        /**
         * Java runs super(context) first, so the base builder exists before setContentView and the
         * other setters below are called on it.
         */
        public Builder(Context context) {
            super(context);
            // The throwaway FrameLayout parent lets the root's layout params be generated from XML;
            // attachToRoot is false, so the view stays detached.
            View view = LayoutInflater.from(context).inflate(2131624010, new FrameLayout(context), false);
            // 记录当前检查的视图ID，用于缺失时的异常信息
            int missingId = 2131428494;
            // Each lookup sets missingId first, so the exception names the first view that is absent.
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131428494);
            if (contentLayout != null) {
                // Example: if the content layout is found but the next view is not, missingId now
                // holds the second id, and the thrown message names that view.
                missingId = 2131428978;
                SmartTextView firstText = (SmartTextView) ViewBindings.findChildViewById(view, 2131428978);
                if (firstText != null) {
                    missingId = 2131428979;
                    AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428979);
                    if (secondText != null) {
                        missingId = 2131428980;
                        // The fourth and fifth views are only checked for presence; neither is kept in
                        // the binding.
                        if (ViewBindings.findChildViewById(view, 2131428980) != null) {
                            missingId = 2131428991;
                            if (ViewBindings.findChildViewById(view, 2131428991) != null) {
                                // Assumes the layout root is a CardView; any other root throws
                                // ClassCastException.
                                CardView root = (CardView) view;
                                // Only the root, the content layout and the two text views are
                                // kept in the binding.
                                binding = new DialogUiBinding(root, contentLayout, firstText, secondText);
                                setContentView(root);
                                setAnimStyle(2132017466);
                                setGravity(Gravity.CENTER);
                                setOnClickListener(firstText, secondText);
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, so binding is never left half-built.
            String resourceName = view.getResources().getResourceName(missingId);
            // getResourceName throws Resources.NotFoundException instead if missingId does not
            // resolve; otherwise the message is the fixed prefix joined to a name in
            // package:type/entry form.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
