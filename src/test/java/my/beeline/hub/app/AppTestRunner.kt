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

    /**
     * The app's per-process start for each test: the manifest's Facebook and androidx.startup providers, as the device
     * starts them (Robolectric starts none), and the process-wide holders made anew.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        super.beforeTest(sandbox, method, bootstrappedMethod)
        val loader = bootstrappedMethod.declaringClass.classLoader
        loader.loadClass("org.robolectric.Robolectric").getMethod("setupContentProvider", Class::class.java)
            .invoke(null, loader.loadClass("com.facebook.internal.FacebookInitProvider"))
        startWorkManager(loader)
        forgetComposeKoin(loader)
        rearmModuleLoaders(loader)
        freshComposeDispatcher(loader)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        forgetComposeKoin(bootstrappedMethod.declaringClass.classLoader)
        forgetProcessLifecycle(bootstrappedMethod.declaringClass.classLoader)
        forgetFileProviderPaths(bootstrappedMethod.declaringClass.classLoader)
    }

    /** FileProvider keeps each authority's folders a process, read against the first test's folders; each test has its own. */
    private fun forgetFileProviderPaths(loader: ClassLoader) =
        (loader.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * lifecycle-process keeps one ProcessLifecycleOwner a process: its counts of started and resumed screens and its
     * observers would carry an ended test's screens and app into the next, so it is set back to a new process's state.
     */
    private fun forgetProcessLifecycle(loader: ClassLoader) {
        val type = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner")
        val owner = type.getMethod("get").invoke(null)
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        for (name in listOf("startedCounter", "resumedCounter")) field(name).setInt(owner, 0)
        for (name in listOf("pauseSent", "stopSent")) field(name).setBoolean(owner, true)
        field("registry").set(owner, loader.loadClass("androidx.lifecycle.LifecycleRegistry")
            .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(owner))
    }

    /**
     * Starts the manifest's androidx.startup provider (WorkManager's initializer). WorkManager and the start-up keep one
     * instance a process; each test has a new application, so both are forgotten first and made for this one.
     */
    private fun startWorkManager(loader: ClassLoader) {
        for ((owner, name) in listOf("androidx.work.impl.WorkManagerImpl" to "sDelegatedInstance", "androidx.work.impl.WorkManagerImpl" to "sDefaultInstance", "androidx.startup.AppInitializer" to "sInstance"))
            loader.loadClass(owner).getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        loader.loadClass("org.robolectric.Robolectric").getMethod("setupContentProvider", Class::class.java)
            .invoke(null, loader.loadClass("androidx.startup.InitializationProvider"))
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
     * The self-service screens (and the other features below) load their Koin modules through a process-wide lazy; each
     * test starts its own Koin, so the lazies are set to run again (with the initializer they had at first) before each test.
     */
    private fun rearmModuleLoaders(loader: ClassLoader) {
        val unset = loader.loadClass("kotlin.UNINITIALIZED_VALUE").getDeclaredField("INSTANCE").get(null)
        for ((owner, name) in listOf("my.beeline.selfservice.di.SelfServiceModuleKt" to "modulesLazy", "app.di35.ViewModelModules" to "lazyModule",
                "my.beeline.hub.hitter.di.HitterModuleKt" to "modulesLoader", "my.beeline.hub.ui.stories.di.ModulesKt" to "modulesLazy",
                "my.beeline.hub.feature.mnp.MNPActivityKt" to "mnpModuleLoader", "my.beeline.hub.game.di.ModulesKt" to "lazyModules",
                "my.beeline.hub.payment.di.PaymentModuleKt" to "moduleLoader\$delegate", "my.beeline.hub.settings.di.SettingsModuleKt" to "koinModulesLoader",
                "my.beeline.hub.balance_exchange.BrariLiaModuleKt" to "moduleLoader", "chat.di.ChatModuleKt" to "chatModuleLoader",
                "startup.StoriesStartupKt" to "storiesStartup")) {
            val lazy = loader.loadClass(owner).getDeclaredField(name).apply { isAccessible = true }.get(null)
            val initializer = lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
            val first = firstInitializers[lazy] ?: initializer.get(lazy)?.also { firstInitializers[lazy] = it } ?: continue
            initializer.set(lazy, first)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, unset)
        }
    }

    /**
     * Compose's main-thread dispatcher (`AndroidUiDispatcher.Main`) and its snapshot-apply loop (`GlobalSnapshotManager`)
     * are made once per process. A test that ends while the dispatcher waits for its posted message leaves it marked
     * "scheduled" after Robolectric empties the looper, so it never runs again (a later screen's `LaunchedEffect` never
     * starts); re-arming it would wake the earlier tests' compositions instead. So each test gets a new dispatcher and a
     * new apply loop, as a new process would; the old loop's write observer is dropped.
     */
    private fun freshComposeDispatcher(loader: ClassLoader) {
        val main = loader.loadClass("androidx.compose.ui.platform.AndroidUiDispatcher")
            .getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        val lazy = loader.loadClass("kotlin.SynchronizedLazyImpl")
        if (!lazy.isInstance(main) || loader.loadClass("kotlin.Lazy").getMethod("isInitialized").invoke(main) != true) return
        clearPagingDispatcher(loader)
        fun instance(name: String) = loader.loadClass(name).getField("INSTANCE").apply { isAccessible = true }.get(null)
        lazy.getDeclaredField("initializer").apply { isAccessible = true }
            .set(main, instance("androidx.compose.ui.platform.AndroidUiDispatcher\$Companion\$Main\$2"))
        lazy.getDeclaredField("_value").apply { isAccessible = true }.set(main, instance("kotlin.UNINITIALIZED_VALUE"))
        val manager = loader.loadClass("androidx.compose.ui.platform.GlobalSnapshotManager")
        for (name in listOf("started", "sent")) {
            (manager.getDeclaredField(name).apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
        }
        val observers = loader.loadClass("androidx.compose.runtime.snapshots.SnapshotKt")
            .getDeclaredField("globalWriteObservers").apply { isAccessible = true }
        observers.set(null, (observers.get(null) as List<*>).filterNot { it!!.javaClass.name.startsWith(manager.name + "\$ensureStarted") })
    }

    /**
     * paging-compose keeps the dispatcher it first saw (`AndroidUiDispatcher.Main` of the process's first compose test) in
     * a constant. Left "scheduled" by the test that ended, it never ran a paging list's updates again (a later list stayed
     * loading), so its leftover work, which belongs to ended tests, is dropped and its marks cleared.
     */
    private fun clearPagingDispatcher(loader: ClassLoader) {
        val type = loader.loadClass("androidx.compose.ui.platform.AndroidUiDispatcher")
        val context = loader.loadClass("androidx.paging.compose.UiDispatcher_androidKt").getMethod("getUiDispatcher").invoke(null)
        val key = loader.loadClass("kotlin.coroutines.ContinuationInterceptor").getField("Key").get(null)
        val dispatcher = context.javaClass.getMethod("get", loader.loadClass("kotlin.coroutines.CoroutineContext\$Key")).invoke(context, key)
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        for (name in listOf("toRunTrampolined", "toRunOnFrame")) (field(name).get(dispatcher) as MutableCollection<*>).clear()
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(name).setBoolean(dispatcher, false)
    }

    private companion object {
        val firstInitializers = java.util.IdentityHashMap<Any, Any>()
    }
}
