/*
 * Binds the item_timestamp layout to a typed field for its single TextView, tvDateTime, under a
 * ConstraintLayout root. inflate creates the layout and defers to bind, which either returns a
 * binding holding both views or throws.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemTimestampBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateTime;

  public ItemTimestampBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it receives the view in the next
    // step only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimestampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      return new ItemTimestampBinding((ConstraintLayout) rootView, tvDateTime);
    }
    // id still holds R.id.tvDateTime, the only ID looked up, so the resource name in the message
    // can only refer to that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
