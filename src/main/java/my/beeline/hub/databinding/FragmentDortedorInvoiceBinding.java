/*
 * Wraps the invoice layout in a holder of typed view references. inflate builds the hierarchy from
 * fragment_dortedor_invoice and hands the root to bind, which finds the children by id in a fixed
 * order, from block_button to til_commission. A missing child stops the lookup at once and raises
 * an exception naming that child; when every lookup succeeds the root and children are passed to
 * the constructor and stored as final fields.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

/**
 * View binding for the dortedor invoice layout. All six child views are required, and the root must
 * be a ConstraintLayout.
 */
public final class FragmentDortedorInvoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout blockButton;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tilCommission;

  public FragmentDortedorInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout blockButton, @NonNull MaterialButton btnContinue,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView svMain, @NonNull TextView tilCommission) {
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.btnContinue = btnContinue;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.svMain = svMain;
    this.tilCommission = tilCommission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDortedorInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDortedorInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater because inflating with attach true returns the parent
    // rather than the new root, and bind needs the root; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_dortedor_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDortedorInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id on the first absent view; for
    // example, with block_button and btn_continue present but linear_layout absent, the message
    // reports linear_layout.
    missingId: {
      id = R.id.block_button;
      FrameLayout blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.til_commission;
      TextView tilCommission = ViewBindings.findChildViewById(rootView, id);
      if (tilCommission == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeeded, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new FragmentDortedorInvoiceBinding((ConstraintLayout) rootView, blockButton, btnContinue,
          linearLayout, recyclerView, svMain, tilCommission);
    }
    // Reached only by a break; an id with no matching resource would make getResourceName throw
    // Resources.NotFoundException instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
