/*
 * Zero-argument function whose behaviour is chosen by classId. Most ids return a serializer, a
 * static value, fragment arguments or Unit. Id 3 loads two Koin modules into the shared registry.
 */
package app.chat;

import app.collections2.ArrayUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.koin.modules.ModuleDefinitions;
import app.koin.registry.ModuleRegistryHolder;
import koin2.KoinModule;

import my.beeline.hub.data.models.weldetec.constructor.Stage;
import my.beeline.selfservice.ui.mnp.esim.MNPEsimActivationFragment;

import java.util.ArrayList;
import java.util.List;

public final class StartupAction implements Function0 {
    public final int classId;

    public StartupAction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                if (ChatEventsManager.listener != null) {
                    // The list is created only when a listener exists and is not kept, so id 0
                    // returns Unit either way.
                    new ArrayList<>();
                }
                return Unit.INSTANCE;
            case 1:
                return Stage.createChildSerializer();
            case 2:
                return Unit.INSTANCE;
            case 3: {
                // mainModule is placed ahead of extraModule in the list handed to loadModules.
                List list = ArrayUtils.listOf(new KoinModule[]{ModuleDefinitions.mainModule, ModuleDefinitions.extraModule});
                ModuleRegistryHolder registry = ModuleRegistryHolder.INSTANCE;
                // Loading happens while holding the registry's monitor, so concurrent callers add
                // their modules one at a time.
                synchronized (registry) {
                    registry.get().loadModules(list, true, false);
                }
                return Unit.INSTANCE;
            }
            case 4:
                return lh.w_2.b;
            case 5:
                return MNPEsimActivationFragment.injectArguments();
            default:
                return Unit.INSTANCE;
        }
    }
}
