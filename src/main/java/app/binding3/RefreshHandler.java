/*
 * Forwards swipe-to-refresh events to the callback's onRefreshRequested.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final ViewDataBinding callback;

    public RefreshHandler(RefreshHandler.RefreshListener callback) {
        // The callback is stored as a ViewDataBinding, so the argument must be both a binding and
        // a RefreshListener. Anything else throws ClassCastException here, not later on refresh.
        this.callback = (ViewDataBinding) callback;
    }

    @Override
    public final void onRefresh() {
        ((RefreshListener) callback).onRefreshRequested();
    }

    public interface RefreshListener {
        void onRefreshRequested();
    }
}
