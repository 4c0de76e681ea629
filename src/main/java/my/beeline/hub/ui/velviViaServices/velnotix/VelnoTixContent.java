/*
 * Hosts the VelnoTix screen in its fragment. Each run builds a ScreenComponent on a Decompose
 * component context made from the fragment and its activity's back-press dispatcher. It starts a
 * NavigationCollector for that component as a launched effect and draws VelnoTixContent with the
 * same component.
 */
package my.beeline.hub.ui.velviViaServices.velnotix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;
import app.feature.main.ScreenComponent;

import my.beeline.hub.ui.beeline_pay_services.velnotix.VelnoTixContentKt;

import com.arkivanov.decompose.DefaultComponentContextBuilderKt;

import lang.Unit;

public final class VelnoTixContent implements Function2 {
    public final VelnoTixFragment fragment;

    public VelnoTixContent(VelnoTixFragment velnoTixFragment) {
        this.fragment = velnoTixFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.ui.velviViaServices.velnotix.VelnoTixFragment.onCreateView.<anonymous>.<anonymous> (VelnoTixFragment.kt:28)", -893137217, intValue, -1);
            }
            VelnoTixFragment velnoTixFragment = this.fragment;
            // A new context and component are created on every run of the body, so each
            // recomposition that reaches this point hands VelnoTixContent a fresh instance.
            ScreenComponent screenComponent = new ScreenComponent(DefaultComponentContextBuilderKt.defaultComponentContext(velnoTixFragment, velnoTixFragment.requireActivity().getOnBackPressedDispatcher(), false, () -> true));
            Unit unit = Unit.a;
            composer.N(-1633490746);
            boolean changed = composer.A(screenComponent) | composer.A(velnoTixFragment);
            Object remembered = composer.y();
            if (changed || remembered == Composer.Companion.a) {
                remembered = new NavigationCollector(screenComponent, velnoTixFragment, null);
                composer.r(remembered);
            }
            composer.H();
            // With the constant Unit key, the effect is launched once when it enters composition
            // and is not restarted by recompositions, so it keeps the collector from that first
            // launch.
            EffectsKt.LaunchedEffect(unit, (Function2) remembered, composer, 6);
            VelnoTixContentKt.VelnoTixContent(screenComponent, null, composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.a;
    }
}
