/*
 * Wraps the fragment_usages layout so callers get the root ConstraintLayout, its two ComposeView
 * hosts and its RecyclerView as typed fields. Inflation and binding are split: inflate creates the
 * views and may attach them, then bind resolves every child by id and fails fast on the first one
 * not found.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for fragment_usages, which holds the telco-turbo and the bonus ComposeViews above a
 * RecyclerView; all three must be present.
 */
public final class FragmentUsagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView solleRoCompose;

  @NonNull
  public final ComposeView contentCompose;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentUsagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView solleRoCompose, @NonNull ComposeView contentCompose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.solleRoCompose = solleRoCompose;
    this.contentCompose = contentCompose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is unattached, and its root has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.fragment_usages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order solle_ro_compose, content_compose, recycler_view decides which id is
      // reported when several are missing, since only the first gap is named.
      id = R.id.solle_ro_compose;
      ComposeView solleRoCompose = ViewBindings.findChildViewById(rootView, id);
      if (solleRoCompose == null) {
        break missingId;
      }

      id = R.id.content_compose;
      ComposeView contentCompose = ViewBindings.findChildViewById(rootView, id);
      if (contentCompose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentUsagesBinding((ConstraintLayout) rootView, solleRoCompose, contentCompose,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
