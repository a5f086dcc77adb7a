/*
 * Builds a popup from a layout, takes the popup's width, height and gravity from the layout root's
 * XML params when none were set before, and wires a delete button. The host stores a TaggedPayload
 * in deleteRequest. A tap on the button then removes the RemunerationEntity held in its extra from
 * ObjectBox by id, tells the fragment in its payload to reload, and closes the popup. The
 * request's kind decides which fragment type the payload is cast to, so kind, payload and extra
 * must agree, or the tap throws ClassCastException.
 */
package com.bratevik.overtime.ui.dialog;

import app.ui.callback.TaggedPayload;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allesplayer.library.BasePopupWindow;
import com.bratevik.overtime.R;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.ui.fragment.StatisticsCustomFragment;
import com.bratevik.overtime.ui.fragment.StatisticsMonthFragment;

import io.objectbox.BoxStore;

import database.ObjectBoxManager;

/**
 * Only a holder for Builder; the private constructor keeps it from being instantiated.
 */
public final class DelPopupWindow {
    private DelPopupWindow() {
    }

    /**
     * description: 通用的删除PopupWindow
     */
    public static final class Builder extends BasePopupWindow.Builder<Builder> {

        /**
         * Found in the inflated layout by id and final, so it stays fixed for the builder's life;
         * onClick compares the clicked view against it by identity.
         */
        public final TextView deleteButton;
        /**
         * 删除请求的数据
         */
        public TaggedPayload deleteRequest;

