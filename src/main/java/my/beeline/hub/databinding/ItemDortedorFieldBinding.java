/*
 * Gives typed access to the views of item_dortedor_field. The inflate methods create the view tree
 * and pass it to bind, which resolves every child id below the root. bind returns a binding only
 * if all lookups succeed and otherwise throws a NullPointerException naming the first id not
 * found.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;

/**
 * Holds the views of item_dortedor_field: a service card with a logo, and a text input whose
 * TextInputEditText sits inside the TextInputLayout. All four are required under a RelativeLayout
 * root.
 */
public final class ItemDortedorFieldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvService;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final ImageView ivServiceLogo;

  @NonNull
  public final TextInputLayout tilContent;

  /**
   * Assigns the views as given, without checking that they belong to one tree; bind is the path
   * that guarantees this.
   */
  public ItemDortedorFieldBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvService,
      @NonNull TextInputEditText etContent, @NonNull ImageView ivServiceLogo,
      @NonNull TextInputLayout tilContent) {
    this.rootView = rootView;
    this.cvService = cvService;
    this.etContent = etContent;
    this.ivServiceLogo = ivServiceLogo;
    this.tilContent = tilContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDortedorFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDortedorFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params while inflating. Attaching happens through addView, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dortedor_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDortedorFieldBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cv_service, et_content, iv_service_logo, til_content. et_content is
    // searched before the TextInputLayout that holds it, which works because findChildViewById
    // searches the whole subtree of each child. If both iv_service_logo and til_content are
    // missing, iv_service_logo is the one reported.
    missingId: {
      id = R.id.cv_service;
      CardView cvService = ViewBindings.findChildViewById(rootView, id);
      if (cvService == null) {
        break missingId;
      }

      id = R.id.et_content;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_service_logo;
      ImageView ivServiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceLogo == null) {
        break missingId;
      }

      id = R.id.til_content;
      TextInputLayout tilContent = ViewBindings.findChildViewById(rootView, id);
      if (tilContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, otherwise ClassCastException.
      return new ItemDortedorFieldBinding((RelativeLayout) rootView, cvService, etContent,
          ivServiceLogo, tilContent);
    }
    // id holds the id of the failed lookup, and its resource name of the form package:id/entry is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
