/*
 * Connects the confirm-payment layout to a ServiceConfirmVelviViaViewModel. Each observable
 * exposed by the view model is registered under a local field id from 0 to 9, and any change to
 * one of them requests a rebind. executeBindings takes a snapshot of the pending bits, reads the
 * matching values, and writes them into the views. A new view model (bit 0x400) or a full
 * invalidation (bit 0x800) refreshes every view, because every mask tested there contains both
 * bits. The timer text also flows back into viewModel.time through an inverse-binding listener.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import my.beeline.hub.BR;
import my.beeline.hub.R;
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData;
import my.beeline.hub.ui.beeline_pay_services.confirm.ServiceConfirmVelviViaViewModel;

/**
 * Binds the confirm-payment screen to ServiceConfirmVelviViaViewModel. Each observable field has
 * one dirty bit, and executeBindings refreshes only the views whose bits are set.
 */
public class FragmentServiceConfirmDortedorBindingImpl extends FragmentServiceConfirmDortedorBinding {

    /**
     * Views that have no binding expressions but still need a field, keyed by resource id and
     * mapped to their slots 13–19 in the array that mapBindings fills. Slots 0–12 hold the tagged
     * views that do take bindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 13);
        sViewsWithIds.put(R.id.confirmation_layout, 14);
        sViewsWithIds.put(R.id.tv_operator_label, 15);
        sViewsWithIds.put(R.id.tv_receiver_label, 16);
        sViewsWithIds.put(R.id.tv_sum_label, 17);
        sViewsWithIds.put(R.id.tv_commission_label, 18);
        sViewsWithIds.put(R.id.otp_layout, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout progressLayout;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvCodeHint;
    @NonNull
    public final android.widget.TextView tvTimer;
    // listeners
    // Writes the timer text back into viewModel.time
    public final androidx.databinding.InverseBindingListener tvTimertextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
            java.lang.String timerText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTimer);
            ServiceConfirmVelviViaViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.time != null
            boolean viewModelTimeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Both the view model and its time field must be non-null. Otherwise the text change
            // is ignored and the view model keeps its old time value.
            if (viewModelJavaLangObjectNull) {

                viewModelTime = viewModel.getTime();

                viewModelTimeJavaLangObjectNull = (viewModelTime) != (null);
                if (viewModelTimeJavaLangObjectNull) {

                    viewModelTime.set(((java.lang.String) (timerText)));
                }
            }
        }
    };

    public FragmentServiceConfirmDortedorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, one slot for each view index from 0 to 19 across
        // the tagged views and sViewsWithIds. The null argument means the layout has no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentServiceConfirmDortedorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observable local field ids (0–9) that updateRegistration and
        // onFieldChange share. Each cast takes a base-class view from a fixed slot, so these slot
        // numbers must match the layout tags and sViewsWithIds.
        super(bindingComponent, root, 10
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (my.beeline.hub.libraries.otp.OtpView) bindings[8]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the binding tags left on the views by inflation once mapping is done, so the tag
        // slots are free again.
        this.btnContinue.setTag(null);
        this.btnResend.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressLayout = (android.widget.FrameLayout) bindings[12];
        this.progressLayout.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[6];
        this.tvComment.setTag(null);
        this.tvCodeHint = (android.widget.TextView) bindings[7];
        this.tvCodeHint.setTag(null);
        this.tvTimer = (android.widget.TextView) bindings[9];
        this.tvTimer.setTag(null);
        this.otpView.setTag(null);
        this.tvCommentLabel.setTag(null);
        this.tvCommission.setTag(null);
        this.tvOperator.setTag(null);
        this.tvReceiver.setTag(null);
        this.tvSum.setTag(null);
        // Links the root back to this binding. The invalidateAll call that follows schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x800 alone is enough because every mask
                // tested in executeBindings contains it. It is also the only bit that installs the
                // timer's text watcher.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and leaves this
        // binding unchanged, which tells the caller that the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((ServiceConfirmVelviViaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ServiceConfirmVelviViaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every mask except the text-watcher one. On the next pass, a new view
            // model therefore has all its observables re-read and re-registered, and
            // updateRegistration replaces the listeners on the previous view model's fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, so each case
        // must stay in step with that call. For example, canResendCode is registered as 9 and sets
        // bit 0x200 here.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged(fieldId);
            case 1 :
                return onCommissionChanged(fieldId);
            case 2 :
                return onOperatorNameChanged(fieldId);
            case 3 :
                return onSenderPhoneChanged(fieldId);
            case 4 :
                return onReceiverPhoneChanged(fieldId);
            case 5 :
                return onTimeChanged(fieldId);
            case 6 :
                return onAmountChanged(fieldId);
            case 7 :
                return onTotalSumChanged(fieldId);
            case 8 :
                return onResendChanged(fieldId);
            case 9 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onProgressChanged(int fieldId) {
        // Only a whole-object change (BR._all, which ObservableBoolean and ObservableField report
        // from set) marks the field dirty. Any other property id returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCommissionChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOperatorNameChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to the resend mask 0xd08. A sender-phone change therefore reruns the resend
     * step, which picks the 0x4000 or 0x8000 bit that makes the phone be read and the code hint
     * reformatted.
     */
    public final boolean onSenderPhoneChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReceiverPhoneChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTimeChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAmountChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalSumChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds the same 0xd08 mask as the sender phone, so toggling resend reformats the
     * code hint with the other string.
     */
    public final boolean onResendChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceConfirmVelviViaViewModel viewModel = mViewModel;
        ObservableBoolean viewModelProgress = null;
        boolean viewModelProgressGet = false;
        boolean notViewModelProgress = false;
        int progressLayoutVisibility = 0;
        int tvCodeHintVisibility = 0;
        ServiceFormData viewModelHistoryData = null;
        String viewModelComment = null;
        boolean viewModelCommentEmpty = false;
        int viewModelCommentVisibility = 0;
        ObservableField<String> viewModelCommission = null;
        String viewModelCommissionGet = null;
        ObservableField<String> viewModelOperatorName = null;
        String viewModelOperatorNameGet = null;
        ObservableField<String> viewModelSenderPhoneMasked = null;
        String viewModelSenderPhoneMaskedGet = null;
        ObservableField<String> viewModelReceiverPhoneMasked = null;
        String viewModelReceiverPhoneMaskedGet = null;
        ObservableField<String> viewModelTime = null;
        String viewModelTimeGet = null;
        ObservableField<String> viewModelAmount = null;
        String viewModelAmountGet = null;
        ObservableField<String> viewModelTotalSum = null;
        String viewModelTotalSumGet = null;
        String btnContinueText = null;
        ObservableBoolean viewModelResend = null;
        boolean notViewModelResend = false;
        ObservableBoolean viewModelCanResendCode = null;
        boolean viewModelCanResendCodeGet = false;
        int btnResendVisibility = 0;
        int tvTimerVisibility = 0;
        String smsConfirmCodeSendText = null;
        String smsConfirmCodeResendText = null;
        String tvCodeHintText = null;

