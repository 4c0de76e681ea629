/*
 * Continuation state for the suspending ProfileViewModel.loadContactName call. It keeps the view
 * model, the last result and a label, and when resumed it re-enters loadContactName with itself as
 * the continuation.
 */
package app.messenger.profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.messenger.ui.profile.ProfileViewModel", f = "ProfileViewModel.kt", l = 69, m = "getProfileName")
public final class GetProfileNameContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public int label;
    public final ProfileViewModel viewModel;

    public GetProfileNameContinuation(ProfileViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering, and null is passed for the second
        // argument, with this continuation carrying the saved state.
        this.label |= Integer.MIN_VALUE;
        return ProfileViewModel.loadContactName(this.viewModel, null, this);
    }
}
