/*
 * Binds a Sim2CardOtpViewModel to an OTP screen. Two observables on the view model drive the
 * views: a progress flag and a masked sender phone. The progress flag decides whether the OTP
 * input is enabled and which of the hint and the progress overlay is shown, and the phone fills
 * the hint text. setViewModel, onFieldChange and invalidateAll only set bits in mDirtyFlags: 0x1
 * for progress, 0x2 for the phone, 0x4 for a new view model and 0x8 for everything.
 * executeBindings later takes those bits and touches only the views whose inputs changed.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;
import my.beeline.hub.R;

public class FragmentSim2cardOtpBindingImpl extends FragmentSim2cardOtpBinding {

    /**
     * Views that have ids but no bound expression sit at slots 4 and 5 of the bindings array.
     * Slots 0 to 3 hold the root, the hint, the OTP view and the progress frame, as the
     * constructor reads them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 4);
        sViewsWithIds.put(R.id.otp_layout, 5);
    }

    @NonNull
    public final android.widget.TextView tvSmsCodeHint;
    @NonNull
    public final android.widget.FrameLayout flProgress;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before the
     * first binding pass.
     */
    public long mDirtyFlags = -1L;

    /**
     * Six slots cover indices 0 to 5 used below, and the null argument means there are no included
     * layouts.
     */
    public FragmentSim2cardOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSim2cardOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching registration ids 0 (progress) and 1
        // (senderPhoneMasked) in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[5]
                , (my.beeline.hub.libraries.otp.OtpView) bindings[2]
                , (android.widget.ScrollView) bindings[4]
        );
        this.otpView.setTag(null);
        this.tvSmsCodeHint = (android.widget.TextView) bindings[1];
        this.tvSmsCodeHint.setTag(null);
        this.flProgress = (android.widget.FrameLayout) bindings[3];
        this.flProgress.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x8 lies in both 0xd and 0xe, so it already covers
            // every binding group.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel belongs to this layout. Other ids return false so the caller knows the
     * variable was not taken, and a value of another type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.sim2card.otp.Sim2CardOtpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 lies in both group masks, so a new or null view model re-reads both observables and
     * moves their listeners. Observers of this binding are then notified and a rebind is
     * scheduled.
     */
    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.sim2card.otp.Sim2CardOtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returning true marks the binding dirty and schedules a rebind. Only BR._all notifications
     * set a bit; any other field id returns false. Example: progress.set(true) arrives with id 0
     * and sets 0x1.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgress(fieldId);
            case 1:
                // viewModel.senderPhoneMasked changed
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during the pass
        // sets a new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProgressGet = false;
        java.lang.String viewModelSenderPhoneMaskedGetTvSmsCodeHintAndroidStringSmsConfirmCodeSendViewModelSenderPhoneMasked = null;
        java.lang.String viewModelSenderPhoneMaskedGet = null;
        my.beeline.hub.ui.beeline_pay_services.sim2card.otp.Sim2CardOtpViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        int viewModelProgressGetTvSmsCodeHintAndroidVisibilityGone = 0;
        int viewModelProgressGetFlProgressAndroidVisibilityVisibleFlProgressAndroidVisibilityGone = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSenderPhoneMasked = null;
        boolean viewModelProgressGetOtpViewAndroidEnabledTrueOtpViewAndroidEnabledFalse = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd means progress, a new view model or a full refresh. With a null view
                // model or null progress the value stays false: the OTP input is enabled, the hint
                // is visible and the overlay is gone.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Moves the listener for id 0 onto the current progress observable; passing
                    // null removes it.
                    updateRegistration(0, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelProgressGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read !viewModel.progress.get()
                        viewModelProgressGetOtpViewAndroidEnabledTrueOtpViewAndroidEnabledFalse = !viewModelProgressGet;
                        // read viewModel.progress.get() ? View.GONE : View.VISIBLE
                        viewModelProgressGetTvSmsCodeHintAndroidVisibilityGone = ((viewModelProgressGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                        viewModelProgressGetFlProgressAndroidVisibilityVisibleFlProgressAndroidVisibilityGone = ((viewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0xe means sender phone, a new view model or a full refresh. A null phone
                // value reaches String.format as null.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.senderPhoneMasked
                            viewModelSenderPhoneMasked = viewModel.getSenderPhoneMasked();
                        }
                        updateRegistration(1, viewModelSenderPhoneMasked);

                        if (viewModelSenderPhoneMasked != null) {
                            // read viewModel.senderPhoneMasked.get()
                            viewModelSenderPhoneMaskedGet = viewModelSenderPhoneMasked.get();
                        }


                        // read String.format(@string/sms_confirm_code_send, viewModel.senderPhoneMasked.get())
                        viewModelSenderPhoneMaskedGetTvSmsCodeHintAndroidStringSmsConfirmCodeSendViewModelSenderPhoneMasked = java.lang.String.format(tvSmsCodeHint.getResources().getString(R.string.sms_confirm_code_send), viewModelSenderPhoneMaskedGet);
                }
        }
        // Example: with only 0x1 set, this block runs because 0x1 & 0xd is nonzero, and the text
        // block is skipped because 0x1 & 0xe is 0. So progress true disables otpView, hides the
        // hint and shows the overlay, and the hint text is left as it was.
        if ((dirtyFlags & 0xdL) != 0) {

            this.otpView.setEnabled(viewModelProgressGetOtpViewAndroidEnabledTrueOtpViewAndroidEnabledFalse);
            this.tvSmsCodeHint.setVisibility(viewModelProgressGetTvSmsCodeHintAndroidVisibilityGone);
            this.flProgress.setVisibility(viewModelProgressGetFlProgressAndroidVisibilityVisibleFlProgressAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmsCodeHint, viewModelSenderPhoneMaskedGetTvSmsCodeHintAndroidStringSmsConfirmCodeSendViewModelSenderPhoneMasked);
        }
    }
}
