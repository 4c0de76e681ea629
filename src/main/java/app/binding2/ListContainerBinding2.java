package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a framed list; the root view is returned by getRoot().
 */
public final class ListContainerBinding2 implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView image;

  /**
   * The rootView parameter is the root; image, list and label are kept too.
   */
  public ListContainerBinding2(@NonNull FrameLayout rootView, ImageView image,
      RecyclerView list, TextView label) {
    this.rootView = rootView;
    this.list = list;
    this.label = label;
    this.image = image;
  }

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
