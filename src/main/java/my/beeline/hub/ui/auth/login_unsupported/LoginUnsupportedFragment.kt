/*
 * Shows a screen for a login that cannot continue in the app: it fills the title from an optional
 * error and the subtitle from localized text, then wires the continue button to analytics with the
 * login url. The error field must be assigned before the view is created, since it is read only
 * there, and its url replaces the default link.
 */
package my.beeline.hub.ui.auth.login_unsupported

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AppMetricsEnums
import my.beeline.hub.analytics.LoginUnsupportedAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.databinding.FragmentLoginUnsupportedBinding
import my.beeline.hub.ui.common.base.BaseFragment

import org.koin.android.ext.android.inject

class LoginUnsupportedFragment : BaseFragment() {

    private val analytics: LoginUnsupportedAnalytics by inject()
    private val analyticsReporter: AnalyticsReporter by inject()

    private val binding by viewBinding(FragmentLoginUnsupportedBinding::bind)
    /**
     * When null, the layout's own title and the default url stay in place.
     */
    var error: ResponseError? = null

    var url = "https://www.brivarix.kz/login"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_login_unsupported, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        error?.let { binding.tvTitle.text = it.message }
        // a URL supplied with the error replaces the default login page
        error?.url?.let {
            url = it
        }
        binding.tvSubtitle.text = localizationManager.getString("login_unsupported_subtitle")
        // The lambda reads url at tap time, so it sees any override made above.
        binding.btnContinue.setOnClickListener {
            analytics.onLoginGoToWebsite(url)
        }

        analytics.reportCurrentScreen()
        // This event fires on every view creation, whether or not the button is tapped.
        analyticsReporter.reportEvent(Event(AppMetricsEnums.loginGoToWebsite.id))
    }
}
