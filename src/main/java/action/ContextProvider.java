/*
 * Implementers supply only getContext; the activity and the keyboard helper are built on it.
 * getActivity hands the context to PermissionHelper.getActivity and returns whatever that gives
 * back.
 */
package action;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import support.PermissionHelper;

/**
 * Gives a screen its context, the activity behind it, and hides the soft keyboard.
 */
public interface ContextProvider {
    Context getContext();

    default Activity getActivity() {
        return PermissionHelper.getActivity(getContext());
    }

    default void hideKeyboard(View view) {
        // A null view has no window token to hide the keyboard from, so the call does nothing.
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view's own window token is used, so the keyboard is hidden for the window that
            // holds the view, with no extra flags.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
