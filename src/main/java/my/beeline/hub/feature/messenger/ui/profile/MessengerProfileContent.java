/*
 * Renders the messenger profile screen from a Compose content lambda. The lambda holds the
 * activity and an h0_2 state passed in at construction. Each invocation reads the current
 * ProfileState from that state and exposes the view model's profileModel.flow as a read-only
 * shared flow. It then builds three remembered references: the activity's onBackPressed and the
 * view model's block and unBlock. These, together with a modifier from SizeKt.d with argument
 * 1.0f, go to ProfileScreen.
 */
package my.beeline.hub.feature.messenger.ui.profile;

import refs.ActionRef;

import app.messenger.profile.ProfileScreenKt;

import veldetia.ReadOnlySharedFlow;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;
import androidx.compose.ui.Modifier;

import gf.A_2;

import my.beeline.hub.feature.messenger.ui.profile.ProfileViewModel;
import profiledata.ProfileState;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessengerProfileContent implements Function2 {
    public final MessengerProfileActivity activity;
    /**
     * Source of the ProfileState read at the start of every invocation; it is supplied by whoever
     * constructs this lambda.
     */
    public final h0_2 state;

    public MessengerProfileContent(MessengerProfileActivity messengerProfileActivity, h0_2 mutableState) {
        this.activity = messengerProfileActivity;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        if ((changed & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.messenger.ui.profile.MessengerProfileActivity.onCreate.<anonymous>.<anonymous> (MessengerProfileActivity.kt:74)", -1253871582, changed, -1);
            }
            ProfileState profileState = (ProfileState) this.state.getValue();
            // viewModel.getValue() is called again before each remembered group rather than once.
            // Each group therefore checks composer.A against the value returned at that moment.
            gf.p_2 viewModel = this.activity.viewModel;
            ReadOnlySharedFlow profileFlow = FlowKt.asSharedFlow(((ProfileViewModel) viewModel.getValue()).profileModel.flow);
            // Each reference is remembered while its receiver stays the same.
            composer.N(5004770);
            boolean invalid = composer.A(this.activity);
            Object value = composer.y();
            Object empty = Composer.Companion.a;
            if (invalid || value == empty) {
                // The reference wraps the activity's onBackPressed, named by its JVM descriptor
                // onBackPressed()V. It is recreated only when composer.A(activity) is true or the
                // slot still holds the Composer.Companion.a sentinel.
                MessengerProfileBackHandler backHandler = new MessengerProfileBackHandler(0, this.activity, MessengerProfileActivity.class, "onBackPressed", "onBackPressed()V", 0);
                composer.r(backHandler);
                value = backHandler;
            }
            ActionRef backRef = (ActionRef) value;
            composer.H();
            Function0 onBack = (Function0) backRef;
            ProfileViewModel blockViewModel = (ProfileViewModel) viewModel.getValue();
            composer.N(5004770);
            // This check passes the view model, not the activity, to composer.A, so the stored
            // block reference depends on the ProfileViewModel returned just above.
            boolean invalid2 = composer.A(blockViewModel);
            Object value2 = composer.y();
            if (invalid2 || value2 == empty) {
                // A MessengerProfileRefresher wraps the view model's block()V method.
                value2 = new MessengerProfileRefresher(0, blockViewModel, ProfileViewModel.class, "block", "block()V", 0);
                composer.r(value2);
            }
            ActionRef blockRef = (ActionRef) value2;
            composer.H();
            Function0 onBlock = (Function0) blockRef;
            ProfileViewModel unBlockViewModel = (ProfileViewModel) viewModel.getValue();
            composer.N(5004770);
            boolean invalid3 = composer.A(unBlockViewModel);
            Object value3 = composer.y();
            if (invalid3 || value3 == empty) {
                // A MessengerProfileLoader wraps the view model's unBlock()V method, keyed on the
                // view model fetched for this group.
                value3 = new MessengerProfileLoader(0, unBlockViewModel, ProfileViewModel.class, "unBlock", "unBlock()V", 0);
                composer.r(value3);
            }
            ActionRef unBlockRef = (ActionRef) value3;
            composer.H();
            // Order is state, flow, back, block, unBlock, modifier. All three actions share the
            // Function0 type, so a swap would still compile but wire the wrong action.
            ProfileScreenKt.ProfileScreen(profileState, profileFlow, onBack, onBlock, (Function0) unBlockRef, SizeKt.d(Modifier.Companion.a, 1.0f), composer, 196608);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return A_2.a;
    }
}
