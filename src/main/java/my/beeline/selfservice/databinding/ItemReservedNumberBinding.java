/*
 * Binds a reserved number item: a clock icon, the number, its price and the reservation time,
 * inside a ConstraintLayout root. The inflate overloads build the item from
 * R.layout.item_reserved_number and pass it to bind. bind finds the four children in order and
 * either builds the binding or throws, naming the first id it could not find. All references are
 * fixed once constructed.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class ItemReservedNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView reserveTime;

  public ItemReservedNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clock,
      @NonNull TextView number, @NonNull TextView price, @NonNull TextView reserveTime) {
    this.rootView = rootView;
    this.clock = clock;
    this.number = number;
    this.price = price;
    this.reserveTime = reserveTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservedNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservedNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item's root; when attachToParent is true,
    // the item is added to parent afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.item_reserved_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservedNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run clock, number, price, reserveTime, and the first null one stops the rest.
    // For example, if the layout lacked both price and reserveTime, only price would be reported,
    // because id is R.id.price at the break.
    missingId: {
      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.reserveTime;
      TextView reserveTime = ViewBindings.findChildViewById(rootView, id);
      if (reserveTime == null) {
        break missingId;
      }

      // The cast requires the item's top element to be a ConstraintLayout; changing it in the
      // layout breaks binding with ClassCastException.
      return new ItemReservedNumberBinding((ConstraintLayout) rootView, clock, number, price,
          reserveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
