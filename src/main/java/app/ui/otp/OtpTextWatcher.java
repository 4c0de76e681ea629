/*
 * Keeps an OtpGroupView in step with its text input. After each edit it stores the new text as the
 * view's code, notifies the optional onCodeChanged callback and then refreshes the view.
 */
package app.ui.otp;


import android.text.Editable;
import android.text.TextWatcher;

import my.beeline.hub.ui.common.views.otp.OtpGroupView;

public final class OtpTextWatcher implements TextWatcher {
    public final OtpGroupView groupView;

    public OtpTextWatcher(OtpGroupView otpGroupView) {
        this.groupView = otpGroupView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String otpString = String.valueOf(editable);
        OtpGroupView otpGroupView = this.groupView;
        // code is set before the callback and refresh run, so both see the new value; a null
        // Editable becomes the string "null" through String.valueOf.
        otpGroupView.code = otpString;
        kotlin.jvm.functions.Function1<Object, ?> multiEventCallback = otpGroupView.onCodeChanged;
        if (multiEventCallback != null) {
            multiEventCallback.invoke(String.valueOf(editable));
        }
        otpGroupView.refresh();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
