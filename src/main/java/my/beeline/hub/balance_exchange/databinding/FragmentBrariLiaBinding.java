/*
 * Keeps direct references to the views of one inflated balance-exchange layout, so the screen
 * looks each view up only once. bind wraps a root that is already inflated. The private
 * constructor casts that root to FrameLayout and resolves all sixteen fields by id in a single
 * pass, and getRoot hands the same root back.
 */
package my.beeline.hub.balance_exchange.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;
import my.beeline.hub.ui.common.views.MovingView;
import my.beeline.hub.ui.common.views.RotationView;
import my.beeline.hub.ui.common.views.circularSeekbar.CircularSeekBar;

/**
 * Binding of the fragment_balance_exchange layout: the views the exchange screen reads.
 */
public final class FragmentBrariLiaBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, so callers cannot swap the root the fields were
   * resolved from.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final TextView errorBody;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final MovingView mvBalanceName;

  @NonNull
  public final MovingView mvNextBalanceName;

  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final RotationView rotationView;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final TextView tvSeekbarUnit;

  @NonNull
  public final TextView tvSeekbarValue;

  /**
   * The root must really be a FrameLayout, or this cast throws ClassCastException before any field
   * is set.
   */
  private FragmentBrariLiaBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    // Each lookup searches only the root's own subtree, so every id here must belong to this
    // layout rather than to the activity or a parent.
    btnExchange = rootView.findViewById(R.id.btnExchange);
    circularSeekBar = rootView.findViewById(R.id.circularSeekBar);
    errorBody = rootView.findViewById(R.id.errorBody);
    errorTitle = rootView.findViewById(R.id.errorTitle);
    layoutError = rootView.findViewById(R.id.layoutError);
    layoutSuccess = rootView.findViewById(R.id.layoutSuccess);
    mvBalanceName = rootView.findViewById(R.id.mvBalanceName);
    mvNextBalanceName = rootView.findViewById(R.id.mvNextBalanceName);
    rlChange = rootView.findViewById(R.id.rlChange);
    rotationView = rootView.findViewById(R.id.rotationView);
    tvAvailableBalance = rootView.findViewById(R.id.tvAvailableBalance);
    tvAvailableTitle = rootView.findViewById(R.id.tvAvailableTitle);
    tvExchangeRate = rootView.findViewById(R.id.tvExchangeRate);
    tvRemainder = rootView.findViewById(R.id.tvRemainder);
    tvSeekbarUnit = rootView.findViewById(R.id.tvSeekbarUnit);
    tvSeekbarValue = rootView.findViewById(R.id.tvSeekbarValue);
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers that need layout-specific
   * calls need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Does no inflation. The caller passes a root it already holds, such as a fragment's view, and
   * each call builds a new binding over it.
   */
  @NonNull
  public static FragmentBrariLiaBinding bind(@NonNull View rootView) {
    return new FragmentBrariLiaBinding(rootView);
  }
}
