/*
 * Declares the transport screen's views as final fields, plus a view model slot that a concrete
 * subclass fills. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view. setViewModel is abstract, so the subclass decides how a
 * new view model reaches the views.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.transport.TransportViewModel;

/**
 * Base of the generated binding of the transport host (layout fragment_transport): the region
 * row, the availability texts and the pay/tickets pager with its tabs.
 */
public abstract class FragmentTransportBinding extends ViewDataBinding {
  @NonNull
  public final TextView availabilityError;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final Button selectRegionButton;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final TextView changeRegion;

  @NonNull
  public final ImageView regionArrow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Bindable so that layout expressions can observe it. It stays null until a view model is set.
   */
  @Bindable
  @Nullable
  public TransportViewModel mViewModel;

  public FragmentTransportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      int localFieldCount, TextView availabilityError, ImageView logoImage, TextView firstTab,
      TextView secondTab, Button selectRegionButton, TextView regionName, TextView changeRegion,
      ImageView regionArrow, TabLayout tabLayout, ViewPager viewPager) {
    // The cast to Object selects the superclass constructor overload that takes an Object.
    super((Object) bindingComponent, root, localFieldCount);
    this.availabilityError = availabilityError;
    this.logoImage = logoImage;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.selectRegionButton = selectRegionButton;
    this.regionName = regionName;
    this.changeRegion = changeRegion;
    this.regionArrow = regionArrow;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Left abstract, so storing the model and any refresh of the bound views is up to the subclass.
   */
  public abstract void setViewModel(@Nullable TransportViewModel viewModel);
}
