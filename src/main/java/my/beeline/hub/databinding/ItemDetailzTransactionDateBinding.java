/*
 * Binds a LinearLayout row holding one TextView, tvGroupDate; the root is exposed twice, as root
 * and as llDate. bind casts the root before entering the missingId block. It then looks up
 * tvGroupDate by id and throws a NullPointerException naming it if the layout lacks that view.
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

public final class ItemDetailzTransactionDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvGroupDate;

  /**
   * llDate and root refer to the same LinearLayout when the binding is built through bind.
   */
  public ItemDetailzTransactionDateBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llDate, @NonNull TextView tvGroupDate) {
    this.root = root;
    this.llDate = llDate;
    this.tvGroupDate = tvGroupDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailzTransactionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailzTransactionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation gives bind the row itself; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_detailz_transaction_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailzTransactionDateBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-id message.
    LinearLayout llDate = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvGroupDate;
      TextView tvGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDate == null) {
        break missingId;
      }

      return new ItemDetailzTransactionDateBinding((LinearLayout) rootView, llDate, tvGroupDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
