/*
 * Holds the views of the data transfer screen, found once in the private constructor that inflate
 * calls. There is no bind method, so inflate with a parent argument is the only way to get an
 * instance. Unlike the other bindings, each view is taken by plain findViewById with no exception
 * for a missing id. The contactReadPermission include is wrapped in its own nested binding.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import my.beeline.hub.ui.common.views.circularSeekbar.CircularSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * Binding of the fragment_balance_transfer layout: the views the data transfer screen reads.
 */
public final class FragmentBalanceTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMakePayment;

  /**
   * This is not a view but the nested binding of the included contactReadPermission layout; its
   * views are reached through this field.
   */
  @NonNull
  public final LayoutContactReadPermissionBinding contactReadPermission;

  @NonNull
  public final EditText etRecipientPhone;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayout llErrorCheckNumber;

  @NonNull
  public final LinearLayout llPhoneInputHolder;

  @NonNull
  public final LinearLayout llTransferHolder;

  @NonNull
  public final ProgressBar loadingData;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final CircularSeekBar seekBar;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextView tvAvailableTransfer;

  @NonNull
  public final TextView tvCostAmount;

  @NonNull
  public final TextView tvCostInfo;

  @NonNull
  public final TextView tvErrorCheckNumberSubtitle;

  @NonNull
  public final TextView tvErrorCheckNumberTitle;

  @NonNull
  public final TextView tvRemainderAmount;

  @NonNull
  public final TextView tvValueToTranslate;

  @NonNull
  public final TextView tvValueToUnlimited;

  @NonNull
  public final TextView tvValueToUnlimitedPlus;

  /**
   * Takes View rather than LinearLayout and casts it on the first line, so a root of another class
   * fails with ClassCastException before any lookup.
   */
  private FragmentBalanceTransferBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // View.findViewById checks the root itself and then its whole subtree, returning the first
    // match; each field keeps whatever it returns.
    btMakePayment = rootView.findViewById(R.id.btMakePayment);
    // The included layout's root is found by the include's id and then passed to the nested
    // binding's bind.
    contactReadPermission = LayoutContactReadPermissionBinding.bind(rootView.findViewById(R.id.contactReadPermission));
    etRecipientPhone = rootView.findViewById(R.id.etRecipientPhone);
    llEmptyState = rootView.findViewById(R.id.llEmptyState);
    llErrorCheckNumber = rootView.findViewById(R.id.llErrorCheckNumber);
    llPhoneInputHolder = rootView.findViewById(R.id.llPhoneInputHolder);
    llTransferHolder = rootView.findViewById(R.id.llTransferHolder);
    loadingData = rootView.findViewById(R.id.loadingData);
    rvContacts = rootView.findViewById(R.id.rvContacts);
    // The assignment casts whatever the layout holds under seekBar to the app's own
    // CircularSeekBar class.
    seekBar = rootView.findViewById(R.id.seekBar);
    tilPhoneNumber = rootView.findViewById(R.id.tilPhoneNumber);
    tvAvailableTransfer = rootView.findViewById(R.id.tvAvailableTransfer);
    tvCostAmount = rootView.findViewById(R.id.tvCostAmount);
    tvCostInfo = rootView.findViewById(R.id.tvCostInfo);
    tvErrorCheckNumberSubtitle = rootView.findViewById(R.id.tvErrorCheckNumberSubtitle);
    tvErrorCheckNumberTitle = rootView.findViewById(R.id.tvErrorCheckNumberTitle);
    tvRemainderAmount = rootView.findViewById(R.id.tvRemainderAmount);
    tvValueToTranslate = rootView.findViewById(R.id.tvValueToTranslate);
    tvValueToUnlimited = rootView.findViewById(R.id.tvValueToUnlimited);
    tvValueToUnlimitedPlus = rootView.findViewById(R.id.tvValueToUnlimitedPlus);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for the constructor. The parent, if any,
    // only supplies LayoutParams until addView attaches the root, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_balance_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentBalanceTransferBinding(root);
  }
}
