/*
 * Declares the data-binding type for the roaming countries dialog, holding a close ImageView, a
 * connect MaterialButton, a countries RecyclerView and an empty-state LinearLayout with title and
 * description TextViews. Unlike the plain view bindings beside it, it extends ViewDataBinding and
 * is abstract, leaving rebinding to a subclass such as DialogRoamingCountriesBindingImpl. Every
 * inflate and bind overload ends in the data binding library, passing
 * R.layout.dialog_roaming_countries so the library can create the concrete binding. The overloads
 * without a component argument fill in DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public abstract class DialogRoamingCountriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton connectButton;

  @NonNull
  public final RecyclerView countriesRecyclerView;

  @NonNull
  public final TextView emptyListDescr;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final TextView emptyListTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The view fields are assigned after super
   * returns and, being final, are never reassigned.
   */
  public DialogRoamingCountriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, MaterialButton connectButton,
      RecyclerView countriesRecyclerView, TextView emptyListDescr, LinearLayout emptyListLayout,
      TextView emptyListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.connectButton = connectButton;
    this.countriesRecyclerView = countriesRecyclerView;
    this.emptyListDescr = emptyListDescr;
    this.emptyListLayout = emptyListLayout;
    this.emptyListTitle = emptyListTitle;
  }

  @NonNull
  public static DialogRoamingCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoamingCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoamingCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoamingCountriesBinding>inflateInternal(inflater, R.layout.dialog_roaming_countries, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRoamingCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoamingCountriesBinding>inflateInternal(inflater, R.layout.dialog_roaming_countries, null, false, component);
  }

  public static DialogRoamingCountriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoamingCountriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view, and the result is cast
    // down from ViewDataBinding.
    return (DialogRoamingCountriesBinding)bind(component, view, R.layout.dialog_roaming_countries);
  }
}