        /**
         * Builds the shared delete popup; the caller sets deleteRequest before the delete button is
         * tapped.
         */
        public Builder(Context context) {
            // The superclass constructor runs first, so the inherited fields read below hold their
            // starting values; h, for one, is compared against START|TOP further down.
            super(context);
            // Inflating against a throwaway FrameLayout keeps the root's XML layout params, which the
            // code below reads for size and gravity.
            View contentView = LayoutInflater.from(b).inflate(2131624227, new FrameLayout(b), false);
            // Checks the inflate result before it is stored in d; a null result stops the builder
            // with IllegalArgumentException.
            if (contentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            d = contentView;
            // When b() is true the view goes to c.setContentView and the XML size and gravity are
            // not copied at all; otherwise they are read from the view's own layout params.
            if (b()) {
                c.setContentView(d);
            } else {
                // Because the view was inflated against a FrameLayout parent, these are
                // FrameLayout.LayoutParams here; a null would skip both the size step and the
                // gravity step.
                ViewGroup.LayoutParams params = d.getLayoutParams();
                if (params != null) {
                    // The XML size is copied only while both f and g are still WRAP_CONTENT, so a size
                    // set earlier is kept.
                    if (f == ViewGroup.LayoutParams.WRAP_CONTENT && g == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        // Example: a root declared match_parent wide and wrap_content high gives f
                        // = MATCH_PARENT (-1) and g = WRAP_CONTENT (-2).
                        int width = params.width;
                        f = width;
                        if (b()) {
                            c.setWidth(width);
                        } else {
                            // Without b() the width is stored in d's layout params and reapplied
                            // with setLayoutParams so that the change takes effect.
                            ViewGroup.LayoutParams widthParams;
                            if (d != null) {
                                widthParams = d.getLayoutParams();
                            } else {
                                widthParams = null;
                            }
                            if (widthParams != null) {
                                widthParams.width = width;
                                d.setLayoutParams(widthParams);
                            }
                        }
                        // Height follows the same rule as width, and only inside the same
                        // both-WRAP_CONTENT check.
                        int height = params.height;
                        g = height;
                        if (b()) {
                            c.setHeight(height);
                        } else {
                            // Same write-back as the width: the height is set in d's layout
                            // params, then setLayoutParams applies it.
                            ViewGroup.LayoutParams heightParams;
                            if (d != null) {
                                heightParams = d.getLayoutParams();
                            } else {
                                heightParams = null;
                            }
                            if (heightParams != null) {
                                heightParams.height = height;
                                d.setLayoutParams(heightParams);
                            }
                        }
                    }

                    // 未设置重力时，使用布局参数中的重力
                    if (h == (Gravity.START | Gravity.TOP)) {
                        // Only FrameLayout and LinearLayout params carry a gravity; other params leave
                        // h at START|TOP.
                        if (params instanceof FrameLayout.LayoutParams) {
                            // Example: a root with layout_gravity end|center_vertical in a
                            // right-to-left layout resolves to LEFT|CENTER_VERTICAL, which is
                            // stored in h.
                            int gravity = ((FrameLayout.LayoutParams) params).gravity;
                            // -1 means no gravity in the XML; START/END are resolved to LEFT/RIGHT for
                            // the current layout direction.
                            if (gravity != -1) {
                                h = Gravity.getAbsoluteGravity(gravity, getResources().getConfiguration().getLayoutDirection());
                            }
                        } else if (params instanceof LinearLayout.LayoutParams) {
                            // LinearLayout params get the same treatment, so either kind of root
                            // params can supply a gravity.
                            int gravity = ((LinearLayout.LayoutParams) params).gravity;
                            if (gravity != -1) {
                                h = Gravity.getAbsoluteGravity(gravity, getResources().getConfiguration().getLayoutDirection());
                            }
                        }

                        // An XML gravity of 0 resolves to 0, and that case falls back to CENTER.
                        if (h == 0) {
                            h = Gravity.getAbsoluteGravity(Gravity.CENTER, getResources().getConfiguration().getLayoutDirection());
                        }
                    }
                }
            }

            // d must be set by this point; the later findViewById would otherwise fail.
            if (d == null) {
                throw new IllegalStateException("are you ok?");
            }

            // findViewById returns null if the layout lacks this id; the field would then be null,
            // and no clicked view would ever match it in onClick.
            deleteButton = d.findViewById(R.id.dialog_del_delete_action_textview);
            i = true;
            if (b()) {
                c.setOutsideTouchable(true);
            }
            a(deleteButton);
        }

        @Override
        public final void onClick(@NonNull View view) {
            // Only the delete button is handled; other views are ignored.
            if (view == deleteButton) {
                // The field is read once into a local, so the switch and both casts all see one
                // request even if the field is reassigned meanwhile.
                final TaggedPayload req = deleteRequest;
                if (req != null) {
                    // Kind 1 expects a StatisticsCustomFragment payload, and every other kind expects
                    // a StatisticsMonthFragment. extra must be a RemunerationEntity, or the cast
                    // throws.
                    switch (req.kind) {
                        case 1:
                            // Example: kind 1 with a StatisticsMonthFragment payload fails this
                            // cast before anything is removed, because the casts come before the
                            // remove call.
                            StatisticsCustomFragment customFragment = (StatisticsCustomFragment) req.payload;
                            RemunerationEntity customRecord = (RemunerationEntity) req.extra;
                            // The record is removed by id first, so refreshData reloads a list without
                            // it.
                            long customRecordId = customRecord.getId();
                            ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(RemunerationEntity.class).remove(customRecordId);
                            customFragment.refreshData();
                            break;
                        // default covers every kind except 1, including 0 and negative values.
                        default:
                            StatisticsMonthFragment monthFragment = (StatisticsMonthFragment) req.payload;
                            RemunerationEntity monthRecord = (RemunerationEntity) req.extra;
                            // Same order as kind 1: cast, read the id, remove, then refresh the
                            // month fragment.
                            long monthRecordId = monthRecord.getId();
                            ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(RemunerationEntity.class).remove(monthRecordId);
                            monthFragment.refreshData();
                            break;
                    }
                }

                // With a null deleteRequest nothing is deleted, but the popup still closes. It is not
                // dismissed once the host activity is finishing or destroyed.
                if (a != null && !a.isFinishing() && !a.isDestroyed()) {
                    if (c != null) {
                        c.dismiss();
                    }
                }
            }
        }
    }
}
