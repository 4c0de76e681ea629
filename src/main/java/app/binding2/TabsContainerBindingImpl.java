/*
 * Binds a DorteDorServiceViewModel to a tab screen that contains an included loading layout. The
 * view model is stored and handed to the included binding mboundView11 through setState, and
 * invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to that
 * child so the two behave as one. Bits: 0x1 view model set, 0x2 full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import my.beeline.hub.R;
import ui.velviViaServices.DorteDorServiceViewModel;

public final class TabsContainerBindingImpl extends TabsScreenBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final AbstractFrameBinding mboundView11;

  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // Six slots in total; slot 0 includes the merge_loading_full_white layout into slot 1, which
    // becomes mboundView11.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    String[] lIncludes0 = new String[1];
    lIncludes0[0] = "merge_loading_full_white";
    int[] lInclude0 = new int[1];
    lInclude0[0] = 1;
    int[] lLayout0= new int[1];
    lLayout0[0] = R.layout.merge_loading_full_white;
    sIncludes.setIncludes(0, lIncludes0, lInclude0, lLayout0);
    // The app bar, toolbar compose view, tab layout and pager are found by id into slots 2 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.toolbar_compose_view, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
  }

  public TabsContainerBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TabsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TabLayout) bindings[4], (ComposeView) bindings[3], (ViewPager) bindings[5]);
    // Must be assigned before invalidateAll below, which also invalidates this child.
    this.mboundView11 = (AbstractFrameBinding) bindings[1];
    // Registers the child as contained, so it is bound as part of this binding.
    setContainedBinding(this.mboundView11);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here too.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only id 6 is accepted, as the view model; other ids return false.
      if (6 == variableId) {
        setViewModel((DorteDorServiceViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(DorteDorServiceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this one.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DorteDorServiceViewModel viewModel = mViewModel;
    // 0x3 covers a new view model and full invalidation; a null view model is passed to setState
    // as is.
    if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView11.setState(viewModel);
    }
    // Runs the child's pending bindings in every pass, after its state has been set.
    executeBindingsOn(mboundView11);
  }
}
