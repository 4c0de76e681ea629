package my.beeline.hub.app

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.multidex.MultiDexApplication
import logging.AppLogger
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import startup.Startable

public class App : MultiDexApplication() {
  /**
   * NONE mode is enough because this is only read on the main thread from onCreate. It must not be
   * read before startKoin, since it resolves Startable from Koin.
   */
  private val koinLazy: Lazy<Startable> =  lazy(mode=LazyThreadSafetyMode.NONE ) {
        get<Startable>() }

  public override fun onCreate() {
    super.onCreate()
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val currentPID: Int = Process.myPid()
    // If this process is absent from the list, isPrimaryProcess stays false and Koin is never
    // started.
    val currentProcess =
        manager.runningAppProcesses.find { processInfo ->
          processInfo.pid == currentPID }
    val isPrimaryProcess = 
        currentProcess != null && currentProcess.processName == packageName
    if (currentProcess != null) {
      AppLogger.log(
          """
                Current process is: ${currentProcess.processName}
                Application package name is: $packageName
                Is process primary: $isPrimaryProcess
            """.trimIndent())
    }
    // Only the main process of the app sets up dependency injection.
    if (isPrimaryProcess) {
      startKoin {
        androidLogger()
        androidContext(this@App)
        bootstrapModule()
        analyticsModule()
        cuttieModule()
        setupModule()
        selfCareModule()
        storiesModule()
        contentModule()
        recommendationsModule()
        searchModule()
        logoLoaderModule()
        pickupModule()
        authentication(this@App)
        billingModule()
        loyalty(this@App)
        initChatModules()
        chat2()
        appModule()
        aiModule()
        googlePrintModule()
        statusModule()
        functionsModule()
        moduleKazakhstan()
        activitiesModule()
        selfProductsModule()
        brariLiaModule()
        migrationToMarketplaceModule()
        moduleOperator()
        tutorialModule()
        module1()
        moduleRepository()
        moduleSplash()
      }
      // Must run after startKoin, because the lazy resolves Startable from the started container.
      koinLazy.value.start()
    }
  }
}
