/*
 * Binds the fragment_game_my_prizes layout: a RelativeLayout root with an emptyView LinearLayout
 * and an rvPrizes RecyclerView. inflate feeds the tree to bind, which requires both children and
 * throws, naming the first missing id. Which of the two views is shown, and what the list holds,
 * is left to the caller.
 */
package my.beeline.hub.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.game.R;

public final class FragmentGameMyPrizesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView rvPrizes;

  public FragmentGameMyPrizesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView rvPrizes) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvPrizes = rvPrizes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameMyPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameMyPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_my_prizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMyPrizesBinding bind(@NonNull View rootView) {
    int id;
    // emptyView is checked first, so if both children are missing, only emptyView is named in the
    // exception.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvPrizes;
      RecyclerView rvPrizes = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizes == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new FragmentGameMyPrizesBinding((RelativeLayout) rootView, emptyView, rvPrizes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
