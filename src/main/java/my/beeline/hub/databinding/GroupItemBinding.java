/*
 * Holds the views of the group_item layout, so a caller reaches the header and the section title
 * without searching the view tree again. inflate creates the layout unattached, adds it to parent
 * only when asked, and passes it to bind. bind looks up each required child by id in turn and
 * builds the binding, or throws naming the first id it could not find.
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
 * Binding of the category row (ui.rowholder.CategoryRowViewHolder, layout group_item): the header
 * above the section title.
 */
public final class GroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSectionTitle;

  private GroupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still takes layout params from parent but returns the
    // inflated view itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the exception names exactly that view; a layout with a
    // header but no title leaves id at R.id.tv_section_title.
    int id = R.id.tv_header;
    TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
    if (tvHeader != null) {
      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle != null) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException instead
        // of the missing-view error.
        return new GroupItemBinding((LinearLayout) rootView, tvHeader, tvSectionTitle);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
