package my.beeline.hub.app

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.multidex.MultiDexApplication
import logging.AppLogger
import org.koin.android.ext.android.get
import my.beeline.hub.app.di.startAppComponent
import my.beeline.hub.startup.StartupService

public class App : MultiDexApplication() {
  /**
   * NONE mode is enough because this is only read on the main thread from onCreate. It must not be
   * read before startAppComponent, since it resolves StartupService from Koin.
   */
  private val koinLazy: Lazy<StartupService> =  lazy(mode=LazyThreadSafetyMode.NONE ) {
        get<StartupService>() }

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
      startAppComponent(this)
      // Must run after startAppComponent, because the lazy resolves StartupService from the started container.
      koinLazy.value.startup()
    }
  }
}
