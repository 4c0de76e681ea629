package my.beeline.hub.app

import com.zalderio.flycommons.TestKeyStore
import org.robolectric.RobolectricTestRunner

/**
 * Runs a test with the app's own start (`@Config(application = App::class)`): the keystore that the messenger's
 * start-up needs is installed before Robolectric creates the application.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        TestKeyStore.install()
    }
}
