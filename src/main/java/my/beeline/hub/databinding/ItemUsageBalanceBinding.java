/*
 * View binding for item_usage_balance: a LinearLayout root with three TextViews for amount,
 * expiration date and name. inflate builds the view detached and attaches it on request. bind
 * looks up each required child by id and either returns the binding or throws, naming the first id
 * it could not find.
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

public final class ItemUsageBalanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView expirationDateTv;

  @NonNull
  public final TextView nameTv;

  public ItemUsageBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView expirationDateTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.expirationDateTv = expirationDateTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsageBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsageBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned root is the layout itself. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_usage_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsageBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a child is missing the break leaves id on that
    // child. Example: amountTv is found but expirationDateTv is not, so id is
    // R.id.expirationDateTv and the message names it; nameTv is then never searched.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.expirationDateTv;
      TextView expirationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root must be a LinearLayout, or the cast
      // throws.
      return new ItemUsageBalanceBinding((LinearLayout) rootView, amountTv, expirationDateTv,
          nameTv);
    }
    // Turns the numeric id into its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
