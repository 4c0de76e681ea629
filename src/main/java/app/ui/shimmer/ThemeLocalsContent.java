/*
 * Inner theme content. When the Boolean read from PlatformLocals.inspectionMode is false, it binds
 * the global Koin and its registry's root scope to KoinLocals with b, then passes them with a
 * ThemePreviewContent lambda to w_2.b. When it is true, it invokes ScreenLambdas.content directly
 * with no Koin values. ThemeWrapperContent creates this lambda under key 1741397453, which is also
 * its trace key.
 */
package app.ui.shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.J_2;
import androidx.compose.runtime.w0_2;
import androidx.compose.runtime.w_2;

import kotlin.jvm.functions.Function2;
import app.hitter.screen.ScreenLambdas;
import app.koin.Koin;
import app.koin.compose.KoinLocals;
import app.koin.context.GlobalKoinContext;
import androidx.compose.runtime.internal.ComposableLambda;
import app.lambdas.ComposableLambdaFactory;
import kotlin.Unit;
import app.platform.PlatformLocals;

public final class ThemeLocalsContent implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer m = (Composer) p1;
        int n = ((Number) p2).intValue();
        // When the low two bits of n equal 2 and m.k() is true, only m.F() runs and the body below
        // is not run.
        if ((n & 3) == 2 && m.k()) {
            m.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("kz.alnevia.uikit.theme.AlneviaMusicTheme.<anonymous>.<anonymous> (AlneviaMusicTheme.kt:42)", 1741397453, n, -1);
            }
            boolean m2 = (Boolean) m.m(PlatformLocals.inspectionMode);
            final ComposableLambda composableLambda = ScreenLambdas.content;
            if (!m2) {
                // Each branch puts its work between N, with a key of its own, and H.
                m.N(-1291386454);
                J_2 koinLocal = KoinLocals.localKoin;
                Koin koin = GlobalKoinContext.koin;
                // Koin is read twice and checked each time. A null GlobalKoinContext.koin at
                // either read throws the same IllegalStateException before w_2.b is reached.
                if (koin != null) {
                    w0_2 koinValue = koinLocal.b(koin);
                    J_2 scopeLocal = KoinLocals.localScope;
                    koin = GlobalKoinContext.koin;
                    if (koin != null) {
                        w_2.b(new w0_2[]{koinValue, scopeLocal.b(koin.registry.rootScope)}, ComposableLambdaFactory.create(86670760, m, new ThemePreviewContent()), m, 56);
                        m.H();
                    } else {
                        throw new IllegalStateException("KoinApplication has not been started");
                    }
                } else {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
            } else {
                m.N(-1291098619);
                composableLambda.invoke(m, 0);
                m.H();
            }
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
