/*
 * Binds the roaming usages layout, a ConstraintLayout root with one required RecyclerView. The
 * inflate overloads inflate the layout and route through bind. bind returns the binding, or throws
 * when the list is absent.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentRoamingUsagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRoamingUsages;

  public FragmentRoamingUsagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRoamingUsages) {
    this.rootView = rootView;
    this.rvRoamingUsages = rvRoamingUsages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoamingUsagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoamingUsagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only determines the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_roaming_usages, parent, false);
    if (attachToParent) {
      // Requesting attaching with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoamingUsagesBinding bind(@NonNull View rootView) {
    int id;
    // The list ID here matches the one in the roaming-at-home binding. The two differ in the root
    // type the cast below demands.
    missingId: {
      id = R.id.rvRoamingUsages;
      RecyclerView rvRoamingUsages = ViewBindings.findChildViewById(rootView, id);
      if (rvRoamingUsages == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different top view throws ClassCastException.
      return new FragmentRoamingUsagesBinding((ConstraintLayout) rootView, rvRoamingUsages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
