/*
 * Lets a class that listens for clicks register itself on any number of views in one call;
 * setClickListener is the one-view form and passes its view through to setClickListeners.
 */
package action;

import android.view.View;

/**
 * Click handling shared by screens: registers this handler on the given views.
 */
public interface ClickHandler extends View.OnClickListener {
    default void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    default void setClickListener(View view) {
        setClickListeners(view);
    }
}
