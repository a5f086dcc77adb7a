/*
 * Default set-up applied to each refresh layout.
 */
package refresh;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

/**
 * Defaults of every refresh layout: footerHeight is the load-more footer's height in dp.
 */
public final class RefreshInitializer implements DefaultRefreshInitializer {
    public final int footerHeight;

    public RefreshInitializer(int footerHeight) {
        this.footerHeight = footerHeight;
    }

    @Override
    public void initialize(Context context, RefreshLayout layout) {
        // With this off, load-more does not trigger while the content does not fill the layout,
        // for example on a short list.
        layout.setEnableLoadMoreWhenContentNotFull(false);
    }
}
