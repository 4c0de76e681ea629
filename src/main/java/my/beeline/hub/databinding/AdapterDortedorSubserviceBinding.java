/*
 * Inflates or wraps the subservice row layout, giving its display name text and the root
 * LinearLayout under two fields. bind needs only display_name_tv and throws as soon as it is
 * missing.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for adapter_dortedor_subservice. The linearLayout field refers to the root, so it always
 * equals rootView.
 */
public final class AdapterDortedorSubserviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView displayNameTv;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Parameter order differs from field order: the second argument is linearLayout and the third
   * the text view, matching what bind passes.
   */
  public AdapterDortedorSubserviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView displayNameTv) {
    this.rootView = rootView;
    this.displayNameTv = displayNameTv;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorSubserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorSubserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the addView call below
    // needs a parent.
    View root = inflater.inflate(R.layout.adapter_dortedor_subservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorSubserviceBinding bind(@NonNull View rootView) {
    int id = R.id.display_name_tv;
    TextView displayNameTv = ViewBindings.findChildViewById(rootView, id);
    if (displayNameTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a missing name is reported by id before a root of another
    // type could throw ClassCastException.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new AdapterDortedorSubserviceBinding((LinearLayout) rootView, linearLayout, displayNameTv);
  }
}
