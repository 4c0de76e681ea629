/*
 * Stores the views handed to its constructor in public final fields and holds the bindable view
 * model; the subclass sets the model through setViewModel and uses these fields when it writes
 * visibility, enabled state, text and click listeners.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.jalvolor.JalvoLorViewModel;

/**
 * Base for the generated screen binding; holds the twenty-one views the subclass pulls from the
 * mapped bindings array.
 */
public abstract class ScreenBinding extends ViewDataBinding {
  /**
   * Enabled only while the view model's busy flag is false.
   */
  @NonNull
  public final AppCompatEditText amountInput;

  /**
   * Shown while the visible flag is false and hidden with GONE while it is true, the reverse of
   * headerLayout.
   */
  @NonNull
  public final RelativeLayout bodyLayout;

  /**
   * Enabled when not busy and shown when show-all-items is false; closeButton follows the same two
   * rules.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * A tap runs click id 1, which calls fetchBalance on the view model.
   */
  @NonNull
  public final AppCompatButton primaryButton;

  /**
   * Visible only while show-all-items is true, together with summaryCard.
   */
  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Enabled exactly while the loading flag is true; a tap runs click id 3, the account number
   * path.
   */
  @NonNull
  public final MaterialButton retryButton;

  /**
   * A tap runs click id 2, which calls loadCatalog.
   */
  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Hidden with GONE while show-all-items is true.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * Shows the view model's button text, or null when there is none.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorMessageView;

  @NonNull
  public final RecyclerView servicesView;

  @NonNull
  public final TextView noResultsView;

  /**
   * Set by setViewModel and read at bind time and at click time; null leaves the bound views in
   * their default states and makes taps do nothing.
   */
  @Bindable
  @Nullable
  public JalvoLorViewModel mViewModel;

  public ScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      RelativeLayout headerLayout, RelativeLayout bodyLayout, AppCompatButton primaryButton,
      AppCompatButton secondaryButton, Button cancelButton, MaterialButton confirmButton,
      MaterialButton retryButton, Button closeButton, AppCompatEditText amountInput,
      FrameLayout progressContainer, RecyclerView historyList, RecyclerView itemList,
      CardView summaryCard, RelativeLayout footerLayout, TextView hintText, TextView titleText,
      TextView subtitleText, ImageView errorImageView, TextView errorMessageView,
      RecyclerView servicesView, TextView noResultsView) {
    // 6 is the number of observable slots, matching the six localFieldIds the subclass registers
    // in executeBindings.
    super((Object) bindingComponent, root, 6);
    this.amountInput = amountInput;
    this.bodyLayout = bodyLayout;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.primaryButton = primaryButton;
    this.progressContainer = progressContainer;
    this.retryButton = retryButton;
    this.secondaryButton = secondaryButton;
    this.summaryCard = summaryCard;
    this.historyList = historyList;
    this.itemList = itemList;
    this.hintText = hintText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorImageView = errorImageView;
    this.errorMessageView = errorMessageView;
    this.servicesView = servicesView;
    this.noResultsView = noResultsView;
  }

  public abstract void setViewModel(@Nullable JalvoLorViewModel viewModel);
}
