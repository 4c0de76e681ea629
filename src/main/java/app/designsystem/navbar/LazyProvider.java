/*
 * Bundles unrelated lazy initializers into one Function0, with classId picking the case on each
 * invoke. Cases 0, 2, 3 and 5 return Unit with no other effect. The rest return a reflective
 * Method, a component instance, a fragment helper or a view model factory, or apply the system
 * bars setup and return Unit.
 */
package app.designsystem.navbar;

import android.database.sqlite.SQLiteDatabase;

import com.talvotra.api.MarkReadService;

import components.AppComponents;

import balance.exchange.ExchangeModule;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.beeline.selfservice.ui.document.DocumentScannerFragment;
import my.beeline.selfservice.ui.mnp.esim.MNPEsimDescriptionFragment;

import systembars.SystemBarsHelper;

public final class LazyProvider implements Function0 {
    public final int classId;

    public LazyProvider(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                Method method = null;
                try {
                    // Looks up SQLiteDatabase's non-public, no-argument getThreadSession and opens
                    // it for access. Any Throwable, such as a missing method, yields null, so
                    // callers must accept a null Method. The lookup is repeated on every call.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                    return method;
                } catch (Throwable th) {
                    return method;
                }
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                // Reading the field runs MarkReadService's static initializer.
                int serviceFlag = MarkReadService.g;
                return AppComponents.instance;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return DocumentScannerFragment.noOp();
            case 7:
                return MNPEsimDescriptionFragment.createViewModelFactory();
            default:
                SystemBarsHelper.apply(ExchangeModule.module);
                return Unit.INSTANCE;
        }
    }
}
