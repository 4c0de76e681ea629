/*
 * Inflates the biometry layout and keeps its root, compose view and progress bar together.
 * BiometryFragment creates it in onCreateView and reads compose and progressBar from it.
 */
package my.beeline.hub.core.biometry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * Binds fragment_biometry: the compose header and the progress bar of the face screens.
 */
public final class FragmentBiometryBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView compose;

  public final ProgressBar progressBar;

  private FragmentBiometryBinding(FrameLayout rootView, ComposeView compose, ProgressBar progressBar) {
    this.rootView = rootView;
    this.compose = compose;
    this.progressBar = progressBar;
  }

  public static FragmentBiometryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_biometry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a FrameLayout and the two ids must hold a ComposeView and a ProgressBar,
    // otherwise these casts throw.
    return new FragmentBiometryBinding((FrameLayout) root,
        (ComposeView) root.findViewById(R.id.compose),
        (ProgressBar) root.findViewById(R.id.progressBar));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
