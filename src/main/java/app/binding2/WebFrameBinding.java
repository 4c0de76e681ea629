/*
 * Binds a WebViewModel's progress flag to the visibility of containerLayout. progress sits in
 * observable slot 0 (dirty bit 1), setViewModel adds bit 2 and invalidateAll sets 4.
 * executeBindings acts whenever any of these three bits is set (mask 7), taking the bits from a
 * snapshot cleared under the lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import my.beeline.hub.R;
import my.beeline.hub.ui.common.base.BaseViewModel;
import my.beeline.hub.ui.web.WebViewModel;

public final class WebFrameBinding extends WebContainerBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Maps five layout keys, four of them named resource ids, to binding slots 2 to 6.
      VIEW_ID_MAP.put(2131363311, 2);
      VIEW_ID_MAP.put(R.id.ll_error, 3);
      VIEW_ID_MAP.put(R.id.tv_error_title, 4);
      VIEW_ID_MAP.put(R.id.tv_error_message, 5);
      VIEW_ID_MAP.put(R.id.web_view, 6);
   }

   public WebFrameBinding(DataBindingComponent component, View view, FrameLayout loadingLayout, ScrollView scrollLayout, TextView titleText, WebView webView) {
      // Unlike OtpCodeBinding, this constructor neither maps views nor calls invalidateAll, so
      // nothing is pending until setViewModel or invalidateAll runs.
      super(component, view, loadingLayout, scrollLayout, titleText, webView);
   }

   @Override
   public final void setViewModel(WebViewModel model) {
      this.viewModel = model;
      synchronized (this) {
         // Bit 2 falls inside mask 7, so the next bind rereads progress from the new model.
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BaseViewModel viewModel = this.viewModel;
      int containerVisibility = View.VISIBLE;
      long loadingFlags = dirtyFlags & 7L;
      if (loadingFlags != 0L) {
         ObservableBoolean progress = null;
          if (viewModel != null) {
              // With no view model or no progress field, isLoading stays false and the container
              // ends up GONE.
              progress = viewModel.getProgress();
          }

         // Slot 0 tracks progress, so its changes come back through onFieldChange with
         // localFieldId 0.
         this.updateRegistration(0, progress);
         boolean isLoading = false;
         if (progress != null) {
            isLoading = progress.get();
         }

         if (loadingFlags != 0L) {
            dirtyFlags |= isLoading ? 16L : 8L;
         }

         // The container is visible only while loading, and gone otherwise.
         if (!isLoading) {
            containerVisibility = View.GONE;
         }
      }

      // This uses the same low bits as the compute block, so containerVisibility has always been
      // recomputed when this line runs.
      if ((dirtyFlags & 7L) != 0L) {
         containerLayout.setVisibility(containerVisibility);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Overwrites pending bits, because 4 alone satisfies mask 7.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0 with fieldId 0 sets bit 1 and returns true; everything else returns false.
      if (localFieldId != 0) {
         return false;
      } else {
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean success = true;
       // 6 is the id that setViewModel reports; other ids return false and change nothing.
       if (6 == variableId) {
           this.setViewModel((WebViewModel)value);
       } else {
           success = false;
       }
      return success;
   }
}
