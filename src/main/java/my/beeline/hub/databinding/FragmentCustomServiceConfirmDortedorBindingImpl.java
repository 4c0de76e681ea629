/*
 * Moves values from CustomServiceConfirmVelviViaViewModel into the confirmation views, and moves
 * the time text from one view back into the model. Setting the model or a change in one of its six
 * observables sets a dirty bit and requests a rebind. executeBindings then reads only the values
 * whose bits are set, registers listeners on the observables it reads, and writes the results to
 * the views. onFieldChange maps each registration slot number to its dirty bit, so slot numbers in
 * updateRegistration and the switch must stay in step. All dirty-flag access happens under the
 * object's monitor.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.BR;
import my.beeline.hub.R;
import my.beeline.hub.libraries.otp.OtpView;
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaViewModel;

/**
 * Keeps the views in sync with CustomServiceConfirmVelviViaViewModel. Dirty bits: 0x1 progress,
 * 0x2 senderPhoneMasked, 0x4 time, 0x8 totalSumObservable, 0x10 isResend, 0x20 canResendCode, 0x40
 * viewModel, 0x80 full rebind. Bit 0x100 selects the resend text and 0x200 the send text.
 */
public class FragmentCustomServiceConfirmDortedorBindingImpl extends FragmentCustomServiceConfirmDortedorBinding {

