/*
 * Binds the roaming-at-home usages layout, whose LinearLayout root holds one required
 * RecyclerView. The inflate overloads inflate the layout and call bind. bind either returns a
 * binding with both views or throws naming the missing ID.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentRoamingAtHomeUsagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoamingUsages;

  public FragmentRoamingAtHomeUsagesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRoamingUsages) {
    this.rootView = rootView;
    this.rvRoamingUsages = rvRoamingUsages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoamingAtHomeUsagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoamingAtHomeUsagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the optional parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_roaming_at_home_usages, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoamingAtHomeUsagesBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so any exception from this method names rvRoamingUsages.
    missingId: {
      id = R.id.rvRoamingUsages;
      RecyclerView rvRoamingUsages = ViewBindings.findChildViewById(rootView, id);
      if (rvRoamingUsages == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentRoamingAtHomeUsagesBinding((LinearLayout) rootView, rvRoamingUsages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
