/*
 * Binds the fragment_happy_star_ticket layout to typed fields. These are a receipt-download button
 * and a request-win button, each with its own progress bar and FrameLayout wrapper, plus a loading
 * progress bar, a RecyclerView and a nested error layout. inflate creates the tree detached,
 * attaches it only on request and passes it to bind. bind looks up nine children in a fixed order,
 * wraps the llError child in its own LayoutErrorBinding, and throws a NullPointerException naming
 * the first id it cannot find. Every field is final, so the references never change after bind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import my.beeline.hub.ui.base.BeelineProgressBar;

public final class FragmentTelneRoTicketBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDownloadReceipt;

  @NonNull
  public final BeelineProgressBar btnDownloadReceiptProgress;

  @NonNull
  public final MaterialButton btnRequestWin;

  @NonNull
  public final BeelineProgressBar btnRequestWinProgress;

  @NonNull
  public final FrameLayout llBtnDownloadReceipt;

  @NonNull
  public final FrameLayout llBtnRequestWin;

  /**
   * Holds a nested binding rather than a view; the error layout's own views are reached through
   * it.
   */
  @NonNull
  public final LayoutErrorBinding llError;

  @NonNull
  public final BeelineProgressBar loadingProgress;

  @NonNull
  public final RecyclerView rvList;

  public FragmentTelneRoTicketBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDownloadReceipt,
      @NonNull BeelineProgressBar btnDownloadReceiptProgress,
      @NonNull MaterialButton btnRequestWin, @NonNull BeelineProgressBar btnRequestWinProgress,
      @NonNull FrameLayout llBtnDownloadReceipt, @NonNull FrameLayout llBtnRequestWin,
      @NonNull LayoutErrorBinding llError, @NonNull BeelineProgressBar loadingProgress,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnDownloadReceipt = btnDownloadReceipt;
    this.btnDownloadReceiptProgress = btnDownloadReceiptProgress;
    this.btnRequestWin = btnRequestWin;
    this.btnRequestWinProgress = btnRequestWinProgress;
    this.llBtnDownloadReceipt = llBtnDownloadReceipt;
    this.llBtnRequestWin = llBtnRequestWin;
    this.llError = llError;
    this.loadingProgress = loadingProgress;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelneRoTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelneRoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps root as the inflated layout. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_happy_star_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelneRoTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase and match the field names directly. The first lookup that returns
      // null leaves its id in id for the error message.
      id = R.id.btnDownloadReceipt;
      MaterialButton btnDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.btnDownloadReceiptProgress;
      BeelineProgressBar btnDownloadReceiptProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadReceiptProgress == null) {
        break missingId;
      }

      id = R.id.btnRequestWin;
      MaterialButton btnRequestWin = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestWin == null) {
        break missingId;
      }

      id = R.id.btnRequestWinProgress;
      BeelineProgressBar btnRequestWinProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestWinProgress == null) {
        break missingId;
      }

      id = R.id.llBtnDownloadReceipt;
      FrameLayout llBtnDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.llBtnRequestWin;
      FrameLayout llBtnRequestWin = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRequestWin == null) {
        break missingId;
      }

      id = R.id.llError;
      // Looked up as a plain View because only its root is needed here; LayoutErrorBinding then
      // binds its contents.
      View llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }
      // The nested binding is created as soon as the error root is found, before loadingProgress
      // and rvList are checked. If one of those later lookups fails, it is discarded.
      LayoutErrorBinding binding_llError = LayoutErrorBinding.bind(llError);

      id = R.id.loadingProgress;
      BeelineProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Root must be a FrameLayout for the cast. The nested error binding is passed in, not its
      // root view.
      return new FragmentTelneRoTicketBinding((FrameLayout) rootView, btnDownloadReceipt,
          btnDownloadReceiptProgress, btnRequestWin, btnRequestWinProgress, llBtnDownloadReceipt,
          llBtnRequestWin, binding_llError, loadingProgress, rvList);
    }
    // For example, if rvList is missing after the other eight views were found, the message names
    // the rvList resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
