/*
 * Shows a registration screen built from a UserRegisterComponent inside a themed Compose view, and
 * connects that component's callbacks to navigation, a browser tab and view-model calls. Two
 * view-model LiveData streams are observed: endpoint results fill requestsEndPointsMap, which
 * navigateToSmartSimStart later reads, and start-process results decide where to go next. Register
 * data from the component is kept in registerData before a session starts, so the retry offered on
 * error sends the same data again. A successful start either swaps this screen for a server-driven
 * screen, when the payload has an exceptionType, or follows the URI in its first value.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import com.arkivanov.decompose.defaultComponentContext
import androidx.browser.customtabs.CustomTabsIntent
import compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.R
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserDataRegisterFragment : BaseFragment() {
    companion object {
        const val PRIVACY_URL =
            "https://operator.example/ru/about/documents/agreement-public-offer?%24web_only=true"
    }

    private val viewModel: UserDataRegisterViewModel by viewModel()
    private val preferences: Preferences by inject()
    private val selfServicePreferences: SelfServicePreferences by inject()
    private val userRegisterComponentFactory: UserRegisterComponent.Factory by inject()
    /**
     * Lazy, so the component is built on first Render, when requireActivity can return the host
     * activity.
     */
    private val userRegisterComponent: UserRegisterComponent by lazy { createUserRegisterComponent() }
    private var registerData = IdData()
    /**
     * Filled only by handleEndPointsResult; until then, lookups return null.
     */
    private var requestsEndPointsMap: MutableMap<String, String> = LinkedHashMap()

    @Composable
    private fun PageUI() {
        // Set by handleStartProcessResult: true on LOADING and false on SUCCESS or ERROR.
        val isLoading = remember { mutableStateOf(false) }
        userRegisterComponent.Render(Modifier.fillMaxSize(1f))
        // Each stream's results go to the handlers below, bound to the view lifecycle.
        viewModel.requestEndPointsMap().observe(viewLifecycleOwner) {
            handleEndPointsResult(it)
        }
        viewModel.startProcess().observe(viewLifecycleOwner) {
            handleStartProcessResult(isLoading, it)
        }
    }

    internal fun handleEndPointsResult(it: Result<Map<String, String>>) {
        when (it.status) {
            Status.SUCCESS -> {
                // A success with null data leaves the map unchanged; putAll overwrites values for
                // keys already present.
                it.data?.let {
                    requestsEndPointsMap.putAll(it)
                }
            }

            Status.ERROR -> {
                showError(getExceptionMessage(it.error))
            }

            else -> Unit
        }
    }

    private fun handleStartProcessResult(
        isLoading: MutableState<Boolean>,
        it: Result<Pair<String?, ServerDrivenDesignDto?>>
    ) {
        when (it.status) {
            Status.SUCCESS -> {
                isLoading.value = false
                handleSuccessData(it.data)
            }

            Status.ERROR -> {
                isLoading.value = false
                // The retry action resends the stored registerData through startSmartSimSession2.
                showErrorWithRetry(getExceptionMessage(it.error), {
                    startSmartSimSession2()
                })
            }
            Status.LOADING -> {
                isLoading.value = true
            }
            else -> Unit
        }
    }

    private fun handleSuccessData(data: Pair<String?, ServerDrivenDesignDto?>?) {
        // An exceptionType of "LIMIT" takes this branch, while null, "" or "  " go to the URI
        // branch; a non-blank value also means second is non-null, so the Bundle below is always
        // built.
        if (data?.second?.exceptionType.isNullOrBlank().not()) {
            // Popping first removes this screen from the back stack before the server-driven
            // screen is shown.
            findNavController(this).popBackStack()
            findNavController(this).navigate(
                R.id.serverDrivenChooseHowGetYourNewPhoneNumberContainerFragment,
                data?.second?.let {
                    Bundle().apply {
                        putParcelable(
                            "screenContent",
                            it
                        )
                    }
                })
        } else {
            // A null first value means no navigation happens.
            data?.first?.let {
                findNavController(this).navigate(it.toUri())
            }
        }
    }

    internal fun createUserRegisterComponent(): UserRegisterComponent {
        val callBackDispatcherKeeper = defaultComponentContext(
            requireActivity().onBackPressedDispatcher
        )
        // Arguments are positional: flow name, back dispatcher context, then the callbacks for
        // back, finish, next step, public offer, register data and smart-sim start, then the
        // smart-sim flag.
        return userRegisterComponentFactory.create(
            when {
                // Smart-sim mode passes an empty flow name; every other case passes
                // "NUMBER_PURCHASE".
                selfServicePreferences.isSmartSim -> ""
                else -> "NUMBER_PURCHASE"
            },
            callBackDispatcherKeeper,
            {
                navigateBack()
            },
            {
                finishActivity()
            },
            {
                navigateToNextStep()
            },
            {
                openPublicOffer()
            },
            { onRegisterDataReceived(it) },
            { navigateToSmartSimStart(it) },
            selfServicePreferences.isSmartSim
        )
    }

    internal fun navigateToSmartSimStart(govData: IdData) {
        // If a key has not arrived from the endpoints stream, putString stores null for it.
        findNavController(this).navigate(
            R.id.action_childSmartSimLandingFragment_to_childSmartSimStartFragment,
            Bundle().apply {
                putString(
                    "SMARTSIM_SESSION", requestsEndPointsMap["SMARTSIM_SESSION"]
                )
                putString(
                    "SMARTSIM_START_URL", requestsEndPointsMap["SMARTSIM_START_URL"]
                )
                putString("IIN", govData.iin)
            })
    }

    private fun navigateToNextStep() {
        findNavController(this).navigate(
            R.id.menu_fragment,
            null,
        )
    }

    internal fun onRegisterDataReceived(it: IdData) {
        // Stored so a retry after an error can start the session again with the same data.
        registerData = it
        viewModel.startSmartSimSession(it)
    }

    internal fun navigateBack() {
        goBack()
    }

    fun finishActivity() {
        requireActivity().finish()
    }

    internal fun startSmartSimSession2() {
        // If no data has been received yet, this sends the default IdData().
        viewModel.startSmartSimSession(registerData)
    }

    private fun openPublicOffer() {
        // For "ru" the URL is used as is; for any other language each "/ru/" becomes "/kk/", for
        // example ".../ru/about/..." becomes ".../kk/about/...".
        CustomTabsIntent.Builder()
            .build()
            .launchUrl(
                requireContext(),
                (if (preferences.appLanguage == "ru") PRIVACY_URL
                else PRIVACY_URL.replace("/ru/", "/kk/")).toUri()
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // PageUI runs inside Theme with Brand.BEELINE, so the component renders with that brand's
        // styling.
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                PageUI()
            }
        }
    }
}
