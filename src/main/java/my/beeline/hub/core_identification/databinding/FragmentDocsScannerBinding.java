/*
 * Wraps the inflated document-scanner layout the same way. inflate builds the view tree detached
 * and hands it to bind. bind resolves cameraLayout, compose and simpleToolbar in that order and
 * returns a binding over a FrameLayout root, or throws naming the first id not found.
 */
package my.beeline.hub.core_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.core_identification.R;

/**
 * Binds fragment_docs_scanner (the view binding Android generates for that layout): the scanner's
 * container, the toolbar and the compose view under a FrameLayout root.
 */
public final class FragmentDocsScannerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout cameraLayout;

  public final ComposeView compose;

  public final Toolbar simpleToolbar;

  private FragmentDocsScannerBinding(FrameLayout rootView, FrameLayout cameraLayout,
      ComposeView compose, Toolbar simpleToolbar) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.compose = compose;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentDocsScannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_docs_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a freshly inflated root and a root supplied from elsewhere get
    // the same checks.
    return bind(root);
  }

  public static FragmentDocsScannerBinding bind(View rootView) {
    int id;
    // The block breaks at the first null. If both cameraLayout and compose are absent, only
    // cameraLayout is reported.
    missingId: {
      id = R.id.cameraLayout;
      FrameLayout cameraLayout = rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }
      id = R.id.compose;
      ComposeView compose = rootView.findViewById(id);
      if (compose == null) {
        break missingId;
      }
      id = R.id.simpleToolbar;
      Toolbar simpleToolbar = rootView.findViewById(id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed. cameraLayout is a separate FrameLayout
      // inside the FrameLayout root, and the root cast throws if the layout's top view is another
      // type.
      return new FragmentDocsScannerBinding((FrameLayout) rootView, cameraLayout, compose,
          simpleToolbar);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
