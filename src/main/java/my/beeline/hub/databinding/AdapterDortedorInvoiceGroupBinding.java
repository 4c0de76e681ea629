/*
 * View binding for an invoice group row: a ConstraintLayout root with a header LinearLayout, a
 * title, an arrow image, a FrameLayout container and a nested RecyclerView. inflate always
 * inflates without attaching, then adds the root to the parent itself if asked, and hands the root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * are found. Otherwise it throws with the resource name of the first missing id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Views of adapter_dortedor_invoice_group. All five are required, so a layout missing any of them
 * fails in bind.
 */
public final class AdapterDortedorInvoiceGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout headerGroup;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RecyclerView rvChildList;

  @NonNull
  public final TextView tvGroupTitle;

  /**
   * Stores the views as given, with no lookup or check, so callers other than bind must pass
   * matching views.
   */
  public AdapterDortedorInvoiceGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout headerGroup,
      @NonNull ImageView ivRightArrow, @NonNull RecyclerView rvChildList,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.container = container;
    this.headerGroup = headerGroup;
    this.ivRightArrow = ivRightArrow;
    this.rvChildList = rvChildList;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static AdapterDortedorInvoiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorInvoiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout parameters without the
    // inflater adding the view.
    View root = inflater.inflate(R.layout.adapter_dortedor_invoice_group, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorInvoiceGroupBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all five views were found.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerGroup;
      LinearLayout headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.rvChildList;
      RecyclerView rvChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvChildList == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AdapterDortedorInvoiceGroupBinding((ConstraintLayout) rootView, container,
          headerGroup, ivRightArrow, rvChildList, tvGroupTitle);
    }
    // Turns the numeric id into its full resource name, so a missing tvGroupTitle yields a message
    // ending in its tvGroupTitle entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
