/*
 * Puts two different composable calls behind one Function2 and picks between them by a variant
 * fixed at construction. The shared fields hold the click callback, translator, modifier and
 * changed flags, while target holds whatever object the chosen call needs. On invoke it recomputes
 * the flags and forwards everything to the chosen renderer.
 */
package valvono;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.ui.dashboard.components.DashboardContactNumberKt;

import app.di5.DashboardView;

import localization.Translator;

public final class ScanActionSwitch implements Function2 {

    // 0 renders ActionClickWrapper, 1 renders DashboardContactNumber
    public final int variant;
    public final Function0 onClick;
    /**
     * Holds the retry callback for variant 0 and the dashboard view state for variant 1. The cast
     * in invoke relies on the variant matching what was stored here.
     */
    public final Object target;
    public final Translator holder;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The argument order differs from the other constructor: here the click callback comes first,
     * and the translator comes before the modifier.
     */
    public ScanActionSwitch(
            Function0 onClick,
            Function0 onRetry,
            Translator holder,
            Modifier modifier,
            int changedFlags
            ) {
        this.variant = 0;

        this.onClick = onClick;
        this.target = onRetry;
        this.holder = holder;

        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public ScanActionSwitch(
            DashboardView uiState,
            Modifier modifier,
            Function0 onClick,
            Translator holder,
            int changedFlags
    ) {

        this.variant = 1;

        this.onClick = onClick;
        this.target = uiState;
        this.holder = holder;

        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer;
        switch (variant) {
            // Any variant other than 0 lands here, and the constructors only produce 1.
            default: {
                $composer = (Composer) composer;
                ((Number) changed).getClass();
                // The incoming flags argument is only checked to be a Number. The flags passed on
                // are the captured ones with the lowest bit set, so 6 becomes 7, then normalized
                // by updateChangedFlags.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Translator localHolder = this.holder;
                Modifier localModifier = this.modifier;
                DashboardContactNumberKt.DashboardContactNumber(
                        (DashboardView) this.target,
                        localModifier,
                        this.onClick,
                        localHolder,
                        $composer,
                        $changed
                );
                return Unit.INSTANCE;
            }
            case 0: {
                $composer = (Composer) composer;
                ((Number) changed).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Translator localHolder = this.holder;
                Modifier localModifier = this.modifier;
                ActionClickWrapper.render(
                        this.onClick,
                        (Function0) this.target,
                        localHolder, localModifier,
                        $composer, $changed
                );
                return Unit.INSTANCE;
            }
        }


    }
}
