/*
 * Runs one of four small tasks chosen by $id: nothing, creating a holder that starts at zero,
 * creating an Sms section, or registering eight dependency-injection modules with the global Koin
 * context.
 */
package weldetec.services;

import app.collections2.ArrayUtils;

import holders.ValueHolder;

import koincontext.GlobalContext;
import org.koin.core.module.Module;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import app.di35.DataModule;
import modules.InteractorModules;
import modules.MapperModules;
import modules.NetworkModules;
import modules.RepositoryModules;
import modules.StorageModules;
import modules.UseCaseModules;
import app.di35.ViewModelModules;

import my.beeline.hub.ui.tariff.TariffDetailComponent.Section.Sms;

public final class ServicesTaskRunner implements Function0 {
    public final int $id;

    public ServicesTaskRunner(int id) {
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new ValueHolder(0);
            case 2:
                return Sms.create();
            // Any id from 3 up, or below 0, loads the module list under a lock on the global
            // context, so concurrent callers load one after another. Calling it again loads the
            // same list again.
            default:
                List modules = ArrayUtils.listOf(new Module[]{ViewModelModules.module, RepositoryModules.module, UseCaseModules.module, NetworkModules.module, MapperModules.module, InteractorModules.module, StorageModules.module, DataModule.module});
                GlobalContext koinContext = GlobalContext.INSTANCE;
                synchronized (koinContext) {
                    koinContext.get().loadModules(modules, true, false);
                }
                return Unit.INSTANCE;
        }
    }
}
