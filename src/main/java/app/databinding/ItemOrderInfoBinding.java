/*
 * Inflates the item_order_info layout and binds its title and value text views, throwing a
 * NullPointerException that names the first missing ID.
 */
package app.databinding;

import my.beeline.hub.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final TextView subtitleText;
  
  public ItemOrderInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
  }
  
  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Never attaches to parent; the parent, which may be null, only supplies layout parameters, so
    // the caller adds the returned root itself.
    View rootView = inflater.inflate(R.layout.item_order_info, parent, false);
    // Assigned before each lookup so the message after a break names the view that was missing,
    // for example R.id.wb_value when only the title was found.
    int id;
    missingId:
    {
      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleText == null) {
        break missingId;
      }
  
      id = R.id.wb_value;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.wb_value);
      if (subtitleText == null) {
        break missingId;
      }
  
      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemOrderInfoBinding((ConstraintLayout) rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootLayout;
  }
}
