package chooseCity;

import app.address.AddressSearchBarLambda;
import app.fmc.constructor2.FixedOrderComposable;
import veldetia.StateFlowSource;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import designsystem.textfield.InitiumTextFieldKt;

import syritro.trafficcompensation.ui.WidgetRenderLambda;

import flowcompose.ComposeViewModelProvider;

import lambdas.ComposableLambdaFactory;

import scaffold.InitiumScaffoldKt;

import textfield.TextFieldPadding;

import app.di.function.Function1;

public final class ChooseCityComponentsKt {
    public static final void ChooseCityContent(geolocation.presentation.CityPickerState viewModel, ChooseCityParams chooseCityParams, Modifier.Companion modifierCompanion, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(2064074590);
        // The viewModel bit is computed only if the caller did not already supply it; bit 8
        // selects an instance comparison over an equality check.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composerImpl.changedInstance(viewModel) : composerImpl.changed(viewModel)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(chooseCityParams) ? 32 : 16;
        }
        // Bit 384 marks the modifier as unchanged, which it always is, since this body ignores the
        // incoming modifier.
        int flags = dirty | 384;
        Modifier.Companion appliedModifier;
        // Mask 147 covers the three parameter slots; 146 means none changed, so the body is
        // skipped.
        if ((flags & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            appliedModifier = modifierCompanion;
        } else {
            // The incoming modifier is replaced by the empty Modifier; the same value is passed to
            // the restart lambda so the next run behaves alike.
            appliedModifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2064074590, flags, -1, "my.sampleco.hub.feature.geolocation.presentation.components.ChooseCityContent (ChooseCityContent.kt:41)");
            }
            composerImpl.startReplaceGroup(1849434622);
            // The state flow is fetched once and remembered; a new viewModel would not replace it,
            // because the slot key never changes.
            Object cached = composerImpl.rememberedValue();
            if (cached == Composer.Companion.getEmpty()) {
                cached = viewModel.getState();
                composerImpl.updateRememberedValue(cached);
            }
            StateFlowSource stateFlow = (StateFlowSource) cached;
            // Closes the remember group before collecting the state, keeping the group stack
            // balanced.
            composerImpl.W(false);
            MutableState stateHolder = ComposeViewModelProvider.collectAsState(stateFlow, composerImpl);
            InitiumScaffoldKt.InitiumScaffold(appliedModifier, null, ComposableLambdaFactory.create(1789150777, composerImpl, new ChooseCityLayoutContent(stateHolder, chooseCityParams)), null, null, null, 0, 0L, 0L, ComposableLambdaFactory.create(-366571897, composerImpl, new ChooseCityContentLambda(stateHolder, chooseCityParams)), composerImpl, ((flags >> 6) & 14) | 384, 1018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda replays the call with the original changed flags, not the computed
        // ones.
        RecomposeScopeImpl scope = (RecomposeScopeImpl) composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new WidgetRenderLambda(viewModel, chooseCityParams, appliedModifier, changed, 2);
        }
    }

    public static final void SearchBar(String query, Function1 onQueryChange, String text, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(-980206389);
        // Each parameter sets a different-or-same bit pair: 4/2 for query, 32/16 for
        // onQueryChange, 256/128 for text.
        int flags = changed | (composerImpl.changedInstance(query) ? 4 : 2) | (composerImpl.changed(onQueryChange) ? 32 : 16) | (composerImpl.changedInstance(text) ? 256 : 128);
        // With 1171 as the mask, 1170 means all three parameters are unchanged and skipping is
        // allowed.
        if ((flags & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-980206389, flags, -1, "my.sampleco.hub.feature.geolocation.presentation.components.SearchBar (ChooseCityContent.kt:134)");
            }
            // Padding preset 1 with mask 3, so both optional arguments take defaults.
            TextFieldPadding textFieldPadding = TextFieldPadding.create(1, 3);
            InitiumTextFieldKt.InitiumTextField(query, onQueryChange, modifier, null, null, false, false, null, ComposableLambdaFactory.create(1935101370, composerImpl, new AddressSearchBarLambda(1, text)), null, ComposableSingletons.searchIcon, ComposableLambdaFactory.create(1086647146, composerImpl, new SearchBarContent(query, onQueryChange)), false, null, textFieldPadding, null, true, 0, null, null, null, composerImpl, (flags & 14) | 100663296 | (flags & 112) | 384, 1572918, 2011896);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        RecomposeScopeImpl scope = (RecomposeScopeImpl) composerImpl.endRestartGroup();
        if (scope != null) {
            // Re-invokes SearchBar with the same arguments when this scope is invalidated.
            scope.d = new FixedOrderComposable(query, onQueryChange, text, modifier, changed, 3);
        }
    }
}
