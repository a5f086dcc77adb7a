/*
 * Callback run with the BasePopupWindow that is being dismissed.
 */
package ui.dialog;

import com.allesplayer.library.BasePopupWindow;

public interface PopupDismissCallback {

    void onPopupDismiss(BasePopupWindow popup);
}
