/*
 * Holds a RecyclerView and the SwipeRefreshLayout that is the layout's root; the constructor takes
 * both ready-made and does no lookup or null check.
 */
package app.binding2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RecyclerRefreshBinding implements ViewBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;


    public RecyclerRefreshBinding( RecyclerView rcList,  SwipeRefreshLayout refreshLayout) {
        this.recyclerView = rcList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.refreshLayout;
    }
}
