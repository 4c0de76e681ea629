/*
 * Binds the fragment_main_detailz layout, exposing its content area, error panel, progress
 * overlay, tab bar, pager, refresh button and an included toolbar as final fields. Inflation goes
 * through bind, which looks up eleven children in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. The toolbar child is not kept as a raw view but is
 * wrapped in its own LayoutToolbarBinding, so its inner views are reached through layoutToolbar.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import my.beeline.hub.R;

public final class FragmentMainDetailzBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final FrameLayout lProgress;

  /**
   * Holds the binding that LayoutToolbarBinding.bind builds from the view found under
   * layout_toolbar, not that view itself.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Assigns every argument to its field unchanged, with no lookup or null check. A direct caller
   * must therefore supply views from one inflated tree, and bind is the usual way to do that.
   */
  public FragmentMainDetailzBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull ConstraintLayout content,
      @NonNull ImageView ivError, @NonNull FrameLayout lProgress,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llError, @NonNull TabLayout tabLayout, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvErrorTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.content = content;
    this.ivError = ivError;
    this.lProgress = lProgress;
    this.layoutToolbar = layoutToolbar;
    this.llContent = llContent;
    this.llError = llError;
    this.tabLayout = tabLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDetailzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDetailzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return parent rather
    // than this layout's own root, which bind needs. addView attaches afterwards, only when
    // requested and only with a non-null parent. Supplying parent still gives the root layout
    // params for that container type.
    View root = inflater.inflate(R.layout.fragment_main_detailz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDetailzBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order of assignments to id decides which name is reported. If both ivError and viewpager
    // are absent, the message names ivError because its lookup comes first.
    missingId: {
      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.lProgress;
      FrameLayout lProgress = ViewBindings.findChildViewById(rootView, id);
      if (lProgress == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Taken as a plain View because only LayoutToolbarBinding needs its concrete type.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws comes ahead of
      // the checks for llContent and later views.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only the root is cast, to LinearLayout, so a root of another type ends in
      // ClassCastException even when every child was found.
      return new FragmentMainDetailzBinding((LinearLayout) rootView, btnRefresh, content, ivError,
          lProgress, binding_layoutToolbar, llContent, llError, tabLayout, tvErrorMessage,
          tvErrorTitle, viewpager);
    }
    // id holds the last value assigned, which belongs to the failed lookup, and getResourceName
    // expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
