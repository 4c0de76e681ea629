/*
 * Data binding for a layout with a swipe-refresh list, a button and an included loading layout.
 * The constructor maps the inflated views into an array once, creates the click and refresh
 * handlers, and ends with invalidateAll to queue the first rebind. Setters and the progress
 * observable OR bits into mDirtyFlags, and executeBindings snapshots and clears them under the
 * lock, then updates only the views each bit affects. A click posts an empty event to the list
 * view model, and a pull-to-refresh posts one to the favorites view model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.binding3.ClickHandler;
import app.binding3.RefreshHandler;
import app.common.EmptyValue;
import my.beeline.hub.ui.common.base.BaseViewModel;
import my.beeline.hub.utils.Event;
import ui.favorites.FavoritesViewModel;
import ui.services.ServiceViewModel;

public final class FragmentElroVexBinding extends BaseRefreshBinding implements RefreshHandler.RefreshListener, ClickHandler.ClickListener {
   /**
    * Eleven view slots, with the loading layout included into slot 3 under the root at slot 0.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps each plain view ID to its slot, 4 to 10, in the array that mapBindings fills.
    */
   public static final SparseIntArray sViewsWithIds;
   public final ItemFrameBinding mboundView1;
   public final ClickHandler mboundView2;
   public final RefreshHandler mboundView21;
   // Bits: 1 progress flag, 2 list view model, 4 favorites view model, 8 full rebind.
   public long mDirtyFlags;

   static {
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
      sIncludes = includes;
      includes.setIncludes(0, new String[]{"merge_loading"}, new int[]{3}, new int[]{2131558919});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363105, 4);
      sViewsWithIds.put(2131362801, 5);
      sViewsWithIds.put(2131362727, 6);
      sViewsWithIds.put(2131363532, 7);
      sViewsWithIds.put(2131363530, 8);
      sViewsWithIds.put(2131362804, 9);
      sViewsWithIds.put(2131363601, 10);
   }

   public FragmentElroVexBinding(View root, DataBindingComponent component) {
      // The count 11 covers slots 0 to 10 used by the private constructor.
      this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
   }

   // Receives the views mapped once by mapBindings.
   private FragmentElroVexBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, (MaterialButton)views[2], (SwipeRefreshLayout)views[1]);
      this.mDirtyFlags = -1L;
      // Each cast throws ClassCastException if the inflated view in that slot has another type.
      ImageView imageView = (ImageView)views[6];
      RelativeLayout firstLayout = (RelativeLayout)views[5];
      RelativeLayout secondLayout = (RelativeLayout)views[9];
      RecyclerView list = (RecyclerView)views[4];
      TextView firstText = (TextView)views[8];
      TextView secondText = (TextView)views[7];
      TextView thirdText = (TextView)views[10];
      this.button.setTag((Object)null);
      ConstraintLayout rootLayout = (ConstraintLayout)views[0];
      rootLayout.setTag((Object)null);
      ItemFrameBinding loadingBinding = (ItemFrameBinding)views[3];
      this.mboundView1 = loadingBinding;
      this.setContainedBinding(loadingBinding);
      this.refreshLayout.setTag((Object)null);
      this.setRootTag(root);
      // Both handlers are created once and attached in executeBindings only when the full-rebind
      // bit is set.
      this.mboundView21 = new RefreshHandler(this);
      this.mboundView2 = new ClickHandler(this, 2);
      this.invalidateAll();
   }

   /**
    * sourceId is ignored, so every click posts the same empty event; while listViewModel is null a
    * click does nothing.
    */
   @Override
   public final void _internalCallbackOnClick(int sourceId) {
      ServiceViewModel viewModel = this.listViewModel;
      if (viewModel != null) {
         viewModel.mutableResults.postValue(new Event<>(EmptyValue.INSTANCE));
      }

   }

   /**
    * A refresh is dropped while no favorites model is set.
    */
   @Override
   public final void _internalCallbackOnRefresh() {
      FavoritesViewModel viewModel = this.favoritesViewModel;
      if (viewModel != null) {
         viewModel.accountsEvent.postValue(new Event<>(EmptyValue.INSTANCE));
      }

   }

   /**
    * Marks bit 4 and notifies property id 6, the same id that setVariable routes here.
    */
   public final void setFavoritesViewModel(FavoritesViewModel viewModel) {
      this.favoritesViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   /**
    * Example: after only setFavoritesViewModel the flags are 4. 4 & 0xd is nonzero, so the
    * progress flag is re-registered and the spinner updated; 4 & 0xc passes the model to the
    * loading layout; 4 & 8 is zero, so the listeners stay as they are. A flag value of 2 matches
    * no mask, so only the included binding runs.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock, so bits set by another thread during this pass are kept
      // for the next one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      BaseViewModel viewModel = this.favoritesViewModel;
      boolean refreshing = false;
      long progressFlags = 0xdL & dirtyFlags;
      if (progressFlags != 0L) {
         ObservableBoolean progressVisible;
         if (viewModel != null) {
            progressVisible = viewModel.progressVisible;
         } else {
            progressVisible = null;
         }
         // Slot 0 is the only observable watched here; registering null drops the old
         // registration, so a cleared or replaced model stops driving the spinner.
         updateRegistration(0, progressVisible);
         if (progressVisible != null) {
            // With no model or flag, refreshing stays false and the spinner is switched off.
            refreshing = progressVisible.get();
         }
      }
      if ((8L & dirtyFlags) != 0L) {
         this.button.setOnClickListener(this.mboundView2);
         this.refreshLayout.setOnRefreshListener(this.mboundView21);
      }
      if ((dirtyFlags & 0xcL) != 0L) {
         this.mboundView1.setViewModel(viewModel);
      }
      if (progressFlags != 0L) {
         this.refreshLayout.setRefreshing(refreshing);
      }
      // Runs the loading layout's pending bindings in the same pass.
      ViewDataBinding.executeBindingsOn(this.mboundView1);
   }

   /**
    * Also reports pending work when only the included loading binding is dirty.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if(this.mboundView1.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites rather than ORs; bit 8 alone is enough because every mask in executeBindings
         // includes it.
         this.mDirtyFlags = 8L;
      }

      this.mboundView1.invalidateAll();
      this.requestRebind();
   }

   /**
    * Only slot 0, the progress flag, is registered. fieldId 0 means the whole observable changed,
    * and returning true asks the runtime to rebind.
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

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.mboundView1.setLifecycleOwner(owner);
   }

   /**
    * Id 3 is stored inline with bit 2 rather than through a setter. An unknown id returns false,
    * so the caller can tell the variable is not part of this layout.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      if(3 == variableId) {
         this.listViewModel = (ServiceViewModel)value;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(3);
         super.requestRebind();
         return true;
      } else if(6 == variableId) {
         this.setFavoritesViewModel((FavoritesViewModel)value);
         return true;
      } else {
         return false;
      }
   }
}
