package flutter;

import android.content.Context;

import Cb.ServiceLocator;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;

import startup.Startable;

public final class FlutterEngineInitializer implements Startable {

    public final Context context;

    public FlutterEngineInitializer(Context context) {
        this.context = context;
    }

    @Override // startup.Startable
    public final void start() {
        Context context = this.context;
        // Engine is created and started eagerly so Flutter screens can reuse it.
        FlutterEngine flutterEngine = new FlutterEngine(context);
        Kd.a_2.b_2 entrypoint = Kd.a_2.b_2.a();
        flutterEngine.c.f(entrypoint, null);
        // Lazily creates the shared locator when none exists yet.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator(1);
        }
        ((HashMap) ServiceLocator.instance.services).put("simply_flutter_engine", flutterEngine);
    }
}
