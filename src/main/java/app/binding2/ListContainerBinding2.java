package app.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a framed list; the root view is accepted but not kept.
 */
public final class ListContainerBinding2 implements a5.a_2 {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView image;

  /**
   * The rootView parameter is not stored; only image, list and label are kept.
   */
  public ListContainerBinding2(@NonNull FrameLayout rootView, ImageView image,
      RecyclerView list, TextView label) {
    this.list = list;
    this.label = label;
    this.image = image;
  }
}
