package my.beeline.hub.feature.simply

import android.os.Bundle
import androidx.activity.ComponentActivity
import io.flutter.embedding.android.FlutterView

/**
 * Hosts one page of the Simply mini-app, which is written in Flutter: callers start it with the
 * page's route in the "route" extra (for example "/eco_bonus"). Flutter's engine is not part of
 * this build (the stubs/io/flutter stand-ins run no Dart), so the page area stays an empty
 * FlutterView.
 */
class SimplyFlutterActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FlutterView(this))
    }
}
