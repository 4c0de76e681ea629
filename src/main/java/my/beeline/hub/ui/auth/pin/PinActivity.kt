/*
 * Renders PinFragment's Compose content inside InitiumTheme, with the telco authorization screen
 * turned off by the overridden flag. getIntent stores the PinScreenArgs under the args extra. For
 * the CHECK type it also starts the screen in a fresh task that replaces the current one.
 */
package my.beeline.hub.ui.auth.pin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.auth.pin.di.PinScreenArgs
import my.beeline.hub.ui.auth.pin.domain.PinType
import my.beeline.hub.utils.putParcelableExtra

class PinActivity : BaseActivity() {

    override val isNeedTelcoAuthorizationScreen: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            InitiumTheme {
                // remember keeps one PinFragment across recompositions, built with this activity
                // as its argument.
                remember { PinFragment(this@PinActivity) }.Content()
            }
        }
    }

    companion object {

        fun getIntent(
            context: Context,
            args: PinScreenArgs
        ) = Intent(context, PinActivity::class.java).apply {
            putParcelableExtra("args", args)
            if (args.type == PinType.CHECK) {
                // For CHECK, NEW_TASK together with CLEAR_TASK clears the existing task, so the
                // PIN screen becomes the root of a new one; other types keep the default flags.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}
