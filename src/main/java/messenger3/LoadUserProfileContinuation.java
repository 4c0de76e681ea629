/*
 * Saved state for LoadUserProfileUseCase.mapToMessengerContact. Besides result and label it holds
 * a ProfileDetails and two strings across a suspension, and invokeSuspend re-enters the method
 * with null for both leading arguments.
 */
package messenger3;

import com.talvotra.api.contacts.ProfileDetails;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of LoadUserProfileUseCase.mapToMessengerContact
@DebugMetadata(c = "my.beeline.hub.feature.messenger.domain.LoadUserProfileUseCase", f = "LoadUserProfileUseCase.kt", l = 26, m = "mapToMessengerContact")
public final class LoadUserProfileContinuation extends ContinuationImpl {
    /**
     * These are locals kept across the suspension point, because the method's stack frame is gone
     * while it is suspended.
     */
    public ProfileDetails L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final LoadUserProfileUseCase this$0;

    public LoadUserProfileContinuation(LoadUserProfileUseCase loadUserProfileUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loadUserProfileUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapToMessengerContact(null, null, this);
    }
}