    /**
     * Views that have ids but no bound expressions. mapBindings places them at indexes 7 to 10 of
     * the bindings array, after the bound views at 0 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 7);
        sViewsWithIds.put(R.id.confirmation_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.otp_layout, 10);
    }
    // views
    @NonNull
    public final TextView mboundView1;
    /**
     * Shows the time text, which also feeds back into the model through timeWatcher.
     */
    @NonNull
    public final TextView mboundView3;
    /**
     * Shown only while progress is true, the opposite of mboundView1.
     */
    @NonNull
    public final FrameLayout mboundView6;
    // Writes the text of mboundView3 back into viewModel.time
    public final InverseBindingListener timeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text of mboundView3 so it can be stored in the model.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            CustomServiceConfirmVelviViaViewModel viewModel = mViewModel;
            // With no model, or a model whose time field is null, the edit is dropped.
            if (viewModel != null) {
                ObservableField<String> viewModelTime = viewModel.getTime();
                if (viewModelTime != null) {
                    viewModelTime.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentCustomServiceConfirmDortedorBindingImpl(
          @Nullable DataBindingComponent bindingComponent
        , @NonNull View root
      ) {
        // 11 is the total number of views the layout maps, bound and id-only together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentCustomServiceConfirmDortedorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (MaterialButton) bindings[5]
            , (Button) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (OtpView) bindings[2]
            , (RecyclerView) bindings[9]
            , (ScrollView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so they read
        // as plain views later.
        this.btnContinue.setTag(null);
        this.btnResend.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.otpView.setTag(null);
        // Ties the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // Queues the first full pass so every view gets a value even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: the full-rebind bit alone covers every
                // section of executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from invalidateAll or setViewModel, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((CustomServiceConfirmVelviViaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CustomServiceConfirmVelviViaViewModel ViewModel) {
        // The field is written before the bit is set so the pass triggered below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every section mask, so a new model refreshes every view and
            // moves every registration to the new observables.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of the binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings: 0
        // progress, 1 senderPhoneMasked, 2 time, 3 totalSumObservable, 4 isResend, 5
        // canResendCode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress(fieldId);
            case 1 :
                return onChangeViewModelSenderPhoneMasked(fieldId);
            case 2 :
                return onChangeViewModelTime(fieldId);
            case 3 :
                return onChangeViewModelTotalSumObservable(fieldId);
            case 4 :
                return onChangeViewModelResend(fieldId);
            case 5 :
                // Observable primitives and fields notify with BR._all, so only that id marks the
                // view dirty; any other id returns false and triggers no rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelProgress(int fieldId) {
        // Returning true tells the base class to schedule a rebind for the set bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSenderPhoneMasked(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTime(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotalSumObservable(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelResend(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        CustomServiceConfirmVelviViaViewModel viewModel = mViewModel;
        // !viewModel.progress.get()
        boolean viewModelProgressGetNot = false;
        // viewModel.progress.get() ? View.GONE : View.VISIBLE
        int mboundView1Visibility = 0;
        // viewModel.progress.get() ? View.VISIBLE : View.GONE
        int mboundView6Visibility = 0;
        // viewModel.time.get()
        String viewModelTimeGet = null;
        // String.format(confirm_with_sum, viewModel.totalSumObservable.get())
        String btnContinueText = null;
        // !viewModel.isResend().get()
        boolean viewModelIsResendGetNot = false;
        // viewModel.canResendCode.get() ? View.VISIBLE : View.GONE
        int btnResendVisibility = 0;
        // viewModel.canResendCode.get() ? View.GONE : View.VISIBLE
        int mboundView3Visibility = 0;
        // String.format(sms_confirm_code_send, viewModel.senderPhoneMasked.get())
        String sendText = null;
        // String.format(sms_confirm_code_resend, viewModel.senderPhoneMasked.get())
        String resendText = null;

        // 0xff covers bits 0x1 to 0x80, every bit onFieldChange, setViewModel or invalidateAll can
        // set.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is full rebind, model change or progress change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    ObservableBoolean viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Moves the slot 0 listener to the current progress observable, so later
                    // changes reach onChangeViewModelProgress.
                    updateRegistration(0, viewModelProgress);

                    boolean viewModelProgressGet = false;
                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x28000L;
                    }
                    else {
                            dirtyFlags |= 0x14000L;
                    }
                }

                    // Progress true disables both buttons and the OTP input, hides mboundView1 and
                    // shows mboundView6; with no model progress reads as false, so all stay
                    // enabled.
                    viewModelProgressGetNot = !viewModelProgressGet;
                    mboundView1Visibility = viewModelProgressGet ? View.GONE : View.VISIBLE;
                    mboundView6Visibility = viewModelProgressGet ? View.VISIBLE : View.GONE;
            }
            // 0xc4 is full rebind, model change or time change.
            if ((dirtyFlags & 0xc4L) != 0) {

                    ObservableField<String> viewModelTime = null;
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateRegistration(2, viewModelTime);

                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            // 0xc8 is full rebind, model change or total sum change.
            if ((dirtyFlags & 0xc8L) != 0) {

                    ObservableField<String> viewModelTotalSumObservable = null;
                    if (viewModel != null) {
                        // read viewModel.totalSumObservable
                        viewModelTotalSumObservable = viewModel.getTotalSumObservable();
                    }
                    updateRegistration(3, viewModelTotalSumObservable);

                    String viewModelTotalSumObservableGet = null;
                    if (viewModelTotalSumObservable != null) {
                        // read viewModel.totalSumObservable.get()
                        viewModelTotalSumObservableGet = viewModelTotalSumObservable.get();
                    }

                    // The total sum fills the confirm_with_sum resource; a null sum or model still
                    // formats, passing null as the argument.
                    btnContinueText = String.format(btnContinue.getResources().getString(R.string.confirm_with_sum), viewModelTotalSumObservableGet);
            }
            // 0xd2 includes the senderPhoneMasked bit 0x2 as well as isResend 0x10, because the
            // text chosen here depends on both.
            if ((dirtyFlags & 0xd2L) != 0) {

                    ObservableBoolean viewModelIsResend = null;
                    if (viewModel != null) {
                        // read viewModel.isResend()
                        viewModelIsResend = viewModel.isResend();
                    }
                    updateRegistration(4, viewModelIsResend);

                    boolean viewModelIsResendGet = false;
                    if (viewModelIsResend != null) {
                        // read viewModel.isResend().get()
                        viewModelIsResendGet = viewModelIsResend.get();
                    }

                    // Example: isResend false gives viewModelIsResendGetNot true, so bit 0x200 is
                    // added and only the send text is formatted below; isResend true adds 0x100
                    // instead.
                    viewModelIsResendGetNot = !viewModelIsResendGet;
                if((dirtyFlags & 0xd2L) != 0) {
                    if(viewModelIsResendGetNot) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xe0 is full rebind, model change or canResendCode change.
            if ((dirtyFlags & 0xe0L) != 0) {

                    ObservableBoolean viewModelCanResendCode = null;
                    if (viewModel != null) {
                        // read viewModel.canResendCode
                        viewModelCanResendCode = viewModel.getCanResendCode();
                    }
                    updateRegistration(5, viewModelCanResendCode);

                    boolean viewModelCanResendCodeGet = false;
                    if (viewModelCanResendCode != null) {
                        // read viewModel.canResendCode.get()
                        viewModelCanResendCodeGet = viewModelCanResendCode.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelCanResendCodeGet) {
                            dirtyFlags |= 0x2800L;
                    }
                    else {
                            dirtyFlags |= 0x1400L;
                    }
                }

                    // canResendCode true shows the resend button and hides the time text; false,
                    // which also applies with no model, does the reverse.
                    btnResendVisibility = viewModelCanResendCodeGet ? View.VISIBLE : View.GONE;
                    mboundView3Visibility = viewModelCanResendCodeGet ? View.GONE : View.VISIBLE;
            }
        }
        // Bits 0x100 and 0x200 are only added inside the 0xd2 section, so the phone is read and
        // registered exactly when the message text is rebuilt.
        if ((dirtyFlags & 0x300L) != 0) {

                ObservableField<String> viewModelSenderPhoneMasked = null;
                if (viewModel != null) {
                    // read viewModel.senderPhoneMasked
                    viewModelSenderPhoneMasked = viewModel.getSenderPhoneMasked();
                }
                updateRegistration(1, viewModelSenderPhoneMasked);

                String viewModelSenderPhoneMaskedGet = null;
                if (viewModelSenderPhoneMasked != null) {
                    // read viewModel.senderPhoneMasked.get()
                    viewModelSenderPhoneMaskedGet = viewModelSenderPhoneMasked.get();
                }

                // Only the string chosen by the isResend check is formatted, so the other stays
                // null.
                if ((dirtyFlags & 0x200L) != 0) {
                    sendText = String.format(mboundView1.getResources().getString(R.string.sms_confirm_code_send), viewModelSenderPhoneMaskedGet);
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    resendText = String.format(mboundView1.getResources().getString(R.string.sms_confirm_code_resend), viewModelSenderPhoneMaskedGet);
                }
        }
        // !viewModel.isResend().get() ? sendText : resendText
        String mboundView1Text = null;
        if ((dirtyFlags & 0xd2L) != 0) {
                // Picks the send or resend string built above; the unchosen one is null and never
                // shown.
                mboundView1Text = viewModelIsResendGetNot ? sendText : resendText;
        }

        // View writes come after all reads, grouped under the same masks that computed their
        // values.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.btnContinue.setEnabled(viewModelProgressGetNot);
            this.btnResend.setEnabled(viewModelProgressGetNot);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.otpView.setEnabled(viewModelProgressGetNot);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.btnContinue, btnContinueText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.btnResend.setVisibility(btnResendVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher is attached only on a full rebind, so it is installed once rather than
            // on every time change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, timeWatcher);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.senderPhoneMasked
        flag 2 (0x3L): viewModel.time
        flag 3 (0x4L): viewModel.totalSumObservable
        flag 4 (0x5L): viewModel.isResend()
        flag 5 (0x6L): viewModel.canResendCode
        flag 6 (0x7L): viewModel
        flag 7 (0x8L): null
        flag 8 (0x9L): !viewModel.isResend().get() ? send : resend
        flag 9 (0xaL): !viewModel.isResend().get() ? send : resend
    flag mapping end*/
}
