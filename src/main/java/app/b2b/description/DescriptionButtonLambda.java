package app.b2b.description;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;

import L0.e_2;

import app.designsystem.navbar.TopAppBarKt;

import app.di.ScreenContentLambda;

import valvono.di.DefaultB2BServiceDescriptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: B2BServiceDescriptionContent.kt */
public final class DescriptionButtonLambda implements Function2 {
    /**
     * State and actions are handed on to the title and navigation lambdas; this class reads
     * neither one itself.
     */
    public final h0_2 state;
    public final DefaultB2BServiceDescriptionComponent actions;

    public DescriptionButtonLambda(h0_2 state, DefaultB2BServiceDescriptionComponent actions) {
        this.state = state;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Number)changedArg).intValue();
        if ((intValue & 3) == 2 && composer.k()) composer.F();
        else {
            h0_2 state = this.state;
            DefaultB2BServiceDescriptionComponent actions = this.actions;
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.subscription.ui.b2b.description.B2BServiceDescriptionContent.<anonymous>.<anonymous> (B2BServiceDescriptionContent.kt:72)", 378906336, intValue, -1);
            }
            // The keys -1166105475 and 939968059 must stay the same as the ones the child lambdas
            // trace under; changing a key resets the remembered child content.
            TopAppBarKt.InitiumTopAppBar(e_2.c(-1166105475, (Composer) composer, new DescriptionTextLambda(state)), null, e_2.c(939968059, (Composer) composer, new ScreenContentLambda(4, actions)), null, 0L, 0L, 0.0f, (Composer) composer, 390, 122);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
