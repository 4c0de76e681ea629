/*
 * Shows a stub screen in the BEELINE brand theme, taking its title and message from the launching
 * intent. Its component is built lazily, once per activity instance, on the first read during
 * composition.
 */
package my.beeline.hub.feature.stub.impl

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.feature.stub.impl.ui.StubComponentImpl
import my.beeline.hub.feature.stub.impl.ui.StubScreen
import systembars.SystemBarsHelper

class StubActivity : AppCompatActivity() {

    private val lazyContent = lazy { StubComponentImpl(defaultComponentContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are required; if either is missing, requireNotNull throws
        // IllegalArgumentException before any content is set.
        val title = requireNotNull(intent.getStringExtra("params_stub_title"))
        val message = requireNotNull(intent.getStringExtra("params_stub_message"))

        setContent {
            Theme(brand = Brand.BEELINE) {
                StubScreen(lazyContent.value, title, message)
            }
        }

        SystemBarsHelper.attach(lifecycle, this)
    }
}
