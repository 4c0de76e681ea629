/*
 * Builds the city-picker screen. ChooseCityContent turns the picker's StateFlow into Compose State
 * once, then gives that State and the ChooseCityParams to two remembered lambdas placed in
 * InitiumScaffold. SearchBar wraps InitiumTextField with a placeholder built from text, a shared
 * search icon and a SearchBarContent trailing lambda. Each function opens a restart group, uses
 * the changed bitmask to decide whether it may skip, and registers a lambda that reruns it with
 * the same arguments.
 */
package chooseCity;

import app.address.AddressSearchBarLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

import my.beeline.hub.designsystem.component.textfields.InitiumTextFieldKt;

import scaffold.InitiumScaffoldKt;

public final class ChooseCityComponentsKt {
    public static final void ChooseCityContent(geolocation.presentation.CityPickerState viewModel, ChooseCityParams chooseCityParams, Modifier.Companion modifierCompanion, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(2064074590);
        // Bits 1-2 of changed describe viewModel; when both are clear the composer compares it, by
        // changed if bit 3 is clear and by changedInstance otherwise, and records 4 for different
        // or 2 for same.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composerImpl.changed(viewModel) : composerImpl.changedInstance(viewModel)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 4-5 do the same for chooseCityParams, always by instance: 32 means different, 16
        // same.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(chooseCityParams) ? 32 : 16;
        }
        // 384 fills in the modifier's bits, so the skip test depends only on the two real
        // arguments and on bit 0, which forces a rerun.
        int flags = dirty | 384;
        Modifier.Companion appliedModifier;
        // Worked case: changed 0 with both arguments unchanged gives dirty 2|16 = 18 and flags
        // 402, and 402 & 147 = 146, so the body is skipped if the composer allows it; a changed
        // argument sets 4 or 32 instead and breaks the match.
        if ((flags & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            appliedModifier = modifierCompanion;
        } else {
            // Whenever the body runs, the scaffold gets Modifier.Companion; the modifierCompanion
            // argument is only carried forward on the skip path.
            appliedModifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2064074590, flags, -1, "my.sampleco.hub.feature.geolocation.presentation.components.ChooseCityContent (ChooseCityContent.kt:41)");
            }
            composerImpl.startReplaceGroup(1849434622);
            // The flow is remembered without keys, so getState() is called on the first
            // composition only and later passes reuse that flow.
            Object cached = composerImpl.rememberedValue();
            if (cached == Composer.Companion.getEmpty()) {
                cached = viewModel.getState();
                composerImpl.updateRememberedValue(cached);
            }
            StateFlow stateFlow = (StateFlow) cached;
            composerImpl.endReplaceGroup();
            // The value is read inside the lambdas below, not here, so the snapshot reads are
            // recorded in their scopes.
            State stateHolder = SnapshotStateKt.collectAsState(stateFlow, null, composerImpl, 0, 1);
            InitiumScaffoldKt.InitiumScaffold(appliedModifier, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1789150777, true, new ChooseCityLayoutContent(stateHolder, chooseCityParams), composerImpl, 54), null, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-366571897, true, new ChooseCityContentLambda(stateHolder, chooseCityParams), composerImpl, 54), composerImpl, ((flags >> 6) & 14) | 384, 1018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing needs a later rerun; otherwise the rerun
        // lambda sets bit 0, which the skip test requires to be clear.
        RecomposeScopeImpl scope = (RecomposeScopeImpl) composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier.Companion restartModifier = appliedModifier;
            scope.updateScope((restartComposer, ignored) -> {
                ChooseCityContent(viewModel, chooseCityParams, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void SearchBar(String query, Function1 onQueryChange, String text, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(-980206389);
        // Each argument is compared here whatever the caller's bits say, query and text by
        // instance and onQueryChange by changed.
        int flags = changed | (composerImpl.changedInstance(query) ? 4 : 2) | (composerImpl.changed(onQueryChange) ? 32 : 16) | (composerImpl.changedInstance(text) ? 256 : 128);
        // Modifier is never compared here, so skipping needs the caller to set bit 10. Example:
        // changed 1024 with all three unchanged gives 1024|2|16|128 = 1170.
        if ((flags & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-980206389, flags, -1, "my.sampleco.hub.feature.geolocation.presentation.components.SearchBar (ChooseCityContent.kt:134)");
            }
            // Placeholder, search icon, clear button and a single line; the other optional
            // arguments take their defaults (mask 491064).
            InitiumTextFieldKt.InitiumTextField(query, onQueryChange, modifier, false, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1935101370, true, new AddressSearchBarLambda(1, text), composerImpl, 54), (kotlin.jvm.functions.Function2) ComposableSingletons.searchIcon, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1086647146, true, new SearchBarContent(query, onQueryChange), composerImpl, 54), false, null, null, null, null, null, true, 0, null, null, composerImpl, 0, 0, 491064);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        RecomposeScopeImpl scope = (RecomposeScopeImpl) composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                SearchBar(query, onQueryChange, text, modifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
