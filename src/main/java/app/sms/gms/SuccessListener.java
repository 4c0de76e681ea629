/*
 * Function1 callback that resumes the stored continuation with RetrieveResult.SUCCESS whatever
 * argument it gets, ignores that argument and returns Unit.
 */
package app.sms.gms;

import kotlin.Unit;

public final class SuccessListener implements kotlin.jvm.functions.Function1 {
    public final kf.h_2 continuation;

    public SuccessListener(kf.h_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        this.continuation.resumeWith(GmsSmsRetrieverService.RetrieveResult.SUCCESS);
        return Unit.INSTANCE;
    }
}
