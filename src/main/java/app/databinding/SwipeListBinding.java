/*
 * Keeps references to a TextView, a RecyclerView and a SwipeRefreshLayout of a refreshable list;
 * it only stores them and adds no behaviour.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding implements ViewBinding {
  public final TextView emptyText;

  public final RecyclerView itemList;

  public final SwipeRefreshLayout refreshLayout;

  public SwipeListBinding(TextView emptyText, RecyclerView itemList,
      SwipeRefreshLayout refreshLayout) {
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * getRoot returns emptyText rather than refreshLayout or itemList.
   */
  @Override
  public TextView getRoot() {
    return this.emptyText;
  }
}
