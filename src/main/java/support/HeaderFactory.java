/*
 * Supplies a new header and a new footer for each refresh layout: a centered text header wrapped
 * to act as a refresh header, and a ball-pulse footer.
 */
package support;

import android.content.Context;
import android.widget.TextView;
import android.view.Gravity;

import com.bratevik.overtime.view.SmartBallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * Creates the pull-to-refresh header and the load-more footer of every refresh layout.
 */
public final class HeaderFactory implements DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator {
    public final Context context;

    public HeaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        TextView header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // The text is fixed; nothing here changes it as the pull progresses.
        header.setText("下拉刷新");
        // RefreshHeaderWrapper lets a plain view act as a RefreshHeader.
        return new RefreshHeaderWrapper(header);
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new SmartBallPulseFooter(context);
    }
}