        // 0xfff covers bits 0–11: the ten observables, the view model and full rebind. Each block
        // below joins its own bit with 0xc00, so a new view model or a full rebind refreshes it as
        // well.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Example: progress true gives notViewModelProgress false, tvCodeHint GONE and
            // progressLayout VISIBLE. The continue button, the resend button and the OTP input are
            // then disabled while the progress overlay shows. Progress false, or a null view model
            // or field, gives the reverse.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Registering under id 0 even when the field is null keeps this binding
                    // listening only to the current progress observable. A later set() on it comes
                    // back through onFieldChange case 0.
                    updateRegistration(0, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0xa00000L;
                    }
                    else {
                            dirtyFlags |= 0x500000L;
                    }
                }

                    // read !viewModel.progress.get()
                    notViewModelProgress = !viewModelProgressGet;
                    // read viewModel.progress.get() ? View.GONE : View.VISIBLE
                    tvCodeHintVisibility = ((viewModelProgressGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                    progressLayoutVisibility = ((viewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // historyData is a plain value, not an observable, so nothing is registered for it.
            // The comment refreshes only when the view model is set or on a full rebind. A null
            // historyData, or a null or empty comment, makes TextUtils.isEmpty true and hides both
            // the comment and its label.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historyData
                        viewModelHistoryData = viewModel.getHistoryData();
                    }

                    if (viewModelHistoryData != null) {
                        // read viewModel.historyData.comment
                        viewModelComment = viewModelHistoryData.getComment();
                    }

                    // read TextUtils.isEmpty(viewModel.historyData.comment)
                    viewModelCommentEmpty = android.text.TextUtils.isEmpty(viewModelComment);
                if((dirtyFlags & 0xc00L) != 0) {
                    if(viewModelCommentEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read TextUtils.isEmpty(viewModel.historyData.comment) ? View.GONE : View.VISIBLE
                    viewModelCommentVisibility = ((viewModelCommentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commission
                        viewModelCommission = viewModel.getCommission();
                    }
                    updateRegistration(1, viewModelCommission);

                    if (viewModelCommission != null) {
                        // read viewModel.commission.get()
                        viewModelCommissionGet = viewModelCommission.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operatorName
                        viewModelOperatorName = viewModel.getOperatorName();
                    }
                    updateRegistration(2, viewModelOperatorName);

                    if (viewModelOperatorName != null) {
                        // read viewModel.operatorName.get()
                        viewModelOperatorNameGet = viewModelOperatorName.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiverPhoneMasked
                        viewModelReceiverPhoneMasked = viewModel.getReceiverPhoneMasked();
                    }
                    updateRegistration(4, viewModelReceiverPhoneMasked);

                    if (viewModelReceiverPhoneMasked != null) {
                        // read viewModel.receiverPhoneMasked.get()
                        viewModelReceiverPhoneMaskedGet = viewModelReceiverPhoneMasked.get();
                    }
            }
            // The time read here fills tvTimer. The inverse listener writes text changes on
            // tvTimer back into this same field.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateRegistration(5, viewModelTime);

                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateRegistration(6, viewModelAmount);

                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            // The total is inserted into the confirm_with_sum string, which is loaded from the
            // continue button's resources, to form that button's label.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalSumObservable
                        viewModelTotalSum = viewModel.getTotalSumObservable();
                    }
                    updateRegistration(7, viewModelTotalSum);

                    if (viewModelTotalSum != null) {
                        // read viewModel.totalSumObservable.get()
                        viewModelTotalSumGet = viewModelTotalSum.get();
                    }

                    // read String.format(@string/confirm_with_sum, viewModel.totalSumObservable.get())
                    btnContinueText = java.lang.String.format(btnContinue.getResources().getString(R.string.confirm_with_sum), viewModelTotalSumGet);
            }
            // A null resend observable counts as false, which makes notViewModelResend true.
            // Example: resend.get() true sets bit 0x4000, which selects the resend hint. False or
            // null sets bit 0x8000, which selects the first-send hint. The chosen bit gates the
            // sender-phone block below.
            if ((dirtyFlags & 0xd08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resend
                        viewModelResend = viewModel.isResend();
                    }
                    updateRegistration(8, viewModelResend);

                    // read !viewModel.resend.get()
                    notViewModelResend = !((viewModelResend != null) ? viewModelResend.get() : false);
                if((dirtyFlags & 0xd08L) != 0) {
                    if(notViewModelResend) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Example: canResendCode true shows btnResend and hides tvTimer. False, or a null
            // field, hides the button and shows the countdown instead.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canResendCode
                        viewModelCanResendCode = viewModel.getCanResendCode();
                    }
                    updateRegistration(9, viewModelCanResendCode);

                    if (viewModelCanResendCode != null) {
                        // read viewModel.canResendCode.get()
                        viewModelCanResendCodeGet = viewModelCanResendCode.get();
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelCanResendCodeGet) {
                            dirtyFlags |= 0x82000L;
                    }
                    else {
                            dirtyFlags |= 0x41000L;
                    }
                }

                    // read viewModel.canResendCode.get() ? View.VISIBLE : View.GONE
                    btnResendVisibility = ((viewModelCanResendCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.canResendCode.get() ? View.GONE : View.VISIBLE
                    tvTimerVisibility = ((viewModelCanResendCodeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // This block runs only when the resend block above set 0x4000 or 0x8000, which happens
        // whenever mask 0xd08 was dirty. senderPhoneMasked is registered (id 3) and read only
        // here, so its listener is renewed on those same passes.
        if ((dirtyFlags & 0xc000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.senderPhoneMasked
                    viewModelSenderPhoneMasked = viewModel.getSenderPhoneMasked();
                }
                updateRegistration(3, viewModelSenderPhoneMasked);

                if (viewModelSenderPhoneMasked != null) {
                    // read viewModel.senderPhoneMasked.get()
                    viewModelSenderPhoneMaskedGet = viewModelSenderPhoneMasked.get();
                }

            // Only the hint variant picked by the resend bit is formatted. The other stays null,
            // and the choice below never selects it.
            if ((dirtyFlags & 0x8000L) != 0) {
                // read String.format(@string/sms_confirm_code_send, viewModel.senderPhoneMasked.get())
                smsConfirmCodeSendText = java.lang.String.format(tvCodeHint.getResources().getString(R.string.sms_confirm_code_send), viewModelSenderPhoneMaskedGet);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // read String.format(@string/sms_confirm_code_resend, viewModel.senderPhoneMasked.get())
                smsConfirmCodeResendText = java.lang.String.format(tvCodeHint.getResources().getString(R.string.sms_confirm_code_resend), viewModelSenderPhoneMaskedGet);
            }
        }

        // Example: with resend false, tvCodeHint gets the sms_confirm_code_send string formatted
        // with the current masked sender phone.
        if ((dirtyFlags & 0xd08L) != 0) {

                // read !viewModel.resend.get() ? String.format(@string/sms_confirm_code_send, ...) : String.format(@string/sms_confirm_code_resend, ...)
                tvCodeHintText = ((notViewModelResend) ? (smsConfirmCodeSendText) : (smsConfirmCodeResendText));
        }
        // The view writes come after all the reads, each under the same mask that produced its
        // value, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.btnContinue.setEnabled(notViewModelProgress);
            this.btnResend.setEnabled(notViewModelProgress);
            this.progressLayout.setVisibility(progressLayoutVisibility);
            this.tvCodeHint.setVisibility(tvCodeHintVisibility);
            this.otpView.setEnabled(notViewModelProgress);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContinue, btnContinueText);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.btnResend.setVisibility(btnResendVisibility);
            this.tvTimer.setVisibility(tvTimerVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelComment);
            this.tvComment.setVisibility(viewModelCommentVisibility);
            this.tvCommentLabel.setVisibility(viewModelCommentVisibility);
        }
        if ((dirtyFlags & 0xd08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeHint, tvCodeHintText);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimer, viewModelTimeGet);
        }
        // The text watcher is installed only on a full rebind (bit 0x800 alone), not when the view
        // model changes. Through tvTimertextAttrChanged, it sends tvTimer text changes back to the
        // view model.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTimer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTimertextAttrChanged);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommission, viewModelCommissionGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperator, viewModelOperatorNameGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiver, viewModelReceiverPhoneMaskedGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSum, viewModelAmountGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.commission
        flag 2 (0x4L): viewModel.operatorName
        flag 3 (0x8L): viewModel.senderPhoneMasked
        flag 4 (0x10L): viewModel.receiverPhoneMasked
        flag 5 (0x20L): viewModel.time
        flag 6 (0x40L): viewModel.amount
        flag 7 (0x80L): viewModel.totalSumObservable
        flag 8 (0x100L): viewModel.resend
        flag 9 (0x200L): viewModel.canResendCode
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): full rebind
        flag 14 (0x4000L): viewModel.resend.get() is true
        flag 15 (0x8000L): viewModel.resend.get() is false
    flag mapping end*/
}
