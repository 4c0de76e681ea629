/*
 * Holds typed references to the views of the item_empty_data layout: its root, an image and a
 * message text, so callers can show an empty or error state without repeated lookups. Callers can
 * inflate the layout with inflate, which passes the new view to bind, or they can pass a view
 * inflated elsewhere straight to bind. bind finds each child by id and stops at the first one that
 * is absent, so a constructed instance never holds a null view.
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

public final class ItemEmptyDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvErrorMessage;

  public ItemEmptyDataBinding(@NonNull ImageView ivError, @NonNull LinearLayout rootView,
      @NonNull LinearLayout llError, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llError = llError;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // llError is not looked up by id: the layout root itself is used, so the same LinearLayout
      // is stored in both rootView and llError. A root of any other type throws ClassCastException
      // here, before the message lookup runs.
      LinearLayout llError = (LinearLayout) rootView;

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new ItemEmptyDataBinding(ivError, (LinearLayout) rootView, llError, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
