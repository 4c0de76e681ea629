/*
 * Binds item_price_plan: a LinearLayout root holding a ComposeView, a CardView, two icons, a
 * RecyclerView and three text views. The inflate overloads create the tree and pass it to bind.
 * bind looks up the eight children in a fixed order and stops at the first one missing. When all
 * are found, it builds the holder in one constructor call. The holder sets no content itself;
 * callers fill the text, the list adapter and the Compose content through the fields.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemPricePlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ComposeView compose;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCurrentTariff;

  @NonNull
  public final TextView tvNextSubscription;

  @NonNull
  public final TextView tvRemaining;

  /**
   * Two ImageViews and three TextViews share types, so only argument position ties each one to its
   * field. A swapped pair compiles but binds the wrong views.
   */
  public ItemPricePlanBinding(@NonNull LinearLayout root, @NonNull ComposeView compose,
      @NonNull CardView cvRoot, @NonNull ImageView ivSettings, @NonNull ImageView ivSmallIcon,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvCurrentTariff,
      @NonNull TextView tvNextSubscription, @NonNull TextView tvRemaining) {
    this.root = root;
    this.compose = compose;
    this.cvRoot = cvRoot;
    this.ivSettings = ivSettings;
    this.ivSmallIcon = ivSmallIcon;
    this.recyclerview = recyclerview;
    this.tvCurrentTariff = tvCurrentTariff;
    this.tvNextSubscription = tvNextSubscription;
    this.tvRemaining = tvRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPricePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so the returned binding's root is the new
    // view, not the parent. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_price_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order compose, cvRoot, iv_settings, ivSmallIcon, recyclerview,
    // tvCurrentTariff, tvNextSubscription, tvRemaining. If, for example, both cvRoot and
    // tvRemaining are absent, only cvRoot is reported.
    missingId: {
      id = R.id.compose;
      ComposeView compose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.cvRoot;
      CardView cvRoot = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      // The id name uses underscores while the field is ivSettings. Fields need not match id
      // names, so renaming the id in the layout means changing this line, not the field.
      id = R.id.iv_settings;
      ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivSmallIcon;
      ImageView ivSmallIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvCurrentTariff;
      TextView tvCurrentTariff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTariff == null) {
        break missingId;
      }

      id = R.id.tvNextSubscription;
      TextView tvNextSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNextSubscription == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws a ClassCastException here, after
      // all lookups succeed.
      return new ItemPricePlanBinding((LinearLayout) rootView, compose, cvRoot, ivSettings,
          ivSmallIcon, recyclerview, tvCurrentTariff, tvNextSubscription, tvRemaining);
    }
    // The exception message carries the resource name of the id that failed, not its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
