/*
 * Holds the suspended state of OtpInteractorImpl.sendOtpNew, namely the number, the last resumed
 * result and a state label. invokeSuspend passes the object back into that method, with a null
 * number, to continue.
 */
package auth.otp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import my.beeline.hub.interactors.otp.OtpInteractorImpl;

/* compiled from: OtpInteractorImpl.kt */
@DebugMetadata(c = "my.beeline.hub.interactors.otp.OtpInteractorImpl", f = "OtpInteractorImpl.kt", l = {22}, m = "sendOtpNew")
public final class SendOtpNewContinuation extends ContinuationImpl {
    public String number;
    public Object result;
    public int label;
    public final OtpInteractorImpl this$0;

    public SendOtpNewContinuation(OtpInteractorImpl otpInteractorImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = otpInteractorImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the standard Kotlin marker that this object is a
        // resumption, so the method continues from the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendOtpNew(null, this);
    }
}
