/*
 * Groups an empty-state binding, a recycler view and a swipe refresh layout as public final fields
 * under LayoutBinding; the empty state is a nested binding, so its views are reached through that
 * object.
 */
package app.binding2;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import layoutbinding.LayoutBinding;

public final class SwipeRecyclerFrameBinding implements LayoutBinding {
    public final EmptyStateBinding emptyView;

    public final RecyclerView rv;

    public final SwipeRefreshLayout swipeRefresh;

    public SwipeRecyclerFrameBinding(
            FrameLayout rootView,
            EmptyStateBinding emptyView,
            RecyclerView rv,
            SwipeRefreshLayout swipeRefresh) {
        this.emptyView = emptyView;
        this.rv = rv;
        this.swipeRefresh = swipeRefresh;
    }
}
