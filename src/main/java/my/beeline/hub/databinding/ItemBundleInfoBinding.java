/*
 * Wraps item_bundle_info, a layout whose root is itself a RecyclerView. bind performs no id
 * lookups: it casts the root and stores that one view as both rootView and rvBundleInfoList.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

public final class ItemBundleInfoBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same object as rootView; nothing here sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvBundleInfoList;

  public ItemBundleInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvBundleInfoList) {
    this.rootView = rootView;
    this.rvBundleInfoList = rvBundleInfoList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBundleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bundle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleInfoBinding bind(@NonNull View rootView) {
    // This is the only check on the input. Without it, a null root would pass the cast without
    // error and yield a binding of nulls; a root of another type throws ClassCastException at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvBundleInfoList = (RecyclerView) rootView;
    return new ItemBundleInfoBinding(rvBundleInfoList, rvBundleInfoList);
  }
}
