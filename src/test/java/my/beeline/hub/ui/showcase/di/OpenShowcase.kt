package my.beeline.hub.ui.showcase.di

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf

/** The showcase tab's main component, after the module its fragment loads on attach (for the showcase job tests). */
fun openShowcase(): ShowcaseComponent {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4") // a device has one
    loadKoinModules(showcaseModule)
    val showcase = DefaultShowcaseComponent(DefaultComponentContext(LifecycleRegistry()))
    shadowOf(Looper.getMainLooper()).idle()
    return showcase
}
