/*
 * Wraps the adapter_dialog_language layout, whose FrameLayout root contains a tv_text TextView, in
 * a holder with direct field access. The one-argument inflate delegates to the three-argument one,
 * which inflates and hands the root to bind; bind checks for the child and constructs the holder.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterDialogLanguageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvText;

  public AdapterDialogLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogLanguageBinding bind(@NonNull View rootView) {
    FrameLayout frameLayout = (FrameLayout) rootView;

    int id = R.id.tv_text;
    // The search covers the root's descendants. If tv_text is absent, its resource name goes into
    // the NullPointerException message, so a layout without it fails here rather than later.
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterDialogLanguageBinding((FrameLayout) rootView, frameLayout, tvText);
  }
}
