/*
 * Binds a LinearLayout root that contains one child with id space, kept as a plain View so any
 * view type with that id satisfies the binding. inflate creates the view from R.layout.item_empty,
 * and bind requires the space child. If it is absent, bind throws a NullPointerException naming
 * its id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View space;

  public ItemEmptyBinding(@NonNull LinearLayout root, @NonNull View space) {
    this.root = root;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps bind pointed at the LinearLayout root. attachToParent true
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ItemEmptyBinding((LinearLayout) rootView, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
