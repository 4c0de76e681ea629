/*
 * Binds the seb add-user layout: a RelativeLayout root with name and phone inputs and their
 * wrapping layouts, an invite button, a price block, a contacts list, and containers. One field is
 * not a view but another binding, built from an included block by calling that binding's own bind.
 * Both inflate overloads inflate the layout and pass the root to bind. bind checks fourteen IDs in
 * a fixed order and constructs the binding only if every one is found. At the first absent ID it
 * throws a NullPointerException carrying that ID's resource name.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;

public final class FragmentSebAddUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blkOperator;

  /**
   * This field holds a binding object for the included block, so its children are reached through
   * it rather than as fields here.
   */
  @NonNull
  public final LayoutRequestPhoneContact2Binding blockRequestContacts;

  @NonNull
  public final MaterialButton btnInvite;

  @NonNull
  public final ConstraintLayout clPrice;

  /**
   * This field is typed as a plain View, so any view class declared at that ID in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final LinearLayout footerBlock;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout mainBlock;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RecyclerView rvContacts;

  /**
   * All fifteen arguments are stored as given with no checks, so a caller using the constructor
   * directly bypasses the lookups in bind.
   */
  public FragmentSebAddUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blkOperator,
      @NonNull LayoutRequestPhoneContact2Binding blockRequestContacts,
      @NonNull MaterialButton btnInvite, @NonNull ConstraintLayout clPrice, @NonNull View divider,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull LinearLayout footerBlock, @NonNull TextInputLayout ilName,
      @NonNull TextInputLayout ilPhone, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout mainBlock, @NonNull TextView priceTv,
      @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.blkOperator = blkOperator;
    this.blockRequestContacts = blockRequestContacts;
    this.btnInvite = btnInvite;
    this.clPrice = clPrice;
    this.divider = divider;
    this.etName = etName;
    this.etPhone = etPhone;
    this.footerBlock = footerBlock;
    this.ilName = ilName;
    this.ilPhone = ilPhone;
    this.llContainer = llContainer;
    this.mainBlock = mainBlock;
    this.priceTv = priceTv;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSebAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSebAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The parent is used only to produce layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_seb_add_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSebAddUserBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the fourteen lookups, so a break leaves it pointing at the
    // view that was not found. For example, if every view up to etPhone is present and footerBlock
    // is absent, the exception names footerBlock. The six lookups after it never run.
    missingId: {
      id = R.id.blk_operator;
      FrameLayout blkOperator = ViewBindings.findChildViewById(rootView, id);
      if (blkOperator == null) {
        break missingId;
      }

      id = R.id.block_request_contacts;
      LayoutRequestPhoneContact2Binding blockRequestContacts;
      // The included block is first found as a plain View. It is wrapped only when found; a null
      // result takes the same error path as any missing child.
      View blockRequestContacts2 = ViewBindings.findChildViewById(rootView, id);
      if (blockRequestContacts2 != null) {
        // Any failure inside the nested bind comes from that binding, not from the error path at
        // the end of this method.
        blockRequestContacts = LayoutRequestPhoneContact2Binding.bind(blockRequestContacts2);
      } else {
        break missingId;
      }

      id = R.id.btnInvite;
      MaterialButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.footerBlock;
      LinearLayout footerBlock = ViewBindings.findChildViewById(rootView, id);
      if (footerBlock == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.ilPhone;
      TextInputLayout ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.main_block;
      LinearLayout mainBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentSebAddUserBinding((RelativeLayout) rootView, blkOperator,
          blockRequestContacts, btnInvite, clPrice, divider, etName, etPhone, footerBlock, ilName,
          ilPhone, llContainer, mainBlock, priceTv, rvContacts);
    }
    // Resolves the last assigned ID to its full resource name so the exception text shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
