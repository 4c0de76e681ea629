/*
 * Binds a service form layout to a ServiceFormViewModel. Each observable in the view model owns
 * one dirty bit in mDirtyFlags. onFieldChange sets that bit, setViewModel sets 0x400 and
 * invalidateAll sets 0x800. executeBindings takes and clears the bits, re-reads and re-registers
 * only the observables whose masks are hit, and then writes the matching views. Loading disables
 * the buttons and the OTP view. The secondary-button flag swaps the secondary button with the
 * input view. The status line uses one of two format strings.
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

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData;
import my.beeline.hub.libraries.otp.OtpView;
import servicepayment.ServiceFormViewModel;

public final class ServiceFormBinding extends FragmentServiceFormBinding {
    /**
     * Maps the IDs of views that have no binding expressions to slots 13 through 19 of the array
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Two-way binding: writes the input view's text back into the view model.
    public final InverseBindingListener mOldCommentTextValueField = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ServiceFormBinding binding = ServiceFormBinding.this;
            // If either the view model or its inputText is null, the edit is dropped. Otherwise
            // setting inputText triggers onChangeInputText, which sets bit 0x20 and schedules a
            // pass that writes inputText back into inputView.
            String textString = TextViewBindingAdapter.getTextString(binding.inputView);
            ServiceFormViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                ObservableField<String> inputText = viewModel.inputText;
                if (inputText != null) {
                    inputText.set(textString);
                }
            }
        }
    };
    /**
     * Bit layout: slot n registered through updateRegistration owns bit 1<<n. These are 0x1
     * isLoading, 0x2 fourthValue, 0x4 firstValue, 0x8 statusValue, 0x10 secondValue, 0x20
     * inputText, 0x40 thirdValue, 0x80 submitValue, 0x100 isStatusAlternate and 0x200
     * isSecondaryButtonShown, plus 0x400 for a replaced model and 0x800 for a full invalidation.
     * The starting value -1 keeps hasPendingBindings true until invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Visible only while isLoading is true.
     */
    public final FrameLayout mboundView0;
    public final TextView commentView;
    public final TextView statusView;
    public final TextView inputView;

    static {
        sViewsWithIds.put(2131363311, 13);
        sViewsWithIds.put(2131362195, 14);
        sViewsWithIds.put(2131363560, 15);
        sViewsWithIds.put(2131363571, 16);
        sViewsWithIds.put(2131363593, 17);
        sViewsWithIds.put(2131363506, 18);
        sViewsWithIds.put(2131362983, 19);
    }

    public ServiceFormBinding(View view, DataBindingComponent component) {
        // The 20 slots are 13 views found by binding tags (0 through 12) and 7 found through
        // sViewsWithIds (13 through 19).
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, sViewsWithIds));
    }

    private ServiceFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The argument order must match the base type's constructor, and each index must match the
        // slot that mapBindings assigned to that view, or the casts fail or the fields point at
        // the wrong views.
        super(component, view, (MaterialButton) bindings[11], (Button) bindings[10], (LinearLayout) bindings[14],
                (LinearLayout) bindings[19], (OtpView) bindings[8], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[18], (TextView) bindings[1], (TextView) bindings[15], (TextView) bindings[2],
                (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[17]);
        ScrollView scrollView = (ScrollView) bindings[13];
        // Clears the binding tags that mapBindings used to find these views.
        submitButton.setTag(null);
        secondaryButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        mboundView0 = (FrameLayout) bindings[12];
        mboundView0.setTag(null);
        commentView = (TextView) bindings[6];
        commentView.setTag(null);
        statusView = (TextView) bindings[7];
        statusView.setTag(null);
        inputView = (TextView) bindings[9];
        inputView.setTag(null);
        otpView.setTag(null);
        commentLabel.setTag(null);
        fourthValueView.setTag(null);
        firstValueView.setTag(null);
        secondValueView.setTag(null);
        thirdValueView.setTag(null);
        setRootTag(view);
        // With mDirtyFlags at 0x800, the first executeBindings computes and writes every view and
        // installs the text watcher on inputView.
        invalidateAll();
    }

    @Override
    public final void setViewModel(ServiceFormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x400 falls within every field's mask, so the next pass re-reads and re-registers
            // all observables from the new model.
            mDirtyFlags |= 0x400L;
        }
        // Reports under id 6, the same id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public final boolean onChangeThirdValue(int fieldId) {
        // Returning true when fieldId is 0 reports that a rebind is needed. Any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change reported while the views are being
        // written sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ServiceFormViewModel viewModel = this.mViewModel;
        boolean enabled;
        int loadingVisibility;
        String fourthValue;
        String firstValue;
        String secondValue;
        String inputText;
        String submitText;
        int secondaryButtonVisibility;
        int statusVisibility;
        String comment;
        int commentVisibility;
        int inputVisibility;
        boolean statusDefault;
        String thirdValue;
        // 0xfff covers every source bit. If none is set, the else branch fills defaults, and every
        // write below is skipped because each write checks a mask of those same bits.
        if ((0xfffL & dirtyFlags) != 0L) {
            // 0xc01 is isLoading, model replaced or full invalidation. The same mask guards the
            // writes that use these values.
            long loadingFlags = dirtyFlags & 0xc01L;
            if (loadingFlags != 0L) {
                ObservableBoolean isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                } else {
                    isLoading = null;
                }
                updateRegistration(0, isLoading);
                boolean loading;
                if (isLoading != null) {
                    loading = isLoading.get();
                } else {
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 10485760L : 5242880L;
                }
                // For example, loading true gives enabled false, statusVisibility 8 (GONE) and
                // loadingVisibility 0 (VISIBLE). Loading false, or a null field, gives the
                // reverse.
                enabled = !loading;
                if (loading) {
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
                loadingVisibility = loading ? 0 : 8;
            } else {
                // These defaults never reach a view, because the writes for these values check the
                // same 0xc01 mask.
                loadingVisibility = 0;
                enabled = false;
                statusVisibility = 0;
            }
            // The comment has no observable, so it is re-read only when the model is replaced or
            // everything is invalidated. A later change inside the same form data is not shown
            // until one of those happens.
            long commentFlags = dirtyFlags & 0xc00L;
            if (commentFlags != 0L) {
                ServiceFormData data;
                if (viewModel != null) {
                    data = viewModel.getFormData();
                } else {
                    data = null;
                }
                if (data != null) {
                    comment = data.getComment();
                } else {
                    comment = null;
                }
                // A null comment counts as length 0. For example, null or "" makes the comment and
                // its label GONE, while "abc" makes them VISIBLE.
                boolean commentEmpty = (comment != null ? comment.length() : 0) == 0;
                if (commentFlags != 0L) {
                    dirtyFlags |= commentEmpty ? 131072L : 65536L;
                }
                if (commentEmpty) {
                    commentVisibility = 8;
                } else {
                    commentVisibility = 0;
                }
            } else {
                comment = null;
                commentVisibility = 0;
            }
            // Each field block below follows the same pattern. The mask is the field's own bit
            // ORed with 0xc00. It registers the field under its slot so that onFieldChange can
            // route the next change, then reads the value, or null when the model or field is
            // null.
            if ((dirtyFlags & 0xc02L) != 0L) {
                ObservableField<String> fourthValueField;
                if (viewModel != null) {
                    fourthValueField = viewModel.fourthValue;
                } else {
                    fourthValueField = null;
                }
                // Registering on every pass keeps the listener attached to the current model's
                // field after setViewModel swaps models.
                updateRegistration(1, fourthValueField);
                if (fourthValueField != null) {
                    fourthValue = fourthValueField.get();
                } else {
                    fourthValue = null;
                }
            } else {
                fourthValue = null;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableField<String> firstValueField;
                if (viewModel != null) {
                    firstValueField = viewModel.firstValue;
                } else {
                    firstValueField = null;
                }
                updateRegistration(2, firstValueField);
                if (firstValueField != null) {
                    firstValue = firstValueField.get();
                } else {
                    firstValue = null;
                }
            } else {
                firstValue = null;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                ObservableField<String> secondValueField;
                if (viewModel != null) {
                    secondValueField = viewModel.secondValue;
                } else {
                    secondValueField = null;
                }
                updateRegistration(4, secondValueField);
                if (secondValueField != null) {
                    secondValue = secondValueField.get();
                } else {
                    secondValue = null;
                }
            } else {
                secondValue = null;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                ObservableField<String> inputTextField;
                if (viewModel != null) {
                    inputTextField = viewModel.inputText;
                } else {
                    inputTextField = null;
                }
                updateRegistration(5, inputTextField);
                if (inputTextField != null) {
                    inputText = inputTextField.get();
                } else {
                    inputText = null;
                }
            } else {
                inputText = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                ObservableField<String> thirdValueField;
                if (viewModel != null) {
                    thirdValueField = viewModel.thirdValue;
                } else {
                    thirdValueField = null;
                }
                updateRegistration(6, thirdValueField);
                if (thirdValueField != null) {
                    thirdValue = thirdValueField.get();
                } else {
                    thirdValue = null;
                }
            } else {
                thirdValue = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                ObservableField<String> submitValueField;
                if (viewModel != null) {
                    submitValueField = viewModel.submitValue;
                } else {
                    submitValueField = null;
                }
                updateRegistration(7, submitValueField);
                String submitValue = submitValueField != null ? submitValueField.get() : null;
                // The format is redone whenever submitValue or the model changes, and a null
                // submitValue is passed through to String.format unchanged.
                submitText = String.format(submitButton.getResources().getString(2132017460), submitValue);
            } else {
                submitText = null;
            }
            // 0xd08 includes bit 0x8 for statusValue as well as 0x100 for isStatusAlternate. For
            // example, a change only to statusValue (dirty 0x8) still re-reads the alternate flag
            // and sets 0x8000 or 0x4000, so the status text is reformatted below.
            long statusFlags = dirtyFlags & 0xd08L;
            if (statusFlags != 0L) {
                ObservableBoolean isStatusAlternate;
                if (viewModel != null) {
                    isStatusAlternate = viewModel.isStatusAlternate;
                } else {
                    isStatusAlternate = null;
                }
                updateRegistration(8, isStatusAlternate);
                boolean alternate;
                if (isStatusAlternate != null) {
                    alternate = isStatusAlternate.get();
                } else {
                    alternate = false;
                }
                statusDefault = !alternate;
                // Exactly one of 0x8000 and 0x4000 is added to the local copy, so only one of the
                // two format strings is formatted later.
                if (statusFlags != 0L) {
                    if (!alternate) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                statusDefault = false;
            }
            // 0xe00 is isSecondaryButtonShown, model replaced or full invalidation.
            long buttonFlags = dirtyFlags & 0xe00L;
            if (buttonFlags != 0L) {
                ObservableBoolean isSecondaryButtonShown;
                if (viewModel != null) {
                    isSecondaryButtonShown = viewModel.isSecondaryButtonShown;
                } else {
                    isSecondaryButtonShown = null;
                }
                updateRegistration(9, isSecondaryButtonShown);
                boolean shown;
                if (isSecondaryButtonShown != null) {
                    shown = isSecondaryButtonShown.get();
                } else {
                    shown = false;
                }
                secondaryButtonVisibility = shown ? 0 : 8;
                if (buttonFlags != 0L) {
                    dirtyFlags |= shown ? 532480L : 266240L;
                }
                // The two visibilities are always opposite. For example, shown true gives the
                // secondary button 0 (VISIBLE) and inputView 8 (GONE).
                inputVisibility = shown ? 8 : 0;
            } else {
                secondaryButtonVisibility = 0;
                inputVisibility = 0;
            }
        } else {
            fourthValue = null;
            statusVisibility = 0;
            commentVisibility = 0;
            inputVisibility = 0;
            submitText = null;
            secondaryButtonVisibility = 0;
            loadingVisibility = 0;
            enabled = false;
            firstValue = null;
            secondValue = null;
            inputText = null;
            thirdValue = null;
            comment = null;
            statusDefault = false;
        }
        // 0x8000 selects the default status text, 0x4000 the alternate one.
        String statusText;
        String alternateStatusText;
        if ((dirtyFlags & 0xc000L) != 0L) {
            ObservableField<String> statusValueField;
            if (viewModel != null) {
                statusValueField = viewModel.statusValue;
            } else {
                statusValueField = null;
            }
            // statusValue is registered in slot 3 only on passes that reformat the status, which
            // always happens when its own bit 0x8 is set, because 0xd08 includes that bit.
            updateRegistration(3, statusValueField);
            String statusValue;
            if (statusValueField != null) {
                statusValue = statusValueField.get();
            } else {
                statusValue = null;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                statusText = String.format(statusView.getResources().getString(2132018771), statusValue);
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                alternateStatusText = String.format(statusView.getResources().getString(2132018770), statusValue);
            } else {
                alternateStatusText = null;
            }
        } else {
            statusText = null;
            alternateStatusText = null;
        }
        // 0xd08 excludes 0x8000 and 0x4000, so this gives the same value as the check above. When
        // the flag is non-zero, the alternate string replaces the default one unless statusDefault
        // holds. When it is zero, statusText stays null and is not written.
        long statusFlags = dirtyFlags & 0xd08L;
        if (statusFlags != 0L) {
            if (!statusDefault) {
                statusText = alternateStatusText;
            }
        } else {
            statusText = null;
        }
        // All reads finish before any view is written. Each write checks the mask that produced
        // its value, so a view is touched only when its inputs could have changed.
        if ((dirtyFlags & 0xc01L) != 0L) {
            submitButton.setEnabled(enabled);
            secondaryButton.setEnabled(enabled);
            mboundView0.setVisibility(loadingVisibility);
            statusView.setVisibility(statusVisibility);
            otpView.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(submitButton, submitText);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            secondaryButton.setVisibility(secondaryButtonVisibility);
            inputView.setVisibility(inputVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            TextViewBindingAdapter.setText(commentView, comment);
            commentView.setVisibility(commentVisibility);
            // The label shares the comment's visibility, so the two appear and disappear together.
            commentLabel.setVisibility(commentVisibility);
        }
        if (statusFlags != 0L) {
            TextViewBindingAdapter.setText(statusView, statusText);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(inputView, inputText);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            // The watcher is attached only on a full invalidation, not on every pass. The before,
            // on-change and after callbacks are null, so only the inverse listener reacts to
            // edits.
            TextViewBindingAdapter.setTextWatcher(inputView, null, null, null, mOldCommentTextValueField);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(fourthValueView, fourthValue);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            TextViewBindingAdapter.setText(firstValueView, firstValue);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(secondValueView, secondValue);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(thirdValueView, thirdValue);
        }
    }

    public final boolean onChangeFourthValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Routed here from slot 1. It feeds the 0xc02 mask that rewrites fourthValueView.
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeStatusAlternate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Routed from slot 8. Bit 0x100 falls within 0xd08, so toggling the flag switches
                // between the two status format strings.
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFirstValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the starting value -1 before invalidateAll.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Routed from slot 0. Bit 0x1 falls within 0xc01, so enabled states, the loading
                // view and the status visibility all update together.
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which is safe because 0x800 falls within every mask and so
            // forces a full rebind that also reattaches the text watcher.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    public final boolean onChangeSecondValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeStatusValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeInputText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Routed from slot 5. This is also the path by which text copied back by the
                // inverse listener returns to inputView.
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSubmitValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each case sets bit
        // 1<<slot. The casts throw ClassCastException if an observable of another type arrives
        // under that slot.
        switch (localFieldId) {
            case 0:
                {
                    ObservableBoolean observable = (ObservableBoolean) object;
                    return onChangeLoading(fieldId);
                }
            case 1:
                {
                    ObservableField field = (ObservableField) object;
                    return onChangeFourthValue(fieldId);
                }
            case 2:
                {
                    ObservableField field = (ObservableField) object;
                    return onChangeFirstValue(fieldId);
                }
            case 3:
                {
                    ObservableField field = (ObservableField) object;
                    return onChangeStatusValue(fieldId);
                }
            case 4:
                {
                    ObservableField field = (ObservableField) object;
                    return onChangeSecondValue(fieldId);
                }
            case 5:
                {
                    ObservableField field = (ObservableField) object;
                    return onChangeInputText(fieldId);
                }
            case 6:
                {
                    ObservableField field = (ObservableField) object;
                    return onChangeThirdValue(fieldId);
                }
            case 7:
                {
                    ObservableField field = (ObservableField) object;
                    return onChangeSubmitValue(fieldId);
                }
            case 8:
                {
                    ObservableBoolean observable = (ObservableBoolean) object;
                    return onChangeStatusAlternate(fieldId);
                }
            case 9:
                {
                    ObservableBoolean observable = (ObservableBoolean) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            // Slot 9 is handled inline. Bit 0x200 falls within 0xe00, so the
                            // secondary button and inputView visibility are swapped on the next
                            // pass.
                            mDirtyFlags |= 0x200L;
                            return true;
                        }
                    }
                    break;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 6 is accepted. A value that is not a ServiceFormViewModel throws
        // ClassCastException, and any other id returns false.
        if (6 == variableId) {
            setViewModel((ServiceFormViewModel) variable);
            return true;
        }
        return false;
    }
}
