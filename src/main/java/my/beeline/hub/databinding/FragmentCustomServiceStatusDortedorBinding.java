/*
 * View binding for the fragment_custom_service_status_dortedor layout, holding the root and twelve
 * child views. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, and then passes it to bind. bind looks up each child by id in a fixed order and builds
 * the binding only if all are found; the first missing id ends the lookup with a
 * NullPointerException naming that resource.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

/**
 * View binding for fragment_custom_service_status_dortedor. Every listed child view is required, and
 * the root must be a RelativeLayout.
 */
public final class FragmentCustomServiceStatusDortedorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MaterialButton btnReturn;

  @NonNull
  public final MaterialButton cardCheck;

  @NonNull
  public final MaterialButton cardHistory;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout errorLinearLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView statusErrorImg;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the views as given; bind is the path that checks they exist.
   */
  public FragmentCustomServiceStatusDortedorBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MaterialButton btnReturn, @NonNull MaterialButton cardCheck,
      @NonNull MaterialButton cardHistory, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout errorLinearLayout, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout progressFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView statusErrorImg, @NonNull ImageView statusImg,
      @NonNull TextView tvInstruction, @NonNull TextView tvStatus) {
    this.rootLayout = rootLayout;
    this.btnReturn = btnReturn;
    this.cardCheck = cardCheck;
    this.cardHistory = cardHistory;
    this.constraintLayout = constraintLayout;
    this.errorLinearLayout = errorLinearLayout;
    this.linearLayout = linearLayout;
    this.progressFrameLayout = progressFrameLayout;
    this.recyclerView = recyclerView;
    this.statusErrorImg = statusErrorImg;
    this.statusImg = statusImg;
    this.tvInstruction = tvInstruction;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root returned here is the view the fragment should return from its view creation.
    return rootLayout;
  }

  @NonNull
  public static FragmentCustomServiceStatusDortedorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomServiceStatusDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_custom_service_status_dortedor, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomServiceStatusDortedorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.btn_return;
      // findChildViewById searches the root's descendants by id; the root itself is also cast to
      // RelativeLayout in the return below.
      MaterialButton btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.card_check;
      MaterialButton cardCheck = ViewBindings.findChildViewById(rootView, id);
      if (cardCheck == null) {
        break missingId;
      }

      id = R.id.card_history;
      MaterialButton cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.error_linear_layout;
      LinearLayout errorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLinearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_frame_layout;
      FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_error_img;
      ImageView statusErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (statusErrorImg == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root of any other type fails here with a ClassCastException even when every child was
      // found.
      return new FragmentCustomServiceStatusDortedorBinding((RelativeLayout) rootView, btnReturn,
          cardCheck, cardHistory, constraintLayout, errorLinearLayout, linearLayout,
          progressFrameLayout, recyclerView, statusErrorImg, statusImg, tvInstruction, tvStatus);
    }
    // Resolves the failing id to its resource name so the message names the view, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
