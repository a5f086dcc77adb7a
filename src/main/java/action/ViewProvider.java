/*
 * Exposes a single view through getView, with nothing else required.
 */
package action;

import android.view.View;

public interface ViewProvider {
    View getView();
}
