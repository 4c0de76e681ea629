package app.binding2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import layoutbinding.LayoutBinding;

public final class ListRefreshBinding implements LayoutBinding {
    public final RecyclerView list;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * No root parameter; both views are stored as given.
     */
    public ListRefreshBinding(
            RecyclerView list,
            SwipeRefreshLayout refreshLayout) {
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
