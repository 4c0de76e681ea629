/*
 * Repeats one of two section composables with stored arguments, chosen by the caller-supplied
 * kind. The generic label and modifier fields change type with kind, so they must be filled to
 * match the kind passed in.
 */
package ui.sections;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.screens2.ProfileSettingsContentKt;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke renders.
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Object label;
    public final Object modifier;

    /**
     * mask is accepted but not stored. kind 0 expects label to be a String and modifier a
     * Modifier. Any other kind expects label to be a Modifier.Companion and modifier a Function0,
     * or invoke's casts throw.
     */
    public ScreenContent(String title, String subtitle, Object label, Object modifier, int mask, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            // Both branches use updateChangedFlags(1) and ignore the incoming changed value beyond
            // checking that it is an Integer.
            case 0:
                int outcomeFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String label = (String) this.label;
                Modifier modifier = (Modifier) this.modifier;
                BalanceSectionContentKt.balanceOutcomeInfo(this.title, this.subtitle, label, modifier, composer, outcomeFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 reaches this branch. Its arguments go to
            // NotificationUnavailable with the flags and composer first.
            default:
                int notificationFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.label;
                Function0 onClick = (Function0) this.modifier;
                ProfileSettingsContentKt.NotificationUnavailable(notificationFlags, composer, modifierCompanion, this.title, this.subtitle, onClick);
                return Unit.INSTANCE;
        }
    }
}
