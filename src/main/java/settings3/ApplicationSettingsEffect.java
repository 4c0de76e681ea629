/*
 * Suspend block for a one-shot effect on the application settings screen. When run, it checks the
 * captured flag and, if that flag is false, calls onChangePinClick on the settings component.
 * create builds a fresh copy with the same captured values for each launch, and invoke runs that
 * copy at once.
 */
package settings3;

import feature.components.SettingsComponent;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

@mf.e_2(c = "my.beeline.hub.feature.settings.ui.components.applicationSettingsComponent.ApplicationSettingsContentKt$ApplicationSettingsContent$1$1", f = "ApplicationSettingsContent.kt", l = {}, m = "invokeSuspend")
public final class ApplicationSettingsEffect extends mf.i_2 implements Function2 {
    public final boolean $enabled;
    public final SettingsComponent $component;

    public ApplicationSettingsEffect(boolean z, SettingsComponent settingsComponent, kf.d_2<? super ApplicationSettingsEffect> continuation) {
        super(2, (kf.d_2) continuation);
        this.$enabled = z;
        this.$component = settingsComponent;
    }

    @Override
    public final kf.d_2<Unit> create(Object obj, kf.d_2<?> continuation) {
        return (kf.d_2<Unit>) (kf.d_2) new ApplicationSettingsEffect(this.$enabled, this.$component, (kf.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplicationSettingsEffect) (Object) create((Tg.y_2) obj, (kf.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lf.a_2 coroutineSingletons = lf.a_2.COROUTINE_SUSPENDED;
        gf.n_2.b(obj);
        // The block never suspends, so it returns Unit directly and never the COROUTINE_SUSPENDED
        // marker.
        if (!this.$enabled) {
            this.$component.onChangePinClick();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
