package app.binding2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ListRefreshBinding implements ViewBinding {
    public final RecyclerView list;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * No root parameter; both views are stored as given, and the refresh layout is the root.
     */
    public ListRefreshBinding(
            RecyclerView list,
            SwipeRefreshLayout refreshLayout) {
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.refreshLayout;
    }
}
