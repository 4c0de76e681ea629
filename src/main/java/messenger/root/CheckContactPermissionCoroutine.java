/*
 * Coroutine body that opens a permission dialog and then changes shared messenger UI state. First
 * it registers ActionWrapper(0, state) as the listener for the "fragment_permission_result" key on
 * the activity's fragment manager, scoped to the captured lifecycle owner. Next it shows the
 * dialog under the "PermissionDialog" tag. Finally it sets the eighth State field to false in the
 * store's uiState. It has no suspension points, so one invokeSuspend call runs it to completion.
 */
package messenger.root;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import messenger.root2.DefaultMessengerComponent;
import messenger.root2.MessengerComponent;

@DebugMetadata(c = "my.beeline.hub.feature.messenger.ui.root.MessengerRootContentKt$CheckContactPermission$2$1$1", f = "MessengerRootContent.kt", l = {}, m = "invokeSuspend")
public final class CheckContactPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity $activity;
    public final LifecycleOwner $lifecycleOwner;
    public final DialogFragment $fragmentActivity;
    // Serves both as the listener's target and as the owner of the store whose uiState is changed.
    public final DefaultMessengerComponent $state;

    public CheckContactPermissionCoroutine(AppCompatActivity activity, LifecycleOwner lifecycleOwner, DialogFragment fragmentActivity, DefaultMessengerComponent defaultMessengerComponent, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$lifecycleOwner = lifecycleOwner;
        this.$fragmentActivity = fragmentActivity;
        this.$state = defaultMessengerComponent;
    }

    // Builds a fresh instance with the same captured values for each start; obj is ignored.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DefaultMessengerComponent state = this.$state;
        return (Continuation<Unit>) (Continuation) new CheckContactPermissionCoroutine(this.$activity, this.$lifecycleOwner, this.$fragmentActivity, state, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Casts o to CoroutineScope, which throws ClassCastException for any other type. It then
        // creates a new instance and runs it at once with Unit as the resumed value.
        return ((CheckContactPermissionCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when obj is a failed Result, so nothing below runs after a failure.
        ResultKt.throwOnFailure(obj);
        FragmentActivity activity = this.$activity;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        DefaultMessengerComponent state;
        ActionWrapper listener = new ActionWrapper(0, state = this.$state);
        // Registering again under the same key replaces the earlier listener for that key.
        supportFragmentManager.setFragmentResultListener("fragment_permission_result", this.$lifecycleOwner, listener);
        FragmentManager supportFragmentManager1 = activity.getSupportFragmentManager();
        this.$fragmentActivity.show(supportFragmentManager1, "PermissionDialog");
        MutableStateFlow<MessengerComponent.State> uiState = state.getStore().uiState;
        MessengerComponent.State value;
        // Retry until the state update is applied.
        do {
            // The copy keeps the first seven fields and sets only the last to false. That is the
            // same position MessengerViewModel.resetNotifications sets to true.
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, value.copy(value.getTitle(), value.getPages(), value.isShowNotificationsTitle(), value.isSubAccount(), value.isAgnostic(), value.getWaitingToConnectText(), value.isConnected(), false)));
        return Unit.INSTANCE;
    }
}
