/*
 * Provides the RecyclerView that makes up the entire item_button_group layout. bind checks the
 * root for null and casts it, exposing it as both rootView and rvButtons.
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

public final class ItemButtonGroupBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvButtons;

  public ItemButtonGroupBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvButtons) {
    this.rootView = rootView;
    this.rvButtons = rvButtons;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call does not attach, so the addView below is the only place the view joins the
    // parent.
    View root = inflater.inflate(R.layout.item_button_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a RecyclerView or subclass, otherwise this cast throws
    // ClassCastException.
    RecyclerView rvButtons = (RecyclerView) rootView;

    return new ItemButtonGroupBinding((RecyclerView) rootView, rvButtons);
  }
}
