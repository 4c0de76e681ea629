/*
 * View binding for a category row with a logo image and a name text inside a LinearLayout root.
 * inflate adds the root to the parent itself when attachToParent is true, then calls bind. bind
 * finds iv_logo and then name_tv, and throws with the name of the first id it cannot find. The
 * root is kept both as rootView and as linearLayout.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Views of adapter_dortedor_service_all_categories. linearLayout and rootView are the same object.
 */
public final class AdapterDortedorServiceAllCategoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Stores the arguments as given, with no check that linearLayout is the root.
   */
  public AdapterDortedorServiceAllCategoriesBinding(@NonNull ImageView ivLogo,
      @NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.linearLayout = linearLayout;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorServiceAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorServiceAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens below.
    View root = inflater.inflate(R.layout.adapter_dortedor_service_all_categories, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorServiceAllCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_logo is looked up before name_tv, so when both are absent the error names iv_logo.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Casts the root; a root of another type throws ClassCastException before name_tv is
      // checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new AdapterDortedorServiceAllCategoriesBinding(ivLogo, (LinearLayout) rootView,
          linearLayout, nameTv);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
