/*
 * Holds a list and the SwipeRefreshLayout that getRoot returns; the constructor stores both as
 * passed, so the list is reached only through its field.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RefreshListBinding(@NonNull RecyclerView list, SwipeRefreshLayout refreshLayout) {
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return this.refreshLayout;
  }
}
