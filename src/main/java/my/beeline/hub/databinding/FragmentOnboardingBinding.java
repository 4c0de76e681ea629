/*
 * Binds the onboarding layout, a FrameLayout root whose children are a button, a content
 * ConstraintLayout, a progress bar, a list, a dots indicator, a tab strip, a title and a
 * ViewPager2. inflate produces the tree and passes its root to bind. bind looks up all eight
 * children in field order and builds the binding only when every one is present; otherwise it
 * throws for the first missing id. The fields are public and final, so the view references never
 * change for the life of the binding.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import my.beeline.hub.R;
import my.beeline.hub.libraries.dotsindicator.SpringDotsIndicator;
import my.beeline.hub.ui.base.BeelineProgressBar;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BeelineProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Typed as the app's SpringDotsIndicator, so the view under sdi_onboarding must be that class or
   * a subclass. Otherwise the generic lookup result fails its cast at the assignment in bind.
   */
  @NonNull
  public final SpringDotsIndicator sdiOnboarding;

  @NonNull
  public final TabLayout tlClientType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpOnboarding;

  public FragmentOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout content,
      @NonNull BeelineProgressBar progressBar, @NonNull RecyclerView rvItems,
      @NonNull SpringDotsIndicator sdiOnboarding, @NonNull TabLayout tlClientType,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpOnboarding) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.sdiOnboarding = sdiOnboarding;
    this.tlClientType = tlClientType;
    this.tvTitle = tvTitle;
    this.vpOnboarding = vpOnboarding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to that parent. inflate
    // still returns the FrameLayout root itself, which bind and its final cast require.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If both progress_bar and tvTitle were
    // absent, only progress_bar would be reported, because the tvTitle lookup is never reached.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BeelineProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.sdi_onboarding;
      SpringDotsIndicator sdiOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (sdiOnboarding == null) {
        break missingId;
      }

      id = R.id.tl_client_type;
      TabLayout tlClientType = ViewBindings.findChildViewById(rootView, id);
      if (tlClientType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_onboarding;
      ViewPager2 vpOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboarding == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all eight children resolved.
      return new FragmentOnboardingBinding((FrameLayout) rootView, button, content, progressBar,
          rvItems, sdiOnboarding, tlClientType, tvTitle, vpOnboarding);
    }
    // Reached only through a break, so id always holds the id assigned just before the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
