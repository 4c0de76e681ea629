package my.beeline.hub.feature.fixmoving.ui

import android.os.Bundle
import android.os.Parcelable
import my.beeline.hub.feature.fixmoving.api.QuareTecArgs
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.ActionSwitch
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.partners.otp.B2BRoamingDetailsComponent
import org.koin.android.ext.android.inject

class QuareTecActivity : AppCompatActivity() {
    /**
     * Both lazy holders are created but never read in this class, so neither the args nor
     * ActionSwitch is evaluated unless something else touches them.
     */
    @JvmField
    val argsLazy = lazy { intent.getParcelableExtra<Parcelable>("ARGS")!! as QuareTecArgs }

    /**
     * Resolved from Koin on first access only; onCreate never reads it, so a missing binding would
     * not fail here.
     */
    private val dependency: B2BRoamingDetailsComponent by inject()

    @JvmField
    val lazyHolder = lazy(ActionSwitch(4, this))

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
