/*
 * Holds the suspended state of OtpUseCase.checkOtp between resumes: three saved values, the last
 * result and the resume label. On resume, invokeSuspend stores the result and marks the label. It
 * then calls checkOtp again with itself, so that checkOtp can read these fields and carry on.
 */
package app.feature.otp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.money.Success;

@DebugMetadata(c = "my.beeline.hub.feature.mnp.otp.OtpUseCase", f = "OtpUseCase.kt", l = {20, 27, 36}, m = "checkOtp")
public final class OtpCheckContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Success savedSuccess;
    public Object result;
    public int label;
    public final OtpUseCase useCase;

    public OtpCheckContinuation(OtpUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this continuation as already in progress when checkOtp
        // receives it again.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.checkOtp(null, null, this);
    }
}
