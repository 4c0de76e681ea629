/*
 * Looks up the rules screen's views by id and holds them. inflate builds the layout and passes its
 * root to bind, which finds the rules text, start button and toolbar. If any of them is absent,
 * bind fails with that view's resource name.
 */
package my.beeline.hub.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.game.R;

/**
 * The view binding of fragment_game_rules, which GameRulesFragment binds; generated
 * bindings are not part of this build.
 */
public final class FragmentGameRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameRules;

  @NonNull
  public final Button startButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentGameRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView gameRules,
      @NonNull Button startButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.gameRules = gameRules;
    this.startButton = startButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so it gets the parent's layout params, but added only below when
    // attachToParent is true. In that case the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_game_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRulesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order. A failed lookup breaks out with id still
    // naming the missing view, which the code after the block reports.
    missingId: {
      id = R.id.gameRules;
      TextView gameRules = ViewBindings.findChildViewById(rootView, id);
      if (gameRules == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails with a
      // ClassCastException.
      return new FragmentGameRulesBinding((LinearLayout) rootView, gameRules, startButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
