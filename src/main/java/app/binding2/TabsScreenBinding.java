/*
 * Abstract binding for the tab screen: it exposes the tab layout, compose view and pager, holds
 * the bindable view model with a getter, and leaves setViewModel to TabsContainerBindingImpl. Zero
 * local fields are reserved because the view model is set, not observed.
 */
package app.binding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ui.velviViaServices.DorteDorServiceViewModel;

public abstract class TabsScreenBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final ViewPager pager;

  public final TabLayout tabLayout;

  @Bindable
  public DorteDorServiceViewModel mViewModel;

  public TabsScreenBinding(DataBindingComponent _bindingComponent, View _root,
      TabLayout tabLayout, ComposeView composeView, ViewPager pager) {
    super((Object) _bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.composeView = composeView;
    this.pager = pager;
  }

  public abstract void setViewModel(DorteDorServiceViewModel viewModel);

  public DorteDorServiceViewModel getViewModel() {
    return mViewModel;
  }
}
