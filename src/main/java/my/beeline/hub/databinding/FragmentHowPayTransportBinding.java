/*
 * Exposes the views of the fragment_how_pay_transport layout as public final fields on a
 * data-binding base: three step icons, three title and description text pairs, and a scroll
 * container. The inflate and bind overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding's inflateInternal or bind. The constructor only stores the views it
 * is given, so a subclass such as the Impl class in this package decides which found view goes
 * into which field.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;

public abstract class FragmentHowPayTransportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvStep1Description;

  @NonNull
  public final TextView tvStep1Title;

  @NonNull
  public final TextView tvStep2Description;

  @NonNull
  public final TextView tvStep2Title;

  @NonNull
  public final TextView tvStep3Description;

  @NonNull
  public final TextView tvStep3Title;

  public FragmentHowPayTransportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStep1, ImageView ivStep2, ImageView ivStep3, NestedScrollView svMain,
      TextView tvStep1Description, TextView tvStep1Title, TextView tvStep2Description,
      TextView tvStep2Title, TextView tvStep3Description, TextView tvStep3Title) {
    // _localFieldCount is the number of observable fields the base tracks for change callbacks.
    // The view arguments below are stored as given, with no null checks despite the NonNull
    // annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.svMain = svMain;
    this.tvStep1Description = tvStep1Description;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Description = tvStep2Description;
    this.tvStep2Title = tvStep2Title;
    this.tvStep3Description = tvStep3Description;
    this.tvStep3Title = tvStep3Title;
  }

  @NonNull
  public static FragmentHowPayTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHowPayTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHowPayTransportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHowPayTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_how_pay_transport and returns its binding, typed
    // by the explicit type argument.
    return ViewDataBinding.<FragmentHowPayTransportBinding>inflateInternal(inflater, R.layout.fragment_how_pay_transport, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHowPayTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, and layout params from a parent
    // are not applied.
    return ViewDataBinding.<FragmentHowPayTransportBinding>inflateInternal(inflater, R.layout.fragment_how_pay_transport, null, false, component);
  }

  @Deprecated
  public static FragmentHowPayTransportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_how_pay_transport, since that layout id is
    // what the base bind is keyed on.
    return (FragmentHowPayTransportBinding)bind(component, view, R.layout.fragment_how_pay_transport);
  }
}
