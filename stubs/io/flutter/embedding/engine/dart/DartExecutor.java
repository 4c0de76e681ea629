// Stand-in for Flutter's DartExecutor (io.flutter:flutter_embedding, not served here): it would run
// the app's Dart entrypoint. There is no Dart VM or compiled Dart bundle in this build, so it only
// records the entrypoint it was asked to run.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.List;

public class DartExecutor implements BinaryMessenger {

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        // The app bundle's main(), as Flutter's default entrypoint.
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }

    private DartEntrypoint entrypoint;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
        // As in Flutter, an executor runs one entrypoint; later calls are ignored.
        if (entrypoint == null) {
            entrypoint = dartEntrypoint;
        }
    }
}
