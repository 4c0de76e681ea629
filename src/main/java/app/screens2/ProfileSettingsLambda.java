/*
 * Re-renders ProfileSettingsContentKt.ProfileSettingsContent with the captured component,
 * modifier, repository provider and authorization flag. Unlike its sibling lambdas that store a
 * $$changed value, this one passes the constant 1 to updateChangedFlags on every run, so no caller
 * flags are carried over.
 */
package app.screens2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di30.RepositoryProvider;

import my.beeline.hub.feature.messenger.ui.profile.component.ProfileComponent;

public final class ProfileSettingsLambda implements Function2 {
    public final /* synthetic */ ProfileComponent $this_ProfileSettingsContent;
    public final /* synthetic */ Modifier $this_invoke;
    public final /* synthetic */ RepositoryProvider $this_with;
    public final /* synthetic */ boolean $isAuthorized;

    /**
     * The trailing int is accepted but not stored.
     */
    public ProfileSettingsLambda(ProfileComponent profileComponent, Modifier modifier, RepositoryProvider repositoryProvider, boolean z, int i) {
        this.$this_ProfileSettingsContent = profileComponent;
        this.$this_invoke = modifier;
        this.$this_with = repositoryProvider;
        this.$isAuthorized = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The composer is the only argument that differs between runs; the int passed to invoke is
        // read and discarded.
        int iT = RecomposeScopeImplKt.updateChangedFlags(1);
        RepositoryProvider repositoryProvider = this.$this_with;
        boolean z = this.$isAuthorized;
        ProfileSettingsContentKt.ProfileSettingsContent(this.$this_ProfileSettingsContent, this.$this_invoke, repositoryProvider, z, composer, iT);
        return Unit.INSTANCE;
    }
}
