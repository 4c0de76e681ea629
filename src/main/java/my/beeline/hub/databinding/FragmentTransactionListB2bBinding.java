/*
 * Holds typed references to the views of the fragment_transaction_list_b2b layout: a LinearLayout
 * root holding a transactions RecyclerView and a SwitchCompat. inflate builds the tree and hands
 * it to bind, which finds both children by id and throws, naming the first absent one.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentTransactionListB2bBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvTransactions;

  /**
   * The switch's checked state and listener are left to the caller; this class only stores the
   * reference.
   */
  @NonNull
  public final SwitchCompat scHideFree;

  public FragmentTransactionListB2bBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rvTransactions, @NonNull SwitchCompat scHideFree) {
    this.root = root;
    this.rvTransactions = rvTransactions;
    this.scHideFree = scHideFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTransactionListB2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionListB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_transaction_list_b2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionListB2bBinding bind(@NonNull View rootView) {
    int id;
    // rvTransactions is checked before scHideFree, so if both are missing only rvTransactions
    // appears in the message.
    missingId: {
      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.scHideFree;
      SwitchCompat scHideFree = ViewBindings.findChildViewById(rootView, id);
      if (scHideFree == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new FragmentTransactionListB2bBinding((LinearLayout) rootView, rvTransactions,
          scHideFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
