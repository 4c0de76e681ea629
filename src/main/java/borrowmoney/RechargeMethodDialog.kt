package borrowmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics8.Event
import app.designsystem.theme.Theme
import app.di.modules.CaseInvoker
import app.screens3.AccountKeyedScreen
import app.screens3.ScreenNavigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject

class RechargeMethodDialog : BottomSheetDialogFragment() {
    private val screen by inject<AccountKeyedScreen>()
    /**
     * CaseInvoker is built lazily because it takes this fragment and is only needed after the
     * fragment exists.
     */
    private val caseInvoker by lazy { CaseInvoker(this) }
    val analytics by inject<ScreenNavigator>()
    private val preferences by inject<Preferences>()
    /**
     * The host activity is only read when tapEnabled is first used, and the cast fails unless the
     * host is IdentityDocumentCaseActivity.
     */
    private val tapEnabled by lazy { (requireActivity() as IdentityDocumentCaseActivity).tapEnabled }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called in onCreate, before the dialog is created, or the bottom sheet
        // style is not applied.
        setStyle(STYLE_NO_TITLE, R.style.initium_fintech_bottom_sheet)
        // This event is sent each time the fragment is created, including when it is recreated
        // after a configuration change.
        analytics.track(Event("HomePageClicked", emptyMap()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createComposeView {
        Theme {
            RechargeMethodDialogContent()
        }
    }
}
