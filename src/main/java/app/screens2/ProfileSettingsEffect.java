/*
 * Runs a coroutine body that calls onAddressClick on the captured ProfileComponent only when the
 * user is not authorized. invoke builds a fresh copy through create with the same captured flag
 * and component, then runs invokeSuspend on that copy with Unit. The body has no suspension
 * points, so it finishes in one step and returns Unit.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;

import core.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import my.beeline.hub.feature.messenger.ui.profile.component.ProfileComponent;

@DebugMetadata(c = "my.beeline.hub.feature.settings.ui.components.profileSettingsComponent.ProfileSettingsContentKt$ProfileSettingsContent$1$1", f = "ProfileSettingsContent.kt", l = {}, m = "invokeSuspend")
public final class ProfileSettingsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ boolean $isAuthorized;
    public final /* synthetic */ ProfileComponent $this_ProfileSettingsContent;

    public ProfileSettingsEffect(boolean z, ProfileComponent profileComponent, Continuation<? super ProfileSettingsEffect> continuation) {
        // The arity of 2 matches Function2: a CoroutineScope plus the continuation.
        super(2, (Continuation) continuation);
        this.$isAuthorized = z;
        this.$this_ProfileSettingsContent = profileComponent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProfileSettingsEffect(this.$isAuthorized, this.$this_ProfileSettingsContent, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileSettingsEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.b(obj);
        // For an authorized user the call is skipped, and the effect returns Unit with no other
        // action.
        if (!this.$isAuthorized) {
            this.$this_ProfileSettingsContent.onAddressClick();
        }
        return Unit.INSTANCE;
    }
}
