package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a titled list; rootView and the separate root argument are both kept.
 */
public final class ButtonBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The rootView and root parameters may differ; both are kept.
   */
  public ButtonBarBinding(@NonNull LinearLayout rootView, RecyclerView list, LinearLayout root,
      TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.list = list;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
