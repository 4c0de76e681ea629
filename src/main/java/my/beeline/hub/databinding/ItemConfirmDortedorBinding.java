/*
 * Wraps a LinearLayout row holding two TextViews, tvContent and tvLable, found by id when bound.
 * inflate builds the view from R.layout.item_confirm_dortedor and hands it to bind. bind checks
 * each required child in order and either returns a binding with all references set or throws,
 * naming the first id it could not find.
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

public final class ItemConfirmDortedorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLable;

  public ItemConfirmDortedorBinding(@NonNull LinearLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvLable) {
    this.root = root;
    this.tvContent = tvContent;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the row root and not the parent;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.item_confirm_dortedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmDortedorBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so breaking out of missingId leaves it set to the
    // absent view. For example, it is tv_lable when tv_content exists but tv_lable does not.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      return new ItemConfirmDortedorBinding((LinearLayout) rootView, tvContent, tvLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
