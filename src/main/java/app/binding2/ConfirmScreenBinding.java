/*
 * Binds a one-time-code confirmation screen to a ConfirmViewModel: item's observable fields drive
 * the button label, the enabled state, the title, the code text and which views show. Each
 * observable is registered under its own local slot. A change in a slot sets one bit in
 * dirtyFlags: slot 0 sets 1, 1 sets 2, 2 sets 4, 3 sets 8, 4 sets 16 and 5 sets 32. setItem adds
 * 64 and invalidateAll sets 128. executeBindings snapshots and clears dirtyFlags under the lock,
 * then recomputes and applies only the values whose mask meets a set bit. Text typed into
 * codeInput flows back to item.code through codeChangeListener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.libraries.otp.OtpView;
import confirm.ConfirmViewModel;

public final class ConfirmScreenBinding extends AbstractOtpBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   // Pushes text edited in codeInput back to the view model.
   public final InverseBindingListener codeChangeListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         // If item or its code field is null, the edit is dropped and nothing is written back.
         String codeText = TextViewBindingAdapter.getTextString(ConfirmScreenBinding.this.codeInput);
         ConfirmViewModel item = ConfirmScreenBinding.this.item;
         if (item != null) {
            ObservableField<String> code = item.code;
            if (code != null) {
               code.set(codeText);
            }
         }

      }
   };
   /**
    * Starts with all bits set; the constructor's invalidateAll then replaces this with 128, the
    * full-bind bit. It is read and written only under this object's lock.
    */
   public long dirtyFlags = -1L;
   public final TextView titleText;
   public final TextView codeInput;
   public final FrameLayout containerLayout;

   static {
      // Maps four layout keys to slots 7 to 10 of the 11-slot array that mapBindings fills.
      VIEW_ID_MAP.put(2131363311, 7);
      VIEW_ID_MAP.put(2131362195, 8);
      VIEW_ID_MAP.put(2131363106, 9);
      VIEW_ID_MAP.put(2131362983, 10);
   }

   public ConfirmScreenBinding(View view, DataBindingComponent component) {
      // Slots 7 to 10 are filled through VIEW_ID_MAP, and each cast below depends on its slot
      // holding that view type.
      Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, VIEW_ID_MAP);
      MaterialButton primaryButton = (MaterialButton)bindings[5];
      Button secondaryButton = (Button)bindings[4];
      LinearLayout actionLayout = (LinearLayout)bindings[8];
      LinearLayout firstActionLayout = (LinearLayout)bindings[10];
      OtpView otpView = (OtpView)bindings[2];
      RecyclerView list = (RecyclerView)bindings[9];
      ScrollView scrollLayout = (ScrollView)bindings[7];
      super(component, view, primaryButton, secondaryButton, actionLayout, firstActionLayout, otpView, list);
      // Bound views have their tags cleared. setRootTag and invalidateAll come only after every
      // field is assigned, because the queued bind reads those fields.
      this.primaryButton.setTag(null);
      this.secondaryButton.setTag(null);
      ((CoordinatorLayout)bindings[0]).setTag(null);
      this.titleText = (TextView)bindings[1];
      this.titleText.setTag(null);
      this.codeInput = (TextView)bindings[3];
      this.codeInput.setTag(null);
      this.containerLayout = (FrameLayout)bindings[6];
      this.containerLayout.setTag(null);
      this.otpView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void setItem(ConfirmViewModel item) {
      // Bit 64 is in every mask in executeBindings, so a new item makes all item-derived values be
      // reread. notifyPropertyChanged(6) uses the same id that setVariable accepts.
      this.item = item;
      synchronized (this) {
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Snapshotting and clearing under the lock lets changes that arrive during the bind set
         // fresh bits for the next pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ConfirmViewModel item = this.item;
      boolean controlsEnabled;
      int containerVisibility;
      String codeText;
      String primaryButtonText;
      boolean useDefaultTitle;
      int secondaryButtonVisibility;
      int titleVisibility;
      int codeInputVisibility;
      // 255 covers bits 1 through 128. When none of them is set, only the title bits 256 and 512
      // can still apply. The defaults assigned in the else branches never reach a view, because
      // each setter below is guarded by the same mask as its computation.
      if ((255L & dirtyFlags) != 0L) {
         // 193 is 128 + 64 + 1: a full bind, a new item, or a change in loading.
         long loadingFlags = dirtyFlags & 193L;
         if (loadingFlags != 0L) {
            ObservableBoolean loading = null;
            if (item != null) {
               loading = item.loading;
            }

            // Registers loading in slot 0, so its later changes come back to onFieldChange as
            // localFieldId 0.
            this.updateRegistration(0, loading);
            boolean isLoading = false;
            if (loading != null) {
               isLoading = loading.get();
            }

            if (loadingFlags != 0L) {
               dirtyFlags |= isLoading ? 163840L : 81920L;
            }

            // While loading, both buttons and the OTP view are disabled, the title is GONE (8) and
            // containerLayout is VISIBLE (0); when not loading, the reverse applies.
            controlsEnabled = !isLoading;
            titleVisibility = isLoading ? 8 : 0;
            containerVisibility = isLoading ? 0 : 8;
         } else {
            containerVisibility = 0;
            controlsEnabled = false;
            titleVisibility = 0;
         }

         // 196 is 128 + 64 + 4, where 4 is the bit for code.
         if ((dirtyFlags & 196L) != 0L) {
            ObservableField<String> code = null;
            if (item != null) {
               code = item.code;
            }

            // Slot 2 holds code, so its changes set bit 4 through markInputDirty.
            this.updateRegistration(2, code);
            if (code != null) {
               codeText = code.get();
            } else {
               codeText = null;
            }
         } else {
            codeText = null;
         }

         // 200 is 128 + 64 + 8, where 8 is the bit for buttonArgument in slot 3.
         if ((dirtyFlags & 200L) != 0L) {
            ObservableField<String> buttonArgument = null;
            if (item != null) {
               buttonArgument = item.buttonArgument;
            }

            this.updateRegistration(3, buttonArgument);
            String buttonValue = buttonArgument != null ? buttonArgument.get() : null;
            // The resource string is used as a format pattern for buttonArgument's value, which is
            // null when item or the field is missing.
            primaryButtonText = String.format(this.primaryButton.getResources().getString(2132017460), buttonValue);
         } else {
            primaryButtonText = null;
         }

         // 210 is 128 + 64 + 16 + 2, so a change in either useAlternateTitle (bit 16) or
         // titleArgument (bit 2) reaches this block. It must run before the title is formatted,
         // because it adds the bit that picks which format is used.
         long alternateTitleFlags = dirtyFlags & 210L;
         if (alternateTitleFlags != 0L) {
            ObservableBoolean useAlternateTitle = null;
            if (item != null) {
               useAlternateTitle = item.useAlternateTitle;
            }

            this.updateRegistration(4, useAlternateTitle);
            boolean isAlternate = false;
            if (useAlternateTitle != null) {
               isAlternate = useAlternateTitle.get();
            }

            useDefaultTitle = !isAlternate;
            // Bits 256 and 512 choose which title format is computed below.
            if (alternateTitleFlags != 0L) {
               if (isAlternate) {
                  dirtyFlags |= 256L;
               } else {
                  dirtyFlags |= 512L;
               }
            }
         } else {
            useDefaultTitle = false;
         }

         // 224 is 128 + 64 + 32, where 32 is the bit for showSecondaryButton.
         long secondaryFlags = dirtyFlags & 224L;
         if (secondaryFlags != 0L) {
            ObservableBoolean showSecondaryButton = null;
            if (item != null) {
               showSecondaryButton = item.showSecondaryButton;
            }

            this.updateRegistration(5, showSecondaryButton);
            boolean isShown = false;
            if (showSecondaryButton != null) {
               isShown = showSecondaryButton.get();
            }

            if (secondaryFlags != 0L) {
               dirtyFlags |= isShown ? 10240L : 5120L;
            }

            // showSecondaryButton swaps the two views: true shows secondaryButton and hides
            // codeInput, and false does the reverse.
            secondaryButtonVisibility = isShown ? 0 : 8;
            codeInputVisibility = isShown ? 8 : 0;
         } else {
            secondaryButtonVisibility = 0;
            codeInputVisibility = 0;
         }
      } else {
         codeText = null;
         primaryButtonText = null;
         containerVisibility = 0;
         controlsEnabled = false;
         secondaryButtonVisibility = 0;
         useDefaultTitle = false;
         titleVisibility = 0;
         codeInputVisibility = 0;
      }

      String defaultTitle;
      String alternateTitle;
      // This block runs only when bit 256 or 512 was added above, so even a bare titleArgument
      // change goes through the useAlternateTitle block first. For example, when useAlternateTitle
      // is false, bit 512 is set and the first pattern is formatted with titleArgument's value;
      // useDefaultTitle is then true, which picks that string below.
      if ((dirtyFlags & 768L) != 0L) {
         ObservableField<String> titleArgument = null;
         if (item != null) {
            titleArgument = item.titleArgument;
         }

         // titleArgument is registered in slot 1, whose changes set bit 2 through markCodeDirty.
         this.updateRegistration(1, titleArgument);
         String titleValue = null;
         if (titleArgument != null) {
            titleValue = titleArgument.get();
         }

         if ((dirtyFlags & 512L) != 0L) {
            defaultTitle = String.format(this.titleText.getResources().getString(2132018771), titleValue);
         } else {
            defaultTitle = null;
         }

         if ((dirtyFlags & 256L) != 0L) {
            alternateTitle = String.format(this.titleText.getResources().getString(2132018770), titleValue);
         } else {
            alternateTitle = null;
         }
      } else {
         alternateTitle = null;
         defaultTitle = null;
      }

      long titleDirty = dirtyFlags & 210L;
      String title = null;
      if (titleDirty != 0L) {
         // Only the selected string was formatted; the other one is null.
         if (useDefaultTitle) {
            title = defaultTitle;
         } else {
            title = alternateTitle;
         }
      }

      if ((dirtyFlags & 193L) != 0L) {
         this.primaryButton.setEnabled(controlsEnabled);
         this.secondaryButton.setEnabled(controlsEnabled);
         this.titleText.setVisibility(titleVisibility);
         this.containerLayout.setVisibility(containerVisibility);
         this.otpView.setEnabled(controlsEnabled);
      }

      if ((dirtyFlags & 200L) != 0L) {
         TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
      }

      if ((dirtyFlags & 224L) != 0L) {
         this.secondaryButton.setVisibility(secondaryButtonVisibility);
         this.codeInput.setVisibility(codeInputVisibility);
      }

      if (titleDirty != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
      }

      if ((dirtyFlags & 196L) != 0L) {
         TextViewBindingAdapter.setText(this.codeInput, codeText);
      }

      // Bit 128 is set only by invalidateAll, so the watcher that feeds codeChangeListener is
      // attached on full binds, not on every change.
      if ((dirtyFlags & 128L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeChangeListener);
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
         // Overwrites instead of ORing: bit 128 alone passes every mask test above, so earlier
         // pending bits need not be kept.
         this.dirtyFlags = 128L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Maps the slot that fired to its dirty bit, and returns true only when fieldId is 0. For
      // example, a change in showSecondaryButton arrives as (5, obj, 0) and sets bit 32; the next
      // executeBindings matches 224 and redoes only the two visibility calls. Slots above 5 return
      // false.
      boolean changed = false;
      switch (localFieldId) {
      case 0:
         changed = this.markEnabledDirty(fieldId);
         break;
      case 1:
         changed = this.markCodeDirty(fieldId);
         break;
      case 2:
         changed = this.markInputDirty(fieldId);
         break;
      case 3:
         changed = this.markHintDirty(fieldId);
         break;
      case 4:
         changed = this.markToggleDirty(fieldId);
         break;
      case 5:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }

            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // 6 is the id that setItem reports; any other id is ignored and returns false.
      if (6 == variableId) {
         this.setItem((ConfirmViewModel)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Handles slot 0 (loading): sets bit 1 and returns true only when fieldId is 0.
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

   /**
    * Bit 2 is the titleArgument bit, because slot 1 holds titleArgument.
    */
   public final boolean markCodeDirty(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Bit 4 belongs to code, which is registered in slot 2.
    */
   public final boolean markInputDirty(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Bit 8 belongs to buttonArgument, which is registered in slot 3.
    */
   public final boolean markHintDirty(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Bit 16 belongs to useAlternateTitle, which is registered in slot 4.
    */
   public final boolean markToggleDirty(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }
}
