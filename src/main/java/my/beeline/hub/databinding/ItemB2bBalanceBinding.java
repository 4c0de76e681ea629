/*
 * Binds the item_b2b_balance layout, a RelativeLayout root with three required TextViews: comment,
 * priceTv and title. inflate builds the view tree and passes it to bind. bind finds each TextView
 * by id, then either returns a binding holding all three or throws a NullPointerException naming
 * the first missing id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemB2bBalanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView title;

  public ItemB2bBalanceBinding(@NonNull RelativeLayout rootView, @NonNull TextView comment,
      @NonNull TextView priceTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.comment = comment;
    this.priceTv = priceTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemB2bBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemB2bBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_b2b_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemB2bBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order comment, priceTv, title. Breaking out of this block skips the
    // return, and the message is then built from the id stored last.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new ItemB2bBalanceBinding((RelativeLayout) rootView, comment, priceTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
