/*
 * Creates and starts a Flutter engine on construction. It then wires an event channel and a method
 * channel whose calls run as coroutines, sends the initial locale and theme, and asks Dart to open
 * the dashboard route.
 */
package app.simply.bridge

import app.bridge.actions.CompositeHandlerRegistry
import localization.LocaleProvider
import jsbridge.JsBridgeHandler
import app.theme.AppearanceSource
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SimplyEngineHost(
    val localeSource: LocaleProvider,
    val themeProvider: AppearanceSource,
    events: EventSender,
    val engineFactory: FlutterEngineFactory,
    val actionHandler: JsBridgeHandler,
    val scope: CoroutineScope,
    val asyncActionHandler: CompositeHandlerRegistry
) : FlutterHost() {

    val engine: FlutterEngine = engineFactory.create()

    init {
        val methodChannel by lazy {
            MethodChannel(engine.dartExecutor.binaryMessenger, "flutter_method_channel")
        }
        val entry = DartExecutor.DartEntrypoint.createDefault()
        engine.dartExecutor.executeDartEntrypoint(entry, null)
        // dartExec is set before channelHolder is first read, because ChannelHolder builds its
        // EventChannel from it.
        events.run {
            dartExec = engine.dartExecutor
            channelHolder.value.channel.setStreamHandler(binding)
        }
        // Each call is launched in scope, so the handler returns at once and the reply is sent
        // when the continuation finishes.
        methodChannel.setMethodCallHandler { call, result ->
            scope.launch { MethodCallContinuation(call, this@SimplyEngineHost, result)() }
        }
        val locale = localeSource.getLocale() ?: "ru"
        events.sendEvent(EventSender.EventType.LOCALE, "{\"locale\": \"$locale\"}")
        // The mode is lowercased with Locale.ROOT so the text does not vary with the device
        // locale; for example, a mode printing DARK yields dark.
        val theme = themeProvider.getMode().toString().lowercase(Locale.ROOT)
        events.sendEvent(EventSender.EventType.LOCALE, "{\"theme\": \"$theme\"}")
        val params = mapOf("route" to "/dashboard")
        methodChannel.invokeMethod("navigateToPage", params, null)
    }

    class Dependencies(
        val settings: LocaleProvider,
        val theme: AppearanceSource,
        val events: EventSender,
        val engineFactory: FlutterEngineFactory
    )
}
