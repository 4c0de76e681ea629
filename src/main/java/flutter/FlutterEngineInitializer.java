/*
 * Starts a Flutter engine at app startup, runs its default Dart entrypoint, and stores the engine
 * in the global engine cache for later reuse.
 */
package flutter;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import startup.Startable;

public final class FlutterEngineInitializer implements Startable {

    public final Context context;

    public FlutterEngineInitializer(Context context) {
        this.context = context;
    }

    @Override // startup.Startable
    public final void start() {
        Context context = this.context;
        FlutterEngine flutterEngine = new FlutterEngine(context);
        DartExecutor.DartEntrypoint entrypoint = DartExecutor.DartEntrypoint.createDefault();
        flutterEngine.getDartExecutor().executeDartEntrypoint(entrypoint, null);
        // Screens that want this already-running engine must look it up by this exact id.
        FlutterEngineCache.getInstance().put("simply_flutter_engine", flutterEngine);
    }
}
