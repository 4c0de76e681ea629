// Stand-in for Flutter's FlutterEngineCache (io.flutter:flutter_embedding, not served here): the
// process-wide map of pre-warmed engines by id, from which Flutter screens take a running engine.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngineCache {
    private static FlutterEngineCache instance;

    private final Map<String, FlutterEngine> cachedEngines = new HashMap<>();

    // Made on first use, as in Flutter.
    public static FlutterEngineCache getInstance() {
        if (instance == null) {
            instance = new FlutterEngineCache();
        }
        return instance;
    }

    // A null engine removes the id, as in Flutter.
    public void put(String engineId, FlutterEngine engine) {
        if (engine != null) {
            cachedEngines.put(engineId, engine);
        } else {
            cachedEngines.remove(engineId);
        }
    }
}
