/*
 * Asks the user to confirm setting a wallpaper and shows the candidate's icon in a centered,
 * cancelable card. On confirm, with a listener set, it records the chosen entry on
 * WallpapersActivity. It then shows a reward ad when ads are enabled, or applies the wallpaper at
 * once, and finally dismisses. The item passed to the constructor only supplies the displayed
 * icon; the entry that gets applied comes from the listener's extra.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.DialogSetWallpaperBinding;
import com.bratevik.overtime.ui.activity.WallpapersActivity;

import ad.RewardAdManager;
import app.model.IconEntry;
import app.ui.callback.TaggedPayload;
import config.ScreenWidthHolder;

public final class WallpaperDialog extends BaseDialog.Builder {

    /**
     * payload must be a WallpapersActivity and extra an IconEntry, because both are cast on
     * confirm.
     */
    public TaggedPayload listener;
    public final DialogSetWallpaperBinding binding;

    public WallpaperDialog(Activity activity, IconEntry item) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_set_wallpaper, new FrameLayout(activity), false);
        // Four views are required, and id is updated before each lookup so the exception names
        // whichever is missing first. For example, tipsText is checked but is not kept in the
        // binding.
        int id = R.id.iconView;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = R.id.cancelText;
            AppCompatTextView cancelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (cancelText != null) {
                id = R.id.tipsText;
                AppCompatTextView tipsText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tipsText != null) {
                    id = R.id.confirmText;
                    AppCompatTextView confirmText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (confirmText != null) {
                        binding = new DialogSetWallpaperBinding((CardView) view, iconView, cancelText, confirmText);

                        setContentView((CardView) view);
                        setGravity(Gravity.CENTER);
                        setAnimStyle(R.style.MiddleAnimation);
                        setCancelable(true);
                        setOnClickListener(cancelText, confirmText);

                        binding.iconView.setImageDrawable(item.icon);
                        return;
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onClick(View view) {
        // Cancel is tested last, so any view other than cancel and confirm falls through both
        // branches and does nothing.
        if (view != binding.cancelText) {
            if (view == binding.confirmText) {
                if (listener != null) {
                    BaseDialog baseDialog = dialog;
                    WallpapersActivity wallpapersActivity = (WallpapersActivity) listener.payload;
                    // The entry is stored before branching, so it is already on the activity
                    // whether the ad path or applyWallpaper runs next.
                    wallpapersActivity.selectedWallpaper = (IconEntry) listener.extra;
                    if (ScreenWidthHolder.adEnabled) {
                        RewardAdManager.getInstance().showAd(wallpapersActivity);
                    } else {
                        wallpapersActivity.applyWallpaper();
                    }
                    // Dismiss runs after either branch and is skipped only when the builder has no
                    // dialog.
                    if (baseDialog != null) {
                        baseDialog.dismiss();
                    }
                }
            }
        } else {
            dismiss();
        }
    }
}
