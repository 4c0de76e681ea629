/*
 * Binds the item_spinner row: a LinearLayout holding a title TextView and a Spinner, both
 * required. inflate builds the row, and bind finds the spinner first and then the title. If either
 * is missing, bind throws a NullPointerException naming the first missing id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Spinner spContent;

  @NonNull
  public final TextView tvTitle;

  public ItemSpinnerBinding(@NonNull LinearLayout root, @NonNull Spinner spContent,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.spContent = spContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added to parent afterwards, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The spinner is looked up before the title, so if both are absent the message reports
      // sp_content.
      id = R.id.sp_content;
      Spinner spContent = ViewBindings.findChildViewById(rootView, id);
      if (spContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemSpinnerBinding((LinearLayout) rootView, spContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
