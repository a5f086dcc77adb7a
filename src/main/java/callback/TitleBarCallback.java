/*
 * A title bar listener for the management fragment. It handles only the right-hand click, which
 * opens AddNormalSalaryActivity through an explicit intent.
 */
package callback;

import android.content.Intent;

import com.allesplayer.library.titlebar.OnTitleBarListener;
import com.allesplayer.library.titlebar.TitleBar;
import com.bratevik.overtime.ui.activity.AddNormalSalaryActivity;
import com.bratevik.overtime.ui.fragment.ManagementFragment;

/** The wage list's title bar: its right-hand action adds a normal salary. */
public final class TitleBarCallback implements OnTitleBarListener {
    public final ManagementFragment fragment;

    public TitleBarCallback(ManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // Fragment.startActivity needs the fragment to be attached to a host activity; otherwise
        // it throws.
        fragment.startActivity(new Intent(fragment.getContext(), AddNormalSalaryActivity.class));
    }
}
