/*
 * Holds the views of the fragment_where_cash_out layout: a FrameLayout root, a Button and a
 * NestedScrollView. inflate creates and optionally attaches the tree, then bind resolves both
 * children by id and either builds the holder or throws with the missing id's name.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentWhereCashOutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnAmtsMap;

  @NonNull
  public final NestedScrollView svMain;

  public FragmentWhereCashOutBinding(@NonNull FrameLayout rootView, @NonNull Button btnAmtsMap,
      @NonNull NestedScrollView svMain) {
    this.rootView = rootView;
    this.btnAmtsMap = btnAmtsMap;
    this.svMain = svMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhereCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhereCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_where_cash_out, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhereCashOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched first, so with both children missing the message names
      // btn_amts_map.
      id = R.id.btn_amts_map;
      Button btnAmtsMap = ViewBindings.findChildViewById(rootView, id);
      if (btnAmtsMap == null) {
        break missingId;
      }

      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentWhereCashOutBinding((FrameLayout) rootView, btnAmtsMap, svMain);
    }
    // getResourceName turns the stored numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
