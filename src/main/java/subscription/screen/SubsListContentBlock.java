package subscription.screen;

import app.fmc.constructor2.MultiActionHandler;

import kotlin.Unit;

import l0.f0_2;

import purchase.ServiceState;

import kotlin.jvm.functions.Function3;

/**
 * Shows either the no-subscription view or the services list, based on the Boolean passed in.
 */
public final class SubsListContentBlock implements Function3 {

    public final O0.n_2<ServiceState> services;
    public final uf.p_2<String, Boolean, Unit> onToggle;

    public SubsListContentBlock(O0.n_2 services, uf.p_2 onToggle) {
        this.services = services;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        boolean connected = (Boolean) o1;
        androidx.compose.runtime.h_2 composer = (androidx.compose.runtime.h_2) o2;
        int i = ((Number) o3).intValue();
        int c = i;
        // When the low bits are clear, the slot of connected is filled in: 4 if it changed since
        // the last run, 2 if not.
        if ((i & 6) == 0) {
            int notEquals = composer.a(connected) ? 4 : 2;
            c = i | notEquals;
        }
        // The body is skipped only when no argument changed and the composer allows a skip.
        if ((c & 19) == 18 && composer.k()) {
            composer.F();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1102715466, c, -1, "my.beeline.hub.feature.subscription.ui.component.SubsListContent.<anonymous> (SubsListContent.kt:28)");
            }
            // True shows NoConnectedSubscription, so a true value here means there are no services
            // to list.
            if (connected) {
                composer.N(1208434747);
                NoConnectedSubscriptionKt.NoConnectedSubscription(null, composer, 0);
                composer.H();
            } else {
                composer.N(1208510232);
                // A 16 dp value is used for both the item spacing and the padding on all four
                // sides.
                float spacerDp = (float) 16;
                androidx.compose.ui.e_2 touch = androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.e_2.a_2.a, 1.0f);
                androidx.compose.ui.e_2 modifier = androidx.compose.ui.platform.d_2.a(touch, "DASHBOARD_SERVICES_CONTAINER");
                l0.b_2.i_2 arrangement = l0.b_2.g(spacerDp);
                f0_2 padding = new f0_2(spacerDp, spacerDp, spacerDp, spacerDp);

                composer.N(-1633490746);
                O0.n_2<ServiceState> nestedState = this.services;
                // The handler is rebuilt when services or onToggle change, or when the slot is
                // still empty. Otherwise the remembered one is reused.
                boolean keyChanged = composer.M(nestedState);
                uf.p_2<String, Boolean, Unit> handler = this.onToggle;
                keyChanged |= composer.M(handler);
                Object promise = composer.y();
                if (keyChanged || promise == androidx.compose.runtime.h_2.a_2.a) {
                    promise = new MultiActionHandler(nestedState, 5, handler);
                    composer.r(promise);
                }
                uf.l_2 toggle = (uf.l_2) promise;
                composer.H();

                // The composer calls N and H in matched pairs. The H here closes the N from the
                // else branch, and the group that began at -1633490746 has already been closed.
                n0.e_2.a(modifier, null, padding, false, arrangement, null, null, false, null, toggle, composer, 24960, 490);
                composer.H();
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
