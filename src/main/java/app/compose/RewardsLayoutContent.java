/*
 * Builds the body of the rewards layout as a Function2 over a Composer and an Integer of change
 * flags. It first checks whether the call can end early, then sets up padding and spacing, caches
 * a SwitchingCallback that depends on item and onClick, and passes that callback with the padding
 * and arrangement to n0.e_2.b.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.callbacks2.SwitchingCallback;
import app.rewards.RewardsContent;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import showcase3.ShowcaseProductContent;

public final class RewardsLayoutContent implements Function2 {

    public final RewardsContent item;
    public final Function1<ClickData, Unit> onClick;

    public RewardsLayoutContent(
            RewardsContent item,
            Function1<? super ClickData, Unit> onClick
    ) {
        this.item = item;
        // Unchecked cast that narrows the wildcard parameter type so the field holds a single
        // Function1 type.
        this.onClick = (Function1<ClickData, Unit>) onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) flagsObj).intValue();

        // Only the low two bits are tested: flags 6 gives 2, and when composer.k() is true the
        // body is skipped after composer.F(); flags 7 gives 3 and always renders.
        if ((flags & 3) == 2 && composer.k()) {
            composer.F();
            return Unit.INSTANCE;
        }

        // This ComposerKt.l call is paired with ComposerKt.k at the end, both only when
        // ComposerKt.h() is true; the early return above happens before either.
        if (ComposerKt.h()) {
            ComposerKt.l(
                    "my.beeline.hub.ui.showcase.feature.rewards.ui" +
                            ".RewardsLayout.<anonymous> (RewardsLayout.kt:40)",
                    764129594,
                    flags,
                    -1
            );
        }

        l0.f0_2 contentPadding = androidx.compose.foundation.layout.e_2.a(
                ShowcaseProductContent.horizontalPadding,
                0F,
                2
        );

        l0.b_2.j alignment = l0.b_2.a;

        l0.b_2.i_2 arrangement =
                l0.b_2.g(RewardsLayoutKt.LayoutPadding);

        // Opens the section that composer.H() closes once the callback is resolved.
        composer.N(-1633490746);

        // The bitwise | evaluates both A(item) and M(onClick) on every call instead of stopping at
        // the first true result.
        boolean invalid =
                composer.A(item) |
                        composer.M(onClick);

        Object cachedCallback = composer.y();

        // rebuild the item callback only when its inputs changed
        if (invalid || cachedCallback == Composer.Companion.a) {
            cachedCallback =
                    new SwitchingCallback(
                            item,
                            2,
                            onClick
                    );
            composer.r(cachedCallback);
        }

        Function1 callback = (Function1) cachedCallback;
        composer.H();

        n0.e_2.b(
                null,
                null,
                contentPadding,
                arrangement,
                null,
                null,
                false,
                null,
                callback,
                composer,
                24576,
                491
        );

        if (ComposerKt.h()) {
            ComposerKt.k();
        }

        return Unit.INSTANCE;
    }
}
