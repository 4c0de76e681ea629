/*
 * Shows a screen for an unsupported login, whose button opens a login web page. A caller may set
 * error and loginUrl before the view exists. onViewCreated then copies the error's message and url
 * in, sets a translated title, wires the button, and reports the opening through the two injected
 * helpers.
 */
package auth.unsupported

import I9.j5_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics8.Event
import my.beeline.hub.databinding.FragmentLoginUnsupportedBinding
import app.ui.AppUtils
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.models.ResponseError
import app.screens3.DashboardEvent
import app.screens3.LoginSorryScreen
import app.screens3.ScreenNavigator

internal class LoginUnsupportedFragment : Fragment() {
    /**
     * Binds through requireView, so it works only once the view has been created; reading it
     * earlier throws.
     */
    private val binding by Ac.a_2.q(
        this,
        { fragment: Fragment -> FragmentLoginUnsupportedBinding.bind(fragment.requireView()) },
        D5.a_2.a_5
    )
    private val sessionManager: LoginSorryScreen by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        j5_2.e(this).a<LoginSorryScreen>(LoginSorryScreen::class, null, null)
    }
    private val eventRouter: ScreenNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        j5_2.e(this).a<ScreenNavigator>(ScreenNavigator::class, null, null)
    }

    private val stringProvider: Translator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        j5_2.e(this).a<Translator>(Translator::class, null, null)
    }

    var loginUrl: String = "https://www.operator.example/login"
    var error: ResponseError? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login_unsupported, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        error?.let { binding.subtitleView.text = it.message }
        // A non-null error url replaces loginUrl. This runs only in onViewCreated, so an error set
        // afterwards changes nothing on screen.
        error?.url?.let { loginUrl = it }

        with(binding) {
            titleView.text = stringProvider.translate("login_unsupported_subtitle")
            actionButton.setOnClickListener {
                this.root.context.let {
                    // loginUrl is read on each click, so a later assignment changes the page that
                    // opens.
                    AppUtils.goToWebsite(it, loginUrl)
                }
            }
        }

        sessionManager.onScreenOpened()
        eventRouter.sendEvent(Event(DashboardEvent.loginGoToWebsite.id))
    }
}
