/*
 * Gives a screen a recursive lookup of its title bar and a default left-button action. The default
 * action reaches the activity through ContextProvider.getActivity.
 */
package action;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.allesplayer.library.titlebar.OnTitleBarListener;
import com.allesplayer.library.titlebar.TitleBar;

/**
 * Finds a screen's title bar and listens to it; the left button closes the screen by default.
 */
public interface TitleBarHolder extends OnTitleBarListener, ContextProvider {
    /**
     * The search is depth first in child order: each child is tested before its subtree, so the
     * first TitleBar met wins. A null group, or a tree without one, gives null.
     */
    static TitleBar find(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TitleBar) {
                return (TitleBar) child;
            }
            if (child instanceof ViewGroup) {
                TitleBar found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    default void onLeftClick(TitleBar titleBar) {
        // With no activity behind the context, the left button does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
