/*
 * Inflates or wraps the transfer category row and exposes its logo image, name text and the root
 * RelativeLayout twice. bind finds iv_logo then name_tv, casts the root only after both are found,
 * and throws naming the first one missing.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for adapter_dortedor_transfer_category. It has a RelativeLayout root, and the
 * relativeLayout field is the same object as rootView.
 */
public final class AdapterDortedorTransferCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Arguments start with the image, then the two RelativeLayout slots, then the name; bind fills
   * both layout slots with the root.
   */
  public AdapterDortedorTransferCategoryBinding(@NonNull ImageView ivLogo,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.nameTv = nameTv;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorTransferCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorTransferCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only gives layout params, and attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dortedor_transfer_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorTransferCategoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        // With iv_logo found but name_tv absent, id still holds name_tv here, so the thrown
        // message names name_tv.
        break missingId;
      }

      // Casting after both lookups means a missing child is always reported by name before a wrong
      // root type fails.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new AdapterDortedorTransferCategoryBinding(ivLogo, (RelativeLayout) rootView,
          relativeLayout, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
