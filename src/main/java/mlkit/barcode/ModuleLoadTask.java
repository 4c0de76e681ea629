/*
 * Callable that returns the LibraryVersion value for the loader's module name. The name is read
 * when the task runs, not when the task is created.
 */
package mlkit.barcode;

import com.google.android.gms.common.internal.LibraryVersion;

import java.util.concurrent.Callable;

public final class ModuleLoadTask implements Callable {
    public final BarcodeModuleLoader loader;

    public ModuleLoadTask(BarcodeModuleLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object call() {
        BarcodeModuleLoader moduleLoader = this.loader;
        return LibraryVersion.getInstance().getVersion(moduleLoader.moduleName);
    }
}
