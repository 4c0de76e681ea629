/*
 * Holds four views of a list screen, an action button, a frame container and two RecyclerViews,
 * all found by id under a given view. The static bind method looks each one up and only then calls
 * the constructor, which stores what it is given without checks. getRoot returns the action
 * button, not the view passed to bind.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import my.beeline.hub.R;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ButtonListBinding implements ViewBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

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

  /** Binds the views of R.layout.route_list. */
  @NonNull
  public static ButtonListBinding bind(@NonNull View rootView) {
    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    RecyclerView secondaryRecyclerView = ViewBindings.findChildViewById(rootView, R.id.secondaryRecyclerView);
    // All four lookups finish before this check, so one missing id fails the whole bind with a
    // single message instead of producing a partly filled binding.
    if (actionButton == null || container == null || recyclerView == null || secondaryRecyclerView == null) {
      throw new NullPointerException("Missing required view in route_list");
    }
    return new ButtonListBinding(actionButton, container, recyclerView, secondaryRecyclerView);
  }
}
