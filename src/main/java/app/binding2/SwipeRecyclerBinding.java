/*
 * Groups an included empty-state binding, a recycler view and a swipe refresh layout as public
 * final fields under LayoutBinding, with no getRoot method of its own.
 */
package app.binding2;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import layoutbinding.LayoutBinding;

public final class SwipeRecyclerBinding implements LayoutBinding {
    /**
     * A nested binding object rather than a view, so its views are reached through it.
     */
    public final EmptyStateBinding includeEmpty;

    public final RecyclerView listSelection;

    public final SwipeRefreshLayout swipeRefreshLayout2;

    public SwipeRecyclerBinding(
            FrameLayout rootView,
            EmptyStateBinding includeEmpty,
            RecyclerView listSelection,
            SwipeRefreshLayout swipeRefreshLayout2) {
        this.includeEmpty = includeEmpty;
        this.listSelection = listSelection;
        this.swipeRefreshLayout2 = swipeRefreshLayout2;
    }
}
