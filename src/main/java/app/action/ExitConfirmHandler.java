/*
 * Any click on a view that uses this listener calls confirmExit, whichever view it is.
 */
package app.action;

import android.view.View;

/** Leaving an editor: a title bar's back button asks before the screen closes. */
public interface ExitConfirmHandler extends View.OnClickListener {
    void confirmExit();

    @Override
    default void onClick(View view) {
        confirmExit();
    }
}
