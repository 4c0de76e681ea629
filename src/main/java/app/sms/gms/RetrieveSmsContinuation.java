/*
 * Suspension frame for GmsSmsRetrieverService.retrieveSms. It keeps the owner service, the step
 * counter and the last result between suspensions, and on resume it hands itself back to
 * retrieveSms.
 */
package app.sms.gms;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.sms.gms.GmsSmsRetrieverService", f = "GmsSmsRetrieverService.kt", l = {34, 102}, m = "retrieveSms")
public final class RetrieveSmsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final GmsSmsRetrieverService owner;

    public RetrieveSmsContinuation(GmsSmsRetrieverService gmsSmsRetrieverService, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = gmsSmsRetrieverService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, a flag that tells retrieveSms it is being resumed with this
        // existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.retrieveSms(this);
    }
}
