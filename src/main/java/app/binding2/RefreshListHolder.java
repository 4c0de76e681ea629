/*
 * View binding for a LinearLayout root, returned by getRoot, holding a RecyclerView and a
 * SwipeRefreshLayout as separate fields; the constructor takes root, list, then refresh layout.
 */
package app.binding2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshListHolder implements ViewBinding {

    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListHolder(LinearLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
