/*
 * Holds the views of the fragment_where_pay_transport layout: a FrameLayout root with a
 * FlowLayout, a NestedScrollView and four text views. Both inflate overloads funnel into bind,
 * which resolves the six children one at a time in field order and constructs the holder only when
 * all are found. The first lookup that returns null ends the search and becomes a
 * NullPointerException carrying that view's resource name.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;
import my.beeline.hub.libraries.flowlayout.FlowLayout;

public final class FragmentWherePayTransportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvAlmatyInfo;

  @NonNull
  public final TextView tvAstanaInfo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvRoutesTitle;

  public FragmentWherePayTransportBinding(@NonNull FrameLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull NestedScrollView svMain,
      @NonNull TextView tvAlmatyInfo, @NonNull TextView tvAstanaInfo, @NonNull TextView tvCity,
      @NonNull TextView tvRoutesTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.svMain = svMain;
    this.tvAlmatyInfo = tvAlmatyInfo;
    this.tvAstanaInfo = tvAstanaInfo;
    this.tvCity = tvCity;
    this.tvRoutesTitle = tvRoutesTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWherePayTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching, so the tree is returned loose.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWherePayTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_where_pay_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWherePayTransportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that at the break it holds exactly the id that failed.
    // For example, if tv_city is missing, flowLayout, svMain and both info texts are found, id
    // equals R.id.tv_city, and tv_routes_title is never searched.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_almaty_info;
      TextView tvAlmatyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlmatyInfo == null) {
        break missingId;
      }

      id = R.id.tv_astana_info;
      TextView tvAstanaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAstanaInfo == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_routes_title;
      TextView tvRoutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutesTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views; the cast then requires a
      // FrameLayout root.
      return new FragmentWherePayTransportBinding((FrameLayout) rootView, flowLayout, svMain,
          tvAlmatyInfo, tvAstanaInfo, tvCity, tvRoutesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
