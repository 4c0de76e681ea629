/*
 * Binds the shop container's Compose top bar and fragment container under a root of any View type.
 * bind is the only entry; there is no inflate, so the caller supplies an already inflated root.
 * Nested null checks take the place of a labeled block, and id holds the last id tried. The
 * exception therefore names vComposable when it is absent, and vContainer when only that one is
 * missing.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for the fragment_market_container layout: a Compose top bar over the container of the
 * shop's child screens.
 */
public final class FragmentMarketContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ComposeView vComposable;

  @NonNull
  public final FragmentContainerView vContainer;

  public FragmentMarketContainerBinding(@NonNull View rootView, @NonNull ComposeView vComposable,
      @NonNull FragmentContainerView vContainer) {
    this.rootView = rootView;
    this.vComposable = vComposable;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketContainerBinding bind(@NonNull View rootView) {
    int id = R.id.vComposable;
    ComposeView vComposable = ViewBindings.findChildViewById(rootView, id);
    if (vComposable != null) {
      id = R.id.vContainer;
      FragmentContainerView vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer != null) {
        return new FragmentMarketContainerBinding(rootView, vComposable, vContainer);
      }
    }
    // Also reached when vComposable is found but vContainer is not, since only the innermost
    // branch returns.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
