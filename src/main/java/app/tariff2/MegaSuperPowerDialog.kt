/*
 * Shows a rounded bottom sheet with no title whose whole content is a Compose view in the Beeline
 * brand theme, and passes the dialog instance itself to ActionClickWrapper to render. Koin
 * resolves the four injected properties lazily, on first access.
 */
package app.tariff2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import localization.Translator
import my.beeline.hub.R
import navigation4.Router
import org.koin.android.ext.android.inject
import app.screens3.ScreenNavigator

class MegaSuperPowerDialog : BottomSheetDialogFragment() {

    val offersService: Router by inject()
    val tariffRepository: ASimManagerInteractor by inject()
    val superPowerRepository: Translator by inject()
    val analyticsTracker: ScreenNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the rounded style takes
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.RoundedDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                ActionClickWrapper(this@MegaSuperPowerDialog)
            }
        }
    }
}
