/*
 * The constructor stores the views it is given without checks, and getRoot returns the stored
 * LinearLayout so the holder can be used wherever a ViewBinding is expected.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout with its search input, clear icon and results list.
 */
public final class SearchViewsHolder implements ViewBinding {
  /**
   * Private, unlike the child views, and reachable only through getRoot.
   */
  private final LinearLayout rootView;

  public final AppCompatEditText searchInput;

  public final ImageView clearIcon;

  public final RecyclerView results;

  public SearchViewsHolder(LinearLayout rootView,
      AppCompatEditText searchInput, ImageView clearIcon,
      RecyclerView results) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.results = results;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
