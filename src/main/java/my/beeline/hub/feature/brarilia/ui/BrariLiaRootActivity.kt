/*
 * Hosts the feature in an activity: a Permission from the launching intent and the activity's
 * default component context go to an injected factory, and the resulting root component is
 * rendered under the Beeline theme.
 */
package my.beeline.hub.feature.brarilia.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import my.beeline.hub.ui.common.base.BaseActivity
import com.arkivanov.decompose.defaultComponentContext
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import my.beeline.hub.feature.brarilia.ui.content.root.BrariLiaRootComponent
import my.beeline.hub.feature.brarilia.ui.content.root.BrariLiaRootContent
import org.koin.android.ext.android.inject
import permissions.Permission

class BrariLiaRootActivity : BaseActivity() {

    internal val componentFactory: BrariLiaRootComponent.BrariLiaRootComponentFactory by inject()
    /**
     * The intent must carry a serializable Permission keyed by the Permission class name.
     */
    private val exchangeType by lazy {
        intent.getSerializableExtra(Permission::class.java.name) as Permission
    }
    /**
     * Built on first access inside setContent, after super.onCreate has run.
     */
    internal val rootComponent by lazy {
        componentFactory.create(defaultComponentContext(), exchangeType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme(brand = Brand.BEELINE) {
                BrariLiaRootContent(
                    component = rootComponent,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
