/*
 * Wraps the adapter_dortedor_uifields_selector layout, whose CardView root holds an options image
 * and a title text. inflate builds the tree, attaches it if asked, and passes the root to bind.
 * bind stores the root as both rootView and cvOption, then looks up the image and the title in
 * that order. A missing child aborts bind with a NullPointerException that names its id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Связывание компонентов в макете {@link R.layout#adapter_dortedor_uifields_selector}.
 */
public final class AdapterDortedorUifieldsSelectorBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvOption;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are not in field order: image, title, root, then cvOption. bind passes the same
   * CardView for the last two.
   */
  public AdapterDortedorUifieldsSelectorBinding(@NonNull ImageView ivOptions,
      @NonNull TextView tvTitle, @NonNull CardView rootView, @NonNull CardView cvOption) {
    this.rootView = rootView;
    this.cvOption = cvOption;
    this.ivOptions = ivOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorUifieldsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorUifieldsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is separate, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dortedor_uifields_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorUifieldsSelectorBinding bind(@NonNull View rootView) {
    // id is first written at the iv_options lookup, so an error always names iv_options or
    // tv_title.
    int id;
    missingId: {
      // The root is cast directly and never looked up. A root that is not a CardView throws
      // ClassCastException here, before any child is searched for.
      CardView cvOption = (CardView) rootView;

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterDortedorUifieldsSelectorBinding(ivOptions, tvTitle, (CardView) rootView,
          cvOption);
    }
    // The failed id becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
