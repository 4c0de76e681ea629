/*
 * Prepares a barcode module during construction. It initializes context utilities, creates the
 * shared LifestylePartnerActionsKt instance once, and then schedules two background tasks: the
 * module's version lookup and the registrar's load.
 */
package mlkit.barcode;

import android.content.Context;

import app.mlcommon.ComponentRegistrar;
import app.mlcommon.ContextUtils;
import app.mlcommon.TaskExecutor;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;

public final class BarcodeModuleLoader {
    public static final AddressSelectionViewModel optionalModules = AddressSelectionViewModel.of(1, new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);
    public final String moduleName;

    public BarcodeModuleLoader(Context context, ComponentRegistrar frameworkComponentRegistrar, String moduleName) {
        new HashMap();
        new HashMap();
        context.getPackageName();
        ContextUtils.init(context);
        // Checking and creating inside the class lock keeps concurrent constructors from creating
        // two instances.
        synchronized (LifestylePartnerActionsKt.class) {
            if (LifestylePartnerActionsKt.instance == null) {
                LifestylePartnerActionsKt.instance = new LifestylePartnerActionsKt();
            }
        }
        this.moduleName = moduleName;
        // moduleName is assigned before scheduling so ModuleLoadTask can read it. Both tasks run
        // asynchronously, so the constructor may return before either finishes.
        TaskExecutor.getInstance().schedule(new ModuleLoadTask(this));
        TaskExecutor.getInstance().schedule(frameworkComponentRegistrar::load);
        // Only a module name that is a key of optionalModules triggers the DynamiteModule call,
        // and that call receives the value mapped to the name.
        if (optionalModules.containsKey(moduleName)) {
            DynamiteModule.d(context, (String) optionalModules.get(moduleName), false);
        }
    }
}
