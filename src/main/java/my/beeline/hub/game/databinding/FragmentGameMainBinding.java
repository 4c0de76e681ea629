/*
 * Binds the fragment_game_main layout: a ConstraintLayout root with nine EasyFlipView cards, nine
 * prize ImageViews, a header LinearLayout and a heartsCount TextView. inflate creates the tree and
 * passes it to bind. bind resolves all twenty children by id and either builds the holder or
 * throws, naming the first absent id. The numbered cards and prizes are separate fields, not
 * arrays, so code that indexes them by number must map each number to its field itself.
 */
package my.beeline.hub.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.game.R;
import my.beeline.hub.game.ui.custom.EasyFlipView;

public final class FragmentGameMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * card1 through card9 each hold the view whose id has the same name, typed as the EasyFlipView
   * class from the ui.custom package.
   */
  @NonNull
  public final EasyFlipView card1;

  @NonNull
  public final EasyFlipView card2;

  @NonNull
  public final EasyFlipView card3;

  @NonNull
  public final EasyFlipView card4;

  @NonNull
  public final EasyFlipView card5;

  @NonNull
  public final EasyFlipView card6;

  @NonNull
  public final EasyFlipView card7;

  @NonNull
  public final EasyFlipView card8;

  @NonNull
  public final EasyFlipView card9;

  @NonNull
  public final LinearLayout headerGroup;

  @NonNull
  public final TextView heartsCount;

  /**
   * prize1 through prize9 follow the same numbered pattern as the cards, each bound to the id of
   * the same name.
   */
  @NonNull
  public final ImageView prize1;

  @NonNull
  public final ImageView prize2;

  @NonNull
  public final ImageView prize3;

  @NonNull
  public final ImageView prize4;

  @NonNull
  public final ImageView prize5;

  @NonNull
  public final ImageView prize6;

  @NonNull
  public final ImageView prize7;

  @NonNull
  public final ImageView prize8;

  @NonNull
  public final ImageView prize9;

  /**
   * Takes twenty-one views by position. Nine EasyFlipView parameters and nine ImageView parameters
   * run in a row, so swapping two cards or two prizes compiles and only shows up on screen.
   */
  public FragmentGameMainBinding(@NonNull ConstraintLayout rootView, @NonNull EasyFlipView card1,
      @NonNull EasyFlipView card2, @NonNull EasyFlipView card3, @NonNull EasyFlipView card4,
      @NonNull EasyFlipView card5, @NonNull EasyFlipView card6, @NonNull EasyFlipView card7,
      @NonNull EasyFlipView card8, @NonNull EasyFlipView card9,
      @NonNull LinearLayout headerGroup, @NonNull TextView heartsCount,
      @NonNull ImageView prize1, @NonNull ImageView prize2, @NonNull ImageView prize3,
      @NonNull ImageView prize4, @NonNull ImageView prize5, @NonNull ImageView prize6,
      @NonNull ImageView prize7, @NonNull ImageView prize8, @NonNull ImageView prize9) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.card8 = card8;
    this.card9 = card9;
    this.headerGroup = headerGroup;
    this.heartsCount = heartsCount;
    this.prize1 = prize1;
    this.prize2 = prize2;
    this.prize3 = prize3;
    this.prize4 = prize4;
    this.prize5 = prize5;
    this.prize6 = prize6;
    this.prize7 = prize7;
    this.prize8 = prize8;
    this.prize9 = prize9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has nothing to build layout params from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentGameMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the layout root, not parent, because attachToRoot is false. Adding it
    // to parent is left to the flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_game_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMainBinding bind(@NonNull View rootView) {
    int id;
    // Checks run card1 to card9, then headerGroup, heartsCount, then prize1 to prize9. Example: if
    // card4 and prize2 were both missing, id is R.id.card4 at the break and the exception names
    // card4. prize2 is never checked, so restoring card4 would expose prize2 on the next run.
    missingId: {
      id = R.id.card1;
      EasyFlipView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      EasyFlipView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      EasyFlipView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      EasyFlipView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      EasyFlipView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card6;
      EasyFlipView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.card7;
      EasyFlipView card7 = ViewBindings.findChildViewById(rootView, id);
      if (card7 == null) {
        break missingId;
      }

      id = R.id.card8;
      EasyFlipView card8 = ViewBindings.findChildViewById(rootView, id);
      if (card8 == null) {
        break missingId;
      }

      id = R.id.card9;
      EasyFlipView card9 = ViewBindings.findChildViewById(rootView, id);
      if (card9 == null) {
        break missingId;
      }

      id = R.id.headerGroup;
      LinearLayout headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.heartsCount;
      TextView heartsCount = ViewBindings.findChildViewById(rootView, id);
      if (heartsCount == null) {
        break missingId;
      }

      id = R.id.prize1;
      ImageView prize1 = ViewBindings.findChildViewById(rootView, id);
      if (prize1 == null) {
        break missingId;
      }

      id = R.id.prize2;
      ImageView prize2 = ViewBindings.findChildViewById(rootView, id);
      if (prize2 == null) {
        break missingId;
      }

      id = R.id.prize3;
      ImageView prize3 = ViewBindings.findChildViewById(rootView, id);
      if (prize3 == null) {
        break missingId;
      }

      id = R.id.prize4;
      ImageView prize4 = ViewBindings.findChildViewById(rootView, id);
      if (prize4 == null) {
        break missingId;
      }

      id = R.id.prize5;
      ImageView prize5 = ViewBindings.findChildViewById(rootView, id);
      if (prize5 == null) {
        break missingId;
      }

      id = R.id.prize6;
      ImageView prize6 = ViewBindings.findChildViewById(rootView, id);
      if (prize6 == null) {
        break missingId;
      }

      id = R.id.prize7;
      ImageView prize7 = ViewBindings.findChildViewById(rootView, id);
      if (prize7 == null) {
        break missingId;
      }

      id = R.id.prize8;
      ImageView prize8 = ViewBindings.findChildViewById(rootView, id);
      if (prize8 == null) {
        break missingId;
      }

      id = R.id.prize9;
      ImageView prize9 = ViewBindings.findChildViewById(rootView, id);
      if (prize9 == null) {
        break missingId;
      }

      // Every child was checked for non-null before this point, which is what makes the @NonNull
      // fields hold. The ConstraintLayout cast throws ClassCastException if bind receives a root
      // of another type.
      return new FragmentGameMainBinding((ConstraintLayout) rootView, card1, card2, card3, card4,
          card5, card6, card7, card8, card9, headerGroup, heartsCount, prize1, prize2, prize3,
          prize4, prize5, prize6, prize7, prize8, prize9);
    }
    // getResourceName is resolved against rootView's resources, so the id must exist in that
    // resource table or Resources.NotFoundException is thrown instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
