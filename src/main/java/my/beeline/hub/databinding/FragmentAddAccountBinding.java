/*
 * Binds the fragment_add_account layout under a RelativeLayout root, including an included
 * sub-layout that is exposed as its own LayoutRequestPhoneContact2Binding. Inflation passes the
 * new tree to bind, which resolves eleven IDs in order. The included block is first found as a
 * plain View and then handed to that nested binding's bind. The outer binding is built only after
 * every lookup succeeds; otherwise the first missing ID is reported in a NullPointerException.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;

public final class FragmentAddAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blkOperator;

  /**
   * Holds a binding object rather than a view, so the included block's children are reached
   * through this field's own fields.
   */
  @NonNull
  public final LayoutRequestPhoneContact2Binding blockRequestContacts;

  /**
   * Bound to R.id.etName, whereas the rename screen binds an etName field to R.id.et_name; the two
   * IDs are separate resources.
   */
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
  public final MaterialButton login;

  @NonNull
  public final LinearLayout mainBlock;

  @NonNull
  public final RecyclerView rvContacts;

  /**
   * Takes the nested binding, not its root view, for blockRequestContacts; bind creates that
   * nested binding before calling this constructor.
   */
  public FragmentAddAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blkOperator,
      @NonNull LayoutRequestPhoneContact2Binding blockRequestContacts,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull LinearLayout footerBlock, @NonNull TextInputLayout ilName,
      @NonNull TextInputLayout ilPhone, @NonNull LinearLayout llContainer,
      @NonNull MaterialButton login, @NonNull LinearLayout mainBlock,
      @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.blkOperator = blkOperator;
    this.blockRequestContacts = blockRequestContacts;
    this.etName = etName;
    this.etPhone = etPhone;
    this.footerBlock = footerBlock;
    this.ilName = ilName;
    this.ilPhone = ilPhone;
    this.llContainer = llContainer;
    this.login = login;
    this.mainBlock = mainBlock;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; the parent only shapes layout params,
    // and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAccountBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up, so after a break it names the first view that
    // was absent, not one found earlier.
    missingId: {
      id = R.id.blk_operator;
      FrameLayout blkOperator = ViewBindings.findChildViewById(rootView, id);
      if (blkOperator == null) {
        break missingId;
      }

      id = R.id.block_request_contacts;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children are resolved by the nested bind on the next line.
      View blockRequestContacts = ViewBindings.findChildViewById(rootView, id);
      if (blockRequestContacts == null) {
        break missingId;
      }
      // Runs only after the null check above, and before the remaining lookups, so a failure
      // inside the nested bind happens ahead of any check on etName and the views after it.
      LayoutRequestPhoneContact2Binding binding_blockRequestContacts = LayoutRequestPhoneContact2Binding.bind(blockRequestContacts);

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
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

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.main_block;
      LinearLayout mainBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      return new FragmentAddAccountBinding((RelativeLayout) rootView, blkOperator,
          binding_blockRequestContacts, etName, etPhone, footerBlock, ilName, ilPhone, llContainer,
          login, mainBlock, rvContacts);
    }
    // Converts the last attempted ID to its resource name; the nested bind is not covered by this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
