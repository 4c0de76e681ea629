/*
 * Instance cache entry that builds a BarcodeModuleLoader from a LoggingOptions key. When firelog
 * is enabled, it first initializes the transport registry with the kit's application context and
 * creates a factory for the default destination. The loader then receives the kit context, the
 * kit's registered ComponentRegistrar and the options' library name.
 */
package mlkit.barcode;

import android.content.Context;

import app.compat.TransportRegistry;
import app.encoding.DataEncoding;
import com.google.firebase.components.ComponentRegistrar;
import app.mlcommon.InstanceCache;
import app.mlcommon.KitContext;
import app.transport.TransportDestination;

import java.util.ArrayList;

public final class BarcodeRegistrar extends InstanceCache {
    @Override
    public final Object create(Object obj) {
        // The cache key must be a LoggingOptions, otherwise this cast throws.
        LoggingOptions loggingOptions = (LoggingOptions) obj;
        Object modules = BarcodeModuleLoader.optionalModules;
        KitContext kitContext = KitContext.getInstance();
        Context context = KitContext.getInstance().getContext();
        ArrayList arrayList = new ArrayList();
        if (loggingOptions.isEnableFirelog()) {
            PassportDetailsLambda passportDetailsLambda = new PassportDetailsLambda();
            TransportDestination destination = TransportDestination.DEFAULT;
            TransportRegistry.init(context);
            TransportRegistry registry = TransportRegistry.getInstance();
            registry.newFactory(destination);
            TransportDestination.SUPPORTED_ENCODINGS.contains(new DataEncoding("json"));
            arrayList.add(passportDetailsLambda);
        }
        String libraryName = loggingOptions.getLibraryName();
        // The library name becomes the loader's moduleName, which decides the version lookup and
        // whether the optional module is requested.
        return new BarcodeModuleLoader(kitContext.getContext(), kitContext.get(ComponentRegistrar.class), libraryName);
    }

    public BarcodeRegistrar(byte b, int i) {
        super(b, i);
    }
}
