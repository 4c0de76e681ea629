package app.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the search input, clear icon and results list; the root layout passed in is not kept.
 */
public final class SearchViewsHolder implements ViewBinding {
  public final AppCompatEditText searchInput;

  public final ImageView clearIcon;

  public final RecyclerView results;

  public SearchViewsHolder(LinearLayout rootView,
      AppCompatEditText searchInput, ImageView clearIcon,
      RecyclerView results) {
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.results = results;
  }
}
