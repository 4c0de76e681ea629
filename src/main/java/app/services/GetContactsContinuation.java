/*
 * Coroutine frame for a suspending contact lookup. It stores the last result and a resume label
 * between suspensions, and on each resume it calls the loader's loadContactsWithPhones again,
 * passing itself as the continuation.
 */
package app.services;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.interactors.ContactInteractor",
        f        = "ContactInteractor.kt",
        l        = {17, 18},
        m        = "getContacts")
public final class GetContactsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContactModelLoader loader;
    public List phones;
    public ArrayList contacts;

    public GetContactsContinuation(final ContactModelLoader loader, final Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend( final Object result) {
        this.result = result;
        int oldLabel = this.label;
        // Setting the sign bit marks this call as a resumption of this frame, while the earlier
        // label stays in the low bits.
        this.label = oldLabel | Integer.MIN_VALUE;
        return loader.loadContactsWithPhones(this);
    }
}
