package app.traffic.ui;

import Bf.g_2;

import gigabyte.selector.SyriLixToolbarKt;

import dashboard.content.ReceiverAction0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.di.function.a_2;
import app.di.function.p_2;

import app.screens.DelegatedAction;

import zenrito.ZenriToComponent;

import gf.A_2;

/**
 * Content lambda that draws the share-traffic toolbar for the given component, using the title
 * from the supplied state.
 */
public final class ZenriToContentLambda implements p_2 {
    public final ZenriToComponent balanceTransferState;
    public final MutableState stateValue;

    public ZenriToContentLambda(ZenriToComponent zenriToComponent, MutableState mutableState) {
        this.balanceTransferState = zenriToComponent;
        this.stateValue = mutableState;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // Low bits equal to 2 mean nothing changed. If the composer can also skip, the body is
        // skipped through F() in the else branch.
        if ((changedFlags & 3) != 2 || !composer.k()) {
            // Trace markers are emitted only while composition tracing is enabled. Each start must
            // be paired with the k() call at the end.
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.balancetransfer.screen.zenrito.ZenriToContent.<anonymous> (ZenriToContent.kt:33)", 462493905, changedFlags, -1);
            }
            // callbacks are remembered and only rebuilt when the component changes
            composer.N(5004770);
            ZenriToComponent zenriToComponent = this.balanceTransferState;
            boolean changed = composer.M(zenriToComponent);
            Object remembered = composer.y();
            if (changed || remembered == Composer.Companion.a) {
                remembered = new ReceiverAction0(2, zenriToComponent);
                composer.r(remembered);
            }
            composer.H();
            // The remembered callback is reused across recompositions until M reports that the
            // component changed.
            final a_2 function0 = (a_2) ((g_2) remembered);
            composer.N(5004770);
            ZenriToComponent zenriToComponent2 = this.balanceTransferState;
            boolean changed2 = composer.M(zenriToComponent2);
            Object remembered2 = composer.y();
            if (changed2 || remembered2 == Composer.Companion.a) {
                remembered2 = new DelegatedAction(4, zenriToComponent2);
                composer.r(remembered2);
            }
            composer.H();
            a_2 function02 = (a_2) ((g_2) remembered2);
            final MutableState mutableState = this.stateValue;
            // The title is read from the state during composition, so a change to that state
            // triggers recomposition of this toolbar.
            SyriLixToolbarKt.SyriLixToolbar(0, composer, null, ((ZenriToComponent.State2) mutableState.getValue()).topAppBarTitle, function0, function02);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return A_2.a;
    }
}
