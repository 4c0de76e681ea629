/*
 * Wraps the item_bonuses layout: a LinearLayout root holding a title text and a RecyclerView list.
 * inflate builds the tree and calls bind, which finds the title and then the list by id. A binding
 * is returned only when both exist; otherwise the exception names the first missing one. Nothing
 * here sets an adapter or layout manager on the list.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemBonusesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bonusTitleTextView;

  /**
   * Found by id in bind and stored as is; it keeps whatever configuration the layout declares.
   */
  @NonNull
  public final RecyclerView bonusesRecyclerView;

  public ItemBonusesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusTitleTextView, @NonNull RecyclerView bonusesRecyclerView) {
    this.rootView = rootView;
    this.bonusTitleTextView = bonusTitleTextView;
    this.bonusesRecyclerView = bonusesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only provides layout params; when it is true, addView
    // attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.item_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.bonus_title_text_view;
      TextView bonusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitleTextView == null) {
        break missingId;
      }

      id = R.id.bonuses_recycler_view;
      RecyclerView bonusesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesRecyclerView == null) {
        break missingId;
      }

      return new ItemBonusesBinding((LinearLayout) rootView, bonusTitleTextView, bonusesRecyclerView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
