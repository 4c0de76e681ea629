/*
 * Root content of the register fragment. It fetches a UserRegisterComponent.Factory from the
 * fragment's lazy field and builds a decompose ComponentContext over the fragment and its
 * activity's back dispatcher. It then prepares the callbacks the component needs, creates the
 * component with the fragment's dependencies value and renders it at full size. Each Function0
 * callback and the click handler sits in its own replace group and is rebuilt when the fragment
 * instance changes. The IdData callback has no key and is built only once.
 */
package my.beeline.hub.identification.selfservice.register;

import my.beeline.hub.core_identification.self_service.UserRegisterViewModel;
import app.binding3.ClickHandler;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import com.arkivanov.decompose.DefaultComponentContextBuilderKt;

public final class UserRegisterScreenContent implements kotlin.jvm.functions.Function2 {
    public final UserRegisterFragment fragment;

    public UserRegisterScreenContent(UserRegisterFragment userRegisterFragment) {
        this.fragment = userRegisterFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer is skipping, for
        // example flags 2 or 6. When it does not run, skipToGroupEnd keeps the earlier output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1186651324, intValue, -1, "my.beeline.hub.identification.selfservice.register.UserRegisterFragment.onCreateView.<anonymous>.<anonymous> (UserRegisterFragment.kt:47)");
            }
            UserRegisterComponent.Factory factory = (UserRegisterComponent.Factory) ((kotlin.Lazy) this.fragment.registerViewModel).getValue();
            // The context is built anew on every run of this body, since it is not remembered. It
            // is made from the fragment, the activity's back dispatcher, false, and a lambda that
            // always returns true.
            com.arkivanov.decompose.ComponentContext componentContext = DefaultComponentContextBuilderKt.defaultComponentContext(this.fragment, this.fragment.requireActivity().getOnBackPressedDispatcher(), false, () -> true);
            composer.startReplaceGroup(1849434622);
            Object moduleLambda = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The IdData callback ignores its argument and returns Unit. Because it has no change
            // key, it is stored once when the slot is empty and kept for every later run.
            if (moduleLambda == empty) {
                moduleLambda = (kotlin.jvm.functions.Function1<my.beeline.selfservice.data.IdData, kotlin.Unit>) idData -> kotlin.Unit.INSTANCE;
                composer.updateRememberedValue(moduleLambda);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean switchChanged = composer.changed(this.fragment);
            Object rememberedSwitch = composer.rememberedValue();
            // The fragment's viewModelLazy is read only when the callback runs, not during
            // composition. When the callback runs, it calls onActionClick on the view model.
            if (switchChanged || rememberedSwitch == empty) {
                rememberedSwitch = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    ((UserRegisterViewModel) ((kotlin.Lazy) this.fragment.viewModelLazy).getValue()).onActionClick();
                    return kotlin.Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedSwitch);
            }
            composer.endReplaceGroup();
            kotlin.jvm.functions.Function0 actionSwitch = (kotlin.jvm.functions.Function0) rememberedSwitch;
            composer.startReplaceGroup(5004770);
            boolean switchActionChanged = composer.changed(this.fragment);
            Object rememberedSwitchAction = composer.rememberedValue();
            // Like the other keyed callbacks, this is rebuilt when composer.changed(this.fragment)
            // reports true or the slot is empty.
            if (switchActionChanged || rememberedSwitchAction == empty) {
                rememberedSwitchAction = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    // The close button steps back on the fragment's router.
                    this.fragment.getUserApi().back();
                    return kotlin.Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedSwitchAction);
            }
            composer.endReplaceGroup();
            kotlin.jvm.functions.Function0 switchAction = (kotlin.jvm.functions.Function0) rememberedSwitchAction;
            composer.startReplaceGroup(5004770);
            boolean providerChanged = composer.changed(this.fragment);
            Object rememberedProvider = composer.rememberedValue();
            // This callback calls openIdentification on the fragment and keeps the same rebuild
            // rule as the ones above.
            if (providerChanged || rememberedProvider == empty) {
                rememberedProvider = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    this.fragment.openIdentification();
                    return kotlin.Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedProvider);
            }
            composer.endReplaceGroup();
            kotlin.jvm.functions.Function0 providerAction = (kotlin.jvm.functions.Function0) rememberedProvider;
            composer.startReplaceGroup(5004770);
            boolean runnerChanged = composer.changed(this.fragment);
            Object rememberedRunner = composer.rememberedValue();
            if (runnerChanged || rememberedRunner == empty) {
                // When invoked, this one calls openPublicOffer on the fragment.
                rememberedRunner = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    this.fragment.openPublicOffer();
                    return kotlin.Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedRunner);
            }
            composer.endReplaceGroup();
            kotlin.jvm.functions.Function0 actionRunner = (kotlin.jvm.functions.Function0) rememberedRunner;
            composer.startReplaceGroup(5004770);
            boolean clickChanged = composer.changed(this.fragment);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == empty) {
                // The ClickHandler is built with 0 and the fragment and is later passed as the
                // second Function1 to create.
                rememberedClick = new ClickHandler(0, this.fragment);
                composer.updateRememberedValue(rememberedClick);
            }
            composer.endReplaceGroup();
            Modifier modifier = Modifier.Companion;
            // The create arguments follow a fixed order. It takes the dependencies string and the
            // context, then the four Function0 callbacks in the order onActionClick, back,
            // openIdentification and openPublicOffer. Then come the IdData callback, the click
            // handler and false. Swapping two Function0 arguments would compile but wire the wrong
            // actions.
            factory.create((String) this.fragment.dependencies.getValue(), componentContext, actionSwitch, switchAction, providerAction, actionRunner, (kotlin.jvm.functions.Function1) moduleLambda, (kotlin.jvm.functions.Function1) rememberedClick, false).renderContent(SizeKt.fillMaxSize(modifier, 1.0f), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
