/*
 * Gives the B2B balance details fragment typed views of its layout. inflate always hands the new
 * root to bind, which finds balance and then recyclerView under it. bind stops at the first absent
 * view and throws a NullPointerException naming it; otherwise it casts the root to LinearLayout.
 * The public constructor skips those checks.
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

/**
 * Holds the views of fragment_b2b_balance_details: the balance headline and the list of balance
 * lines under a LinearLayout root.
 */
public final class FragmentB2bBalanceDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentB2bBalanceDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.balance = balance;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentB2bBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentB2bBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; the parent only lends LayoutParams
    // until addView attaches the root on request.
    View root = inflater.inflate(R.layout.fragment_b2b_balance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentB2bBalanceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that view's id, so one
    // throw after the block covers both lookups.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast comes after the lookups, so a root that isn't a LinearLayout fails with
      // ClassCastException only when both views exist.
      return new FragmentB2bBalanceDetailsBinding((LinearLayout) rootView, balance, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
