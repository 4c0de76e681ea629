/*
 * Data binding for a layout with three lists, a compose view, a button and a swipe-refresh layout.
 * Views are mapped by ID into 19 slots and passed to the base class, and invalidateAll at the end
 * of the constructor queues the first rebind. The detail model's progress flag drives the refresh
 * spinner. A pull-to-refresh fires both of that model's triggers and launches a refresh coroutine
 * in its scope, while a click posts an empty event to the list view model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.binding3.ClickHandler;
import app.binding3.RefreshHandler;
import app.common.EmptyValue;
import app.coroutines.CoroutineBuilders;
import my.beeline.hub.ui.common.base.BaseViewModel;
import my.beeline.hub.utils.Event;
import app.ui.handlers.RefreshCoroutine;
import app.ui.handlers.ServiceCategoriesViewModel;
import ui.services.ServiceViewModel;

public final class FragmentServiceCategoriesBinding extends AbstractScreenBinding implements ClickHandler.ClickListener, RefreshHandler.RefreshListener {
   /**
    * Slots 0 to 2 hold the root, refresh layout and button; these IDs fill slots 3 to 18.
    */
   public static final SparseIntArray sViewsWithIds;
   public final ClickHandler mboundView2;
   public final RefreshHandler mboundView21;
   // Bits: 1 progress flag, 2 list view model, 4 detail view model, 8 full rebind.
   public long mDirtyFlags;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(2131363311, 3);
      sViewsWithIds.put(2131362211, 4);
      sViewsWithIds.put(2131362188, 5);
      sViewsWithIds.put(2131361967, 6);
      sViewsWithIds.put(2131363108, 7);
      sViewsWithIds.put(2131361964, 8);
      sViewsWithIds.put(2131363106, 9);
      sViewsWithIds.put(2131361963, 10);
      sViewsWithIds.put(2131363107, 11);
      sViewsWithIds.put(2131362156, 12);
      sViewsWithIds.put(2131362733, 13);
      sViewsWithIds.put(2131363597, 14);
      sViewsWithIds.put(2131362801, 15);
      sViewsWithIds.put(2131362727, 16);
      sViewsWithIds.put(2131363532, 17);
      sViewsWithIds.put(2131363530, 18);
   }

   public FragmentServiceCategoriesBinding(View root, DataBindingComponent component) {
      // No included layouts, so null is passed; 19 covers slots 0 to 18.
      this(component, root, mapBindings(component, root, 19, null, sViewsWithIds));
   }

   // Receives the views mapped once by mapBindings.
   private FragmentServiceCategoriesBinding(DataBindingComponent component, View root, Object[] views) {
      // Slots do not follow field order: firstLayout takes slot 10 and lastLayout slot 6, so edit
      // by slot, not by position.
      super(component, root, (LinearLayout)views[10], (LinearLayout)views[8], (LinearLayout)views[6],
            (MaterialButton)views[2], (ConstraintLayout)views[12], (ComposeView)views[5], (FrameLayout)views[4],
            (RelativeLayout)views[15], (RecyclerView)views[9], (RecyclerView)views[11], (RecyclerView)views[7],
            (SwipeRefreshLayout)views[1]);
      this.mDirtyFlags = -1L;
      // Each cast fails with ClassCastException if the view in that slot has another type.
      ImageView firstImage = (ImageView)views[16];
      ImageView secondImage = (ImageView)views[13];
      NestedScrollView scrollView = (NestedScrollView)views[3];
      TextView firstText = (TextView)views[18];
      TextView secondText = (TextView)views[17];
      TextView thirdText = (TextView)views[14];
      this.button.setTag((Object)null);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      this.refreshLayout.setTag((Object)null);
      this.setRootTag(root);
      this.mboundView2 = new ClickHandler(this, 2);
      this.mboundView21 = new RefreshHandler(this);
      this.invalidateAll();
   }

   /**
    * sourceId is ignored, so every click posts the same empty event; a null listViewModel makes
    * the click do nothing.
    */
   @Override
   public final void _internalCallbackOnClick(int sourceId) {
      ServiceViewModel viewModel = this.listViewModel;
      if (viewModel != null) {
         viewModel.mutableResults.postValue(new Event<>(EmptyValue.INSTANCE));
      }

   }

   /**
    * Each trigger gets its own Event around the same empty value, and both are posted before the
    * coroutine starts; nothing runs while no detail model is set.
    */
   @Override
   public final void _internalCallbackOnRefresh() {
      ServiceCategoriesViewModel viewModel = this.detailViewModel;
      if (viewModel != null) {
         EmptyValue value;
         viewModel.favoritesTrigger.postValue(new Event<>(value = EmptyValue.INSTANCE));
         viewModel.serviceTrigger.postValue(new Event<>(value));
         // Launched in the view model's scope, so the coroutine is cancelled when that scope is.
         CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshCoroutine(viewModel, null), 3);
      }

   }

   /**
    * Bit 2 is tested by no mask in executeBindings, so this rebind updates no views; the click
    * handler reads listViewModel when the click happens.
    */
   @Override
   public final void setListViewModel(ServiceViewModel viewModel) {
      this.listViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   /**
    * Bit 4 lies inside the progress mask, so the next pass re-reads the new model's progress flag.
    */
   @Override
   public final void setDetailViewModel(ServiceCategoriesViewModel viewModel) {
      this.detailViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   /**
    * Example: the first pass after construction sees 8. 8 & 0xd registers the progress flag and
    * sets the spinner, and 8 & 8 attaches both listeners. A later progress change gives 1, which
    * updates only the spinner.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock, so bits set during this pass survive for the next one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      BaseViewModel viewModel = this.detailViewModel;
      boolean refreshing = false;
      long progressFlags = 0xdL & dirtyFlags;
      if (progressFlags != 0L) {
         ObservableBoolean progressVisible;
         if (viewModel != null) {
            progressVisible = viewModel.progressVisible;
         } else {
            progressVisible = null;
         }
         // Registering null drops the previous registration, so a cleared or replaced model stops
         // driving the spinner.
         updateRegistration(0, progressVisible);
         if (progressVisible != null) {
            refreshing = progressVisible.get();
         }
      }
      if ((dirtyFlags & 8L) != 0L) {
         this.button.setOnClickListener(this.mboundView2);
         this.refreshLayout.setOnRefreshListener(this.mboundView21);
      }
      if (progressFlags != 0L) {
         this.refreshLayout.setRefreshing(refreshing);
      }
   }

   /**
    * Only this binding's own flags are checked, since it contains no included bindings.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   /**
    * Overwrites all bits with 8; every mask in executeBindings contains 8, so one full pass
    * follows.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   /**
    * Slot 0 holds the progress flag. fieldId 0 signals a whole-object change, and returning true
    * makes the runtime schedule a rebind.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         return false;
      }
      ObservableBoolean progressVisible = (ObservableBoolean)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Ids 3 and 6 match the ids the setters notify; any other id returns false.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      if(3 == variableId) {
         this.setListViewModel((ServiceViewModel)value);
         return true;
      } else if(6 == variableId) {
         this.setDetailViewModel((ServiceCategoriesViewModel)value);
         return true;
      } else {
         return false;
      }
   }
}
