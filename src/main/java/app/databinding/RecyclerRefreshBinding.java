/*
 * Holds a RecyclerView, a SwipeRefreshLayout, a FrameLayout and an included ToolbarBinding2 as a
 * view binding. All of them are assigned once in the constructor.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RecyclerRefreshBinding
  implements ViewBinding
{
  private final FrameLayout rootView;

  public final RecyclerView list;
  public final ToolbarBinding2 includedStatus;
  public final SwipeRefreshLayout refreshLayout;
  public final FrameLayout rootFrame;
  
  public RecyclerRefreshBinding(FrameLayout rootView, RecyclerView list, SwipeRefreshLayout refreshLayout, FrameLayout rootFrame, ToolbarBinding2 includedStatus)
  {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.rootFrame = rootFrame;
    this.includedStatus = includedStatus;
  }

  /**
   * Returns the separate rootView argument, not rootFrame; the two may be different views.
   */
  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
