/*
 * Lets callers reach the loader row's progress bar through a typed field. inflate creates the view
 * tree and hands it to bind, which finds the bar by id or throws naming the missing id; bind also
 * accepts a root inflated elsewhere.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;
import my.beeline.hub.ui.base.BeelineProgressBar;

/**
 * Binding for R.layout.adapter_dortedor_history_loader; it holds one required BeelineProgressBar
 * under a LinearLayout root.
 */
public final class AdapterDortedorHistoryLoaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BeelineProgressBar progressbar;

  public AdapterDortedorHistoryLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull BeelineProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorHistoryLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorHistoryLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dortedor_history_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorHistoryLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressbar;
      // The lookup result is assigned to the BeelineProgressBar type, so a view with this id of
      // another class would fail the cast.
      BeelineProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new AdapterDortedorHistoryLoaderBinding((LinearLayout) rootView, progressbar);
    }
    // id still holds R.id.progressbar here, the only id checked, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
