/*
 * Binds a payment confirmation layout to a TransportConfirmViewModel and routes the pay button's
 * click to a payment step chosen by the model's payment channel. Observable changes arrive through
 * onFieldChange, which sets bits in mDirtyFlags; setModel and invalidateAll set their own bits and
 * request a rebind. executeBindings then takes and clears the bits, re-reads only the observables
 * whose masks match, re-registers them and writes the affected views. The flags are read and
 * written only inside synchronized blocks, while the click handler reads the model directly, not
 * through the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel;
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayItemRequest;
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayItemRequest;
import transport.confirm.ConfirmTolemPaymentCoroutineKt;
import transport.confirm.InnoforcePaymentCoroutine;
import transport.confirm.TransportConfirmViewModel;
import my.beeline.hub.utils.StringUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import my.beeline.hub.generated.callback.OnClickListener;

/**
 * Dirty bits: 1 progress, 2 smsCode, 4 email, 8 phone (registration slots 0 to 3), 16 a new model,
 * 32 a full rebind. Each view write tests its own bit plus 16 and 32, so 49 is 1|16|32, 50 is
 * 2|16|32, 52 is 4|16|32 and 56 is 8|16|32.
 */
public final class JalvoLorFormBinding extends DetailButtonBinding implements OnClickListener.Listener {
    /**
     * Maps one view id that has no binding expression to slot 6 of the seven-slot bindings array,
     * the slot passed to the superclass as its second TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click callback with source id 1; its clicks reach _internalCallbackOnClick.
     */
    public final OnClickListener mboundView01;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 32.
     */
    public long mDirtyFlags = -1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final FrameLayout mboundView5;
    public TransportConfirmViewModel model;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362151, 6);
    }

    public JalvoLorFormBinding(View view, DataBindingComponent bindingComponent) {
        // Collects the layout's tagged views into seven slots, indices 0 to 6, which the private
        // constructor casts by position.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private JalvoLorFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[4], (TextView) bindings[6], (TextView) bindings[1]);
        // Clears the tags that data binding used to locate each bound view, now that the views are
        // held in fields.
        this.btnPay.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        textView = (TextView) bindings[3];
        this.mboundView3 = textView;
        textView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[5];
        this.mboundView5 = frameLayout;
        frameLayout.setTag(null);
        this.txtPrice.setTag(null);
        setRootTag(root);
        this.mboundView01 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, meaning a change was recorded that executeBindings
            // has not yet consumed.
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 32 is matched by every mask in executeBindings, so earlier
            // bits would add nothing.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 progress, 1
        // smsCode, 2 email, 3 phone. Only fieldId 0 marks the slot dirty and returns true; any
        // other field id is ignored.
        switch (localFieldId) {
            case 0: {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                return onChangeModelActionEnabled(fieldId);
            }
            case 1: {
                ObservableField observableField = (ObservableField) object;
                return onChangeModelSmsCode(fieldId);
            }
            case 2: {
                ObservableField observableField = (ObservableField) object;
                return onChangeModelEmail(fieldId);
            }
            case 3: {
                ObservableField observableField = (ObservableField) object;
                // The phone slot sets bit 8 inline instead of through a helper method.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                        return true;
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Marks progress dirty (bit 1) for field id 0; progress drives the pay button's enabled state
     * and the frame's visibility.
     */
    public final boolean onChangeModelActionEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks smsCode dirty (bit 2) for field id 0; its value is written into txtPrice.
     */
    public final boolean onChangeModelSmsCode(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks email dirty (bit 4) for field id 0; its value is written into mboundView2.
     */
    public final boolean onChangeModelEmail(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is the model; any other id returns false and changes nothing.
        if (6 != variableId) {
            return false;
        }
        setModel((TransportConfirmViewModel) variable);
        return true;
    }

    @Override
    public final void setModel(TransportConfirmViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TransportConfirmViewModel model = this.model;
        String modelSmsCodeGet = null;
        int modelActionEnabledGetInt = 0;
        int modelActionEnabledGetViewVISIBLEViewGONE = 0;
        boolean modelActionEnabledGet = false;
        String modelEmailGet = null;
        String modelPhoneGet = null;
        // 63 covers all six bits. Example: if only smsCode changed, the flags are 2; 49&2, 52&2
        // and 56&2 are 0 but 50&2 is not, so only smsCode is re-read and only txtPrice is
        // rewritten.
        if ((63 & dirtyFlags) != 0) {
            ObservableBoolean modelActionEnabled;
            ObservableField<String> modelSmsCode;
            ObservableField<String> modelEmail;
            ObservableField<String> modelPhone;
            if ((dirtyFlags & 49) != 0) {
                // A null model leaves progress false, so the button ends up enabled, the frame
                // GONE and every text null.
                if (model != null) {
                    modelActionEnabled = model.getProgress();
                } else {
                    modelActionEnabled = null;
                }
                // Registers the observable in slot 0, so later changes to it come back through
                // onFieldChange with localFieldId 0.
                updateRegistration(0, modelActionEnabled);
                if (modelActionEnabled != null) {
                    modelActionEnabledGet = modelActionEnabled.get();
                }
                if ((dirtyFlags & 49) != 0) {
                    if (modelActionEnabledGet) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // 1 when progress is false and 0 when it is true; the button is enabled only for a
                // non-zero value, so it is disabled while progress is true.
                modelActionEnabledGetInt = modelActionEnabledGet ? 0 : 1;
                // The frame shows only while actionEnabled
                // is true, the inverse of the button state.
                modelActionEnabledGetViewVISIBLEViewGONE = modelActionEnabledGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 50) != 0) {
                if (model != null) {
                    modelSmsCode = model.getSmsCode();
                } else {
                    modelSmsCode = null;
                }
                // Each observable is re-registered in its own slot, matching the case numbers in
                // onFieldChange.
                updateRegistration(1, modelSmsCode);
                if (modelSmsCode != null) {
                    modelSmsCodeGet = modelSmsCode.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                if (model != null) {
                    modelEmail = model.getEmail();
                } else {
                    modelEmail = null;
                }
                updateRegistration(2, modelEmail);
                if (modelEmail != null) {
                    modelEmailGet = modelEmail.get();
                }
            }
            if ((dirtyFlags & 56) != 0) {
                if (model != null) {
                    modelPhone = model.getPhone();
                } else {
                    modelPhone = null;
                }
                updateRegistration(3, modelPhone);
                if (modelPhone != null) {
                    modelPhoneGet = modelPhone.get();
                }
            }
        }
        if ((49 & dirtyFlags) != 0) {
            this.btnPay.setEnabled(modelActionEnabledGetInt != 0);
            this.mboundView5.setVisibility(modelActionEnabledGetViewVISIBLEViewGONE);
        }
        if ((32 & dirtyFlags) != 0) {
            // Attached only on a full rebind (bit 32), which the constructor triggers; setModel
            // alone does not reattach it.
            this.btnPay.setOnClickListener(this.mboundView01);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelEmailGet);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelPhoneGet);
        }
        if ((dirtyFlags & 50) != 0) {
            // The smsCode value is shown in txtPrice, not in a dedicated code field.
            TextViewBindingAdapter.setText(this.txtPrice, modelSmsCodeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TransportConfirmViewModel model = this.model;
        if (model != null) {
            String paymentChannel = model.getPaymentChannel$hub();
            if (paymentChannel != null) {
                switch (paymentChannel) {
                    case "INNOFORCE": {
                        TransportFormModel.InnoforceConfirmModel innoforceConfirmModel = model.getInnoforceConfirmModel$hub();
                        if (innoforceConfirmModel == null) {
                            break;
                        }
                        InnoforcePayItemRequest innoforcePayItemRequest = new InnoforcePayItemRequest(innoforceConfirmModel.getQrCode());
                        // Launches the Innoforce payment in the model's viewModelScope, so the
                        // coroutine is cancelled when the view model is cleared; the request
                        // carries only the QR code.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InnoforcePaymentCoroutine(model, innoforcePayItemRequest).invoke(scope, continuation));
                        break;
                    }
                    case "SMS_BUS": {
                        TransportFormModel.SMSAndOnayPayTransportModel it = model.getSmsPayModel$hub();
                        if (it == null) {
                            break;
                        }
                        // Example: num 5, fromZone 1 and toZone null give a map holding num and
                        // fromZone only.
                        HashMap<String, Long> hashMap = new HashMap<>();
                        hashMap.put("num", it.getNum());
                        if (it.getFromZone() != null) {
                            hashMap.put("fromZone", it.getFromZone());
                        }
                        if (it.getToZone() != null) {
                            hashMap.put("toZone", it.getToZone());
                        }
                        // A blank type keeps the model's current payment method.
                        if (!StringUtils.Companion.isBlank(it.getType())) {
                            model.setPaymentMethod$hub(it.getType());
                        }
                        // postValue hands the map to the LiveData from any thread, and observers
                        // receive it on the main thread.
                        model.getExpiryTimes$hub().postValue(hashMap);
                        return;
                    }
                    case "ONAY": {
                        TransportFormModel.SMSAndOnayPayTransportModel smsPayModel = model.getSmsPayModel$hub();
                        if (smsPayModel == null) {
                            break;
                        }
                        // ONAY posts the transaction id taken from the same SMS pay model that
                        // SMS_BUS uses.
                        model.getConfirmCode$hub().postValue(smsPayModel.getTxnId());
                        return;
                    }
                    case "TOLEM": {
                        TransportFormModel.TolemPayConfirmModel it2 = model.getTolemConfirmModel$hub();
                        if (it2 == null) {
                            break;
                        }
                        // The Tolem request takes amount, city code, QR code, fromZone and toZone
                        // in that order, and the coroutine runs in the model's viewModelScope.
                        TolemPayItemRequest tolemPayItemRequest = new TolemPayItemRequest(it2.getAmount(), it2.getCityCode(), it2.getQrCode(), it2.getFromZone(), it2.getToZone());
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConfirmTolemPaymentCoroutineKt.ConfirmTolemPaymentCoroutine(model, tolemPayItemRequest, continuation));
                        return;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
