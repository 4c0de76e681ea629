package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a titled list; rootView is not stored, only the separate root argument.
 */
public final class ButtonBarBinding implements a5.a_2 {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The rootView and root parameters may differ; only root is kept.
   */
  public ButtonBarBinding(@NonNull LinearLayout rootView, RecyclerView list, LinearLayout root,
      TextView titleText, TextView subtitleText) {
    this.list = list;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
