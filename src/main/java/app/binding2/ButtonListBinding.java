package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View holder for a button with two lists; the button is also the root.
 */
public final class ButtonListBinding implements ViewBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  /**
   * actionButton is the root view as well as the exposed button.
   */
  public ButtonListBinding(@NonNull MaterialButton actionButton, FrameLayout container,
      RecyclerView recyclerView, RecyclerView secondaryRecyclerView) {
    this.actionButton = actionButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
  }

  @Override
  public MaterialButton getRoot() {
    return this.actionButton;
  }
}
