/*
 * Config provider that builds a new SimplyFrameLayout on each call from the given context,
 * coroutine scope and possibly null page config.
 */
package simply

import android.content.Context
import api.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import page.PageConfig

class SimplyFrameLayoutFactory : ConfigProvider {
    override fun createView(
        context: Context,
        coroutineScope: CoroutineScope,
        config: PageConfig?,
    ): SimplyFrameLayout {
        return SimplyFrameLayout(context, coroutineScope, config)
    }
}
