package my.beeline.hub.feature.fixmoving.ui

import android.os.Bundle
import android.os.Parcelable
import my.beeline.hub.feature.fixmoving.api.QuareTecArgs
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.appcompat.app.AppCompatActivity
import callbacks.ActivityCallback
import com.arkivanov.decompose.defaultComponentContext
import fixmovingfactory.QuareTecComponentFactory
import my.beeline.hub.feature.fixmoving.DefaultQuareTecComponent
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import org.koin.android.ext.android.inject

class QuareTecActivity : AppCompatActivity() {
    /**
     * Both lazy holders are created but never read in this class, so neither the args nor
     * the component is made unless something else touches them.
     */
    @JvmField
    val argsLazy = lazy { intent.getParcelableExtra<Parcelable>("ARGS")!! as QuareTecArgs }

    /**
     * Resolved from Koin on first access only; onCreate never reads it, so a missing binding would
     * not fail here.
     */
    val componentFactoryLazy: Lazy<QuareTecComponentFactory> = inject()

    @JvmField
    val lazyHolder = lazy<Any?> { createComponent() }

    internal fun createComponent(): DefaultQuareTecComponent {
        val factory = (componentFactoryLazy as Lazy<*>).value as QuareTecComponentFactory
        val componentContext = defaultComponentContext()
        val onFinish = ActivityCallback(8, this)
        // Read for its null check; the component does not take it.
        val args = argsLazy.value as QuareTecArgs
        return DefaultQuareTecComponent(componentContext, factory.dependencies, onFinish)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is rebuilt from scratch on recreation; savedInstanceState is not used by this
        // activity beyond super.
        setContent {
            Theme(brand = Brand.BEELINE) {
                QuareTecContent(this@QuareTecActivity).invoke(currentComposer, 0)
            }
        }
    }
}
