/*
 * Wraps the unlim_view_icons layout, whose LinearLayout root holds a RecyclerView and a TextView,
 * as typed final fields. Both inflate overloads create the view tree and hand it to bind. bind
 * finds each child by id and throws a NullPointerException naming the first one it cannot find.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class UnlimViewIconsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextView tvItemCount;

  /**
   * The text view comes before the list here, the reverse of the field order; the two types
   * differ, so swapped arguments do not compile.
   */
  public UnlimViewIconsBinding(@NonNull LinearLayout root, @NonNull TextView tvItemCount,
      @NonNull RecyclerView rvIcons) {
    this.root = root;
    this.rvIcons = rvIcons;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UnlimViewIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlimViewIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.unlim_view_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlimViewIconsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // rv_icons is checked before tv_item_count, so if both are missing the error names rv_icons.
    missingId: {
      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UnlimViewIconsBinding((LinearLayout) rootView, tvItemCount, rvIcons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
