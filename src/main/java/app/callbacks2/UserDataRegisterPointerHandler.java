/*
 * Turns a press on a pointer-input area into a call of a stored action. invoke runs Compose's tap
 * detection on the given PointerInputScope with only an onPress handler; each detected press makes
 * a fresh UserDataRegisterClickSuspend, which runs the action and completes without suspending.
 * Because onPress fires when the pointer goes down, the action runs on press rather than on
 * release, and a press that is later cancelled has still triggered it.
 */
package app.callbacks2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.geometry.Offset;

import androidx.compose.foundation.gestures.PressGestureScope;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class UserDataRegisterPointerHandler implements PointerInputEventHandler {
    /**
     * Invoked once per detected press, on the pointer-input coroutine.
     */
    public final Function0<Unit> action;

    public UserDataRegisterPointerHandler(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // Only onPress is given; the double-tap, long-press and tap handlers keep their null
        // defaults.
        Object object = TapGestureDetectorKt.detectTapGestures(pointerInputScope, null, null, new UserDataRegisterClickSuspend(this.action, null), null, continuation);
        // Handing COROUTINE_SUSPENDED back tells the caller the call will resume later; any other
        // result means detection ended and Unit is returned.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    /**
     * Suspend lambda taking a press scope, an offset and a continuation; the instance made with a
     * null continuation is only the template from which invoke makes one per press.
     */
    @DebugMetadata(c = "my.beeline.hub.identification.selfservice.register.UserDataRegisterScreenKt$UserDataRegisterScreen$3$2$1$2$1$1", f = "UserDataRegisterScreen.kt", l = {}, m = "invokeSuspend")
    public static final class UserDataRegisterClickSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public final Function0<Unit> $action;

        public UserDataRegisterClickSuspend(Function0<Unit> function0, Continuation<? super UserDataRegisterClickSuspend> continuation) {
            super(3, (Continuation) continuation);
            this.$action = function0;
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            PressGestureScope pressGestureScope = (PressGestureScope) obj;
            // The tap position is not used; any tap fires the action.
            Offset offset = (Offset) obj2;
            Continuation continuation = (Continuation) obj3;
            // A fresh instance per press owns that press's continuation, and invokeSuspend runs at
            // once rather than through a coroutine start.
            return new UserDataRegisterClickSuspend(this.$action, continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume result is rethrown here, before the action runs.
            ResultKt.throwOnFailure(obj);
            // The action runs synchronously and the lambda never suspends, so the release of the
            // press is never awaited.
            this.$action.invoke();
            return Unit.INSTANCE;
        }
    }
}
