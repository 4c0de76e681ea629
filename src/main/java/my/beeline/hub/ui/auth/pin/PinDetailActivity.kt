/*
 * Composes PinFragment inside InitiumTheme as PinActivity does. Unlike PinActivity, it does not
 * override isNeedTelcoAuthorizationScreen and sets no task flags for any PinType, so it opens on
 * top of the caller.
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
import my.beeline.hub.utils.putParcelableExtra

class PinDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is composed the same way as in PinActivity.
        setContent {
            InitiumTheme {
                // remember keeps one PinFragment per composition, so recomposition reuses it and
                // does not build a new one.
                remember { PinFragment(this@PinDetailActivity) }.Content()
            }
        }
    }

    companion object {

        fun getIntent(context: Context, args: PinScreenArgs) =
            Intent(context, PinDetailActivity::class.java).apply {
                // The args key is the same one PinActivity's getIntent uses.
                putParcelableExtra("args", args)
            }
    }
}
