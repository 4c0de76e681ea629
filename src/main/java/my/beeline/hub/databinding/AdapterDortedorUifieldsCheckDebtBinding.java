/*
 * Wraps the adapter_dortedor_uifields_check_debt layout, whose LinearLayout root holds a button
 * title, a frame, an info card, a progress bar and an info text. inflate builds the tree and
 * optionally attaches it, then bind looks up all five children in a fixed order. Here frameLayout
 * is a real child found by id, not the root. The first child that is missing stops the binding and
 * raises a NullPointerException that names its id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Связывание компонентов в макете {@link R.layout#adapter_dortedor_uifields_check_debt}.
 */
public final class AdapterDortedorUifieldsCheckDebtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CardView infoBlock;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvInfo;

  /**
   * Unlike the other holders here, the root parameter is not aliased to any other field. Each of
   * the remaining five parameters is a separate child view.
   */
  public AdapterDortedorUifieldsCheckDebtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonTitle, @NonNull FrameLayout frameLayout,
      @NonNull CardView infoBlock, @NonNull ProgressBar progressBar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.buttonTitle = buttonTitle;
    this.frameLayout = frameLayout;
    this.infoBlock = infoBlock;
    this.progressBar = progressBar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorUifieldsCheckDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorUifieldsCheckDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but is attached only afterwards. So bind gets the inflated
    // root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dortedor_uifields_check_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorUifieldsCheckDebtBinding bind(@NonNull View rootView) {
    // id advances through button_title, frame_layout, info_block, progress_bar and tv_info. For
    // example, if info_block and tv_info are both missing, the break at info_block leaves that id,
    // and the later lookups never run.
    int id;
    missingId: {
      id = R.id.button_title;
      // Each lookup returns the type of the variable it is assigned to. A view under this id that
      // is not a TextView would fail with ClassCastException, not with the missing-view error.
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.info_block;
      CardView infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all five children were found.
      return new AdapterDortedorUifieldsCheckDebtBinding((LinearLayout) rootView, buttonTitle,
          frameLayout, infoBlock, progressBar, tvInfo);
    }
    // The recorded id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
