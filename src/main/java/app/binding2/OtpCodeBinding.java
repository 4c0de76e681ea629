/*
 * Binds an OTP entry screen to an OtpViewModel. The loading flag enables or disables OtpView and
 * swaps messageText with progressContainer, and messageArgument is formatted into messageText.
 * loading sits in slot 0 (dirty bit 1) and messageArgument in slot 1 (bit 2); setViewModel adds
 * bit 4 and invalidateAll sets 8. executeBindings snapshots and clears the bits under the lock and
 * recomputes only what a set bit touches.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import my.beeline.hub.libraries.otp.OtpView;
import app.otp2.OtpViewModel;

public final class OtpCodeBinding extends OtpBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final TextView messageText;
   public final FrameLayout progressContainer;

   static {
      // Maps two layout keys to slots 4 and 5 of the six-slot array that mapBindings fills.
      VIEW_ID_MAP.put(2131363311, 4);
      VIEW_ID_MAP.put(2131362983, 5);
   }

   public OtpCodeBinding(View view, DataBindingComponent component) {
      // Builds the view array first and hands it to the private constructor, because the super
      // call needs views taken from it.
      this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, VIEW_ID_MAP));
   }

   private OtpCodeBinding(View view, DataBindingComponent component, Object[] bindings) {
      // Slot 5 becomes actionLayout and slot 2 becomes otpView; the casts require those view types
      // in those slots.
      super(component, view, (LinearLayout)bindings[5], (OtpView)bindings[2]);
      ScrollView otpContainer = (ScrollView)bindings[4];
      ((CoordinatorLayout)bindings[0]).setTag(null);
      this.messageText = (TextView)bindings[1];
      this.messageText.setTag(null);
      this.progressContainer = (FrameLayout)bindings[3];
      this.progressContainer.setTag(null);
      this.otpView.setTag(null);
      // The root is tagged and the first full bind is queued only after every field is set.
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void setViewModel(OtpViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 4 is in both masks 13 and 14, so a new view model makes the next bind reread both
         // loading and the message.
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   /**
    * Called for slot 0 (loading); it sets bit 1 and returns true only when fieldId is 0.
    */
   public final boolean markEnabledDirty(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      int messageVisibility = 0;
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      OtpViewModel viewModel = this.viewModel;
      String message = null;
      boolean otpEnabled;
      int progressVisibility;
      if ((15L & dirtyFlags) != 0L) {
         // 13 is 8 + 4 + 1: a full bind, a new view model, or a loading change.
         long loadingFlags = dirtyFlags & 13L;
         if (loadingFlags != 0L) {
            ObservableBoolean loading = null;
             if (viewModel != null) {
                 loading = viewModel.loading;
             }

            this.updateRegistration(0, loading);
            boolean isLoading = false;
            if (loading != null) {
               isLoading = loading.get();
            }

            if (loadingFlags != 0L) {
               dirtyFlags |= isLoading ? 160L : 80L;
            }

            // Loading disables OtpView, hides messageText (8, GONE) and shows progressContainer
            // (0, VISIBLE); when idle, the reverse applies.
            otpEnabled = !isLoading;
            messageVisibility = isLoading ? 8 : 0;
            progressVisibility = isLoading ? 0 : 8;
         } else {
            otpEnabled = false;
            progressVisibility = 0;
            messageVisibility = 0;
         }

         // 14 is 8 + 4 + 2. The format still runs when viewModel or messageArgument is null, with
         // a null argument passed to the pattern.
         if ((dirtyFlags & 14L) != 0L) {
            ObservableField<String> messageArgument = null;
             if (viewModel != null) {
                 messageArgument = viewModel.messageArgument;
             }

            this.updateRegistration(1, messageArgument);
            if (messageArgument != null) {
               message = messageArgument.get();
            }

            message = String.format(this.messageText.getResources().getString(2132018771), message);
         }
      } else {
         otpEnabled = false;
         progressVisibility = 0;
      }

      // The setters reuse the compute masks, so the zero defaults from skipped branches never
      // reach a view.
      if ((dirtyFlags & 14L) != 0L) {
         TextViewBindingAdapter.setText(this.messageText, message);
      }

      if ((dirtyFlags & 13L) != 0L) {
         this.messageText.setVisibility(messageVisibility);
         this.progressContainer.setVisibility(progressVisibility);
         this.otpView.setEnabled(otpEnabled);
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
         // Overwrites pending bits, because 8 alone passes both masks 13 and 14.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot 1 (messageArgument) with fieldId 0 sets bit 2, and slot 0 is handled by
      // markEnabledDirty; any other slot or fieldId returns false.
      if (localFieldId != 0) {
         if (localFieldId == 1 && fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
            }

            changed = true;
         }
      } else {
         changed = this.markEnabledDirty(fieldId);
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // setVariable(6, vm) calls setViewModel, which sets bit 4 and requests a rebind; any other
      // id returns false and changes nothing.
      if (6 == variableId) {
         this.setViewModel((OtpViewModel)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
