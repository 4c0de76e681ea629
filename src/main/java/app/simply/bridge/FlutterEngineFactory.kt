package app.simply.bridge

import android.content.Context
import io.flutter.embedding.engine.FlutterEngine

/** Gives SimplyEngineHost a new engine; the host runs the Dart entrypoint on it itself. */
class FlutterEngineFactory(private val context: Context) {
    fun create(): FlutterEngine = FlutterEngine(context)
}
