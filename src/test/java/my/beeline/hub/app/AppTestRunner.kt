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
    }
}
