package my.beeline.hub.app

import com.zalderio.flycommons.TestKeyStore
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Runs a test with the app's own start (`@Config(application = App::class)`): the keystore that the messenger's
 * start-up needs is installed before Robolectric creates the application.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        TestKeyStore.install()
    }

    /** Starts the manifest's Facebook SDK provider, as the device does at the app's start (Robolectric starts none). */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        super.beforeTest(sandbox, method, bootstrappedMethod)
        val loader = bootstrappedMethod.declaringClass.classLoader
        loader.loadClass("org.robolectric.Robolectric").getMethod("setupContentProvider", Class::class.java)
            .invoke(null, loader.loadClass("com.facebook.internal.FacebookInitProvider"))
        forgetComposeKoin(loader)
        rearmComposeDispatcher(loader)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        forgetComposeKoin(bootstrappedMethod.declaringClass.classLoader)
    }

    /**
     * koin-compose keeps the default Koin of the first composition in a static holder; each test starts its own Koin,
     * so the holder is made anew before and after a test (a process starts Koin once).
     */
    private fun forgetComposeKoin(loader: ClassLoader) {
        val holder = loader.loadClass("androidx.compose.runtime.LazyValueHolder")
            .getConstructor(loader.loadClass("kotlin.jvm.functions.Function0"))
        val defaults = loader.loadClass("androidx.compose.runtime.CompositionLocal")
            .getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        val koin = loader.loadClass("org.koin.compose.KoinApplicationKt")
        for (name in listOf("LocalKoinScope", "LocalKoinApplication")) {
            val local = koin.getDeclaredField(name).apply { isAccessible = true }.get(null)
            val producer = loader.loadClass("org.koin.compose.KoinApplicationKt\$$name\$1").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
            defaults.set(local, holder.newInstance(producer))
        }
    }

    /**
     * Compose's main-thread dispatcher (`AndroidUiDispatcher.Main`) lives for the process. A test that ends while it
     * waits for its posted message leaves it marked "scheduled" after Robolectric empties the looper, so it never runs
     * again (no effects, no snapshot applies: a later screen's `LaunchedEffect` never starts). The marks are cleared
     * before each test and its queue, if any, is scheduled anew.
     */
    private fun rearmComposeDispatcher(loader: ClassLoader) {
        val type = loader.loadClass("androidx.compose.ui.platform.AndroidUiDispatcher")
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        val lazy = loader.loadClass("kotlin.Lazy")
        if (lazy.getMethod("isInitialized").invoke(main) != true) return
        val key = loader.loadClass("kotlin.coroutines.ContinuationInterceptor").getField("Key").get(null)
        val context = lazy.getMethod("getValue").invoke(main)
        val dispatcher = context.javaClass.getMethod("get", loader.loadClass("kotlin.coroutines.CoroutineContext\$Key")).invoke(context, key)
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        if ((field("toRunTrampolined").get(dispatcher) as Collection<*>).isNotEmpty()) {
            type.getMethod("dispatch", loader.loadClass("kotlin.coroutines.CoroutineContext"), Runnable::class.java)
                .invoke(dispatcher, loader.loadClass("kotlin.coroutines.EmptyCoroutineContext").getField("INSTANCE").get(null), Runnable {})
        }
    }
}
