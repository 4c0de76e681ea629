/*
 * Hosts the self-service registration screen in a fragment and offers it two exits: the
 * identification destination and the public offer page. onCreateView returns a Compose view that
 * wraps UserRegisterScreenContent in the design system theme. The fragment passes itself in, and
 * it exposes the injected preferences, router and component factory and both navigation methods as
 * public members. The identification action comes from the fragment arguments and is resolved only
 * when first needed.
 */
package my.beeline.hub.identification.selfservice.register

import androidx.compose.runtime.currentComposer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.createComposeView
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import org.koin.android.ext.android.inject

class UserRegisterFragment : Fragment() {

    val preferences: Preferences by inject()
    val userApi: Router by inject()
    /**
     * The identification action from the arguments, read lazily on first use, after the fragment
     * is attached; without one the LS router's identification is meant.
     */
    val dependencies: Lazy<String> = lazy {
        // The default in getString covers only a missing key, and the elvis covers missing
        // arguments, so the value is never null.
        arguments?.getString("IDENTIFICATION_ACTION", "IDENTIFICATION_LS_ROUTER") ?: "IDENTIFICATION_LS_ROUTER"
    }
    /**
     * Kept as a Koin Lazy, so the factory is resolved only when its value is first read.
     */
    val registerViewModel: Lazy<UserRegisterComponent.Factory> = inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        app.designsystem.theme.Theme(
            brand = app.designsystem.theme.Brand.BEELINE
        ) {
            UserRegisterScreenContent(this@UserRegisterFragment).invoke(currentComposer, 0)
        }
    }

    fun openIdentification() {
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        // The destination receives the stored identification action unchanged, plus a
        // FINISH_ICON_VISIBILITY flag set to true.
        val finishIconVisibility = Pair("FINISH_ICON_VISIBILITY", true)
        val identificationAction = dependencies.value as String
        navController.navigate(
            2131362363,
            androidx.core.os.bundleOf(finishIconVisibility, Pair("IDENTIFICATION_ACTION", identificationAction))
        )
    }

    fun openPublicOffer() {
        val browserIntent = androidx.browser.customtabs.CustomTabsIntent.Builder().build()
        // requireContext throws if the fragment is not attached, so this may be called only while
        // it is.
        val context = requireContext()
        // The agreement is opened in Kazakh unless the app language is Russian.
        browserIntent.launchUrl(
            context,
            Uri.parse(
                if (preferences.appLanguage != "ru")
                    "https://operator.example/ru/about/documents/agreement-public-offer?%24web_only=true&_branch_match_id=1195404194108708917&_branch_referrer=H4sIAAAAAAAAA8soKSkottLXT0pN1UtP10%2FVz09LSy3STUwvSk0FADbaMMocAAAA"
                        .replace("/ru/", "/kk/")
                else
                    "https://operator.example/ru/about/documents/agreement-public-offer?%24web_only=true&_branch_match_id=1195404194108708917&_branch_referrer=H4sIAAAAAAAAA8soKSkottLXT0pN1UtP10%2FVz09LSy3STUwvSk0FADbaMMocAAAA"
            )
        )
    }
}
