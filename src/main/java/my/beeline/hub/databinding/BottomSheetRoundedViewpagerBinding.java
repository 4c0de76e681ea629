/*
 * Binds the bottom_sheet_rounded_viewpager layout: a RelativeLayout root, also exposed as
 * bottomSheet, holding a cancel button, an image, a TabLayout and a ViewPager. inflate builds the
 * view tree and hands its root to bind. bind casts the root, then looks up the four children by id
 * in a fixed order. The first absent child ends the lookup and is named in a NullPointerException,
 * so no partial binding is ever returned.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import my.beeline.hub.R;

public final class BottomSheetRoundedViewpagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found under the same root as tabLayout; this binding only holds the two views and does not
   * connect them.
   */
  @NonNull
  public final ViewPager viewPager;

  public BottomSheetRoundedViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull Button btnCancel, @NonNull ImageView ivImage,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnCancel = btnCancel;
    this.ivImage = ivImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRoundedViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRoundedViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but attachToRoot is false; attaching is done by addView,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rounded_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRoundedViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as bottomSheet; a root of another type fails here with
      // ClassCastException before any lookup.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      // The order of the four lookups decides which id the error names when several are missing:
      // the first absent of btn_cancel, iv_image, tab_layout and view_pager.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BottomSheetRoundedViewpagerBinding((RelativeLayout) rootView, bottomSheet, btnCancel,
          ivImage, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
