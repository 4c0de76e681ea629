/*
 * Packs many small callbacks into one function object. Each branch casts target to the type it
 * expects and then either builds and returns an object, returns a Boolean, or runs a side effect
 * and returns Unit. An id paired with the wrong target type fails with ClassCastException. Any id
 * outside 0 to 16 falls to the scroll-position branch.
 */
package app.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.euicc.EuiccManager
import androidx.compose.runtime.MutableState
import animation.AnimatedProgress
import app.header.ui.SimplyMainFragment
import app.permission.PermissionDialog
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import feature.components.ProfileComponent
import weldetec.changepassword.WeldeTecChangePasswordFragment
import com.arkivanov.decompose.defaultComponentContext
import weldetec.changepassword.ChangePasswordPresenterImpl
import my.beeline.hub.feature.messenger.ui.contacts.ContactNotFoundActivity
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import my.beeline.selfservice.data.DataBase_Impl
import my.beeline.selfservice.data.PortationDao_Impl
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataInfoBuyNumberFragment
import my.beeline.selfservice.ui.mnp.face.MNPFacePhotoFragment
import navigation4.Router
import weldetec.changepassword.ChangePasswordPresenter
import scrolling.ListScrollController
import payment3.StoriesLaunchRequest
import my.beeline.hub.feature.stub.impl.ui.StubComponent

/** Shared action: [id] selects the work done on [target]. */
class DelegatingAction(val id: Int, val target: Any?) : (() -> Any?) {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The eUICC service only exists from Android P, so older devices get null; as?
                    // also turns a missing service into null instead of throwing.
                    return (target as EsimActivationController).context.getSystemService(Context.EUICC_SERVICE) as? EuiccManager
                } else {
                    return null
                }
            }

            1 -> {
                // Read through Number so any numeric state type works: 0.0 gives false and 0.25
                // gives true.
                return ((target as AnimatedProgress.State).value as Number).toFloat() > 0f
            }

            2 -> {
                return run {
                    val fragment = target as WeldeTecChangePasswordFragment
                    // The component context is bound to the activity's back dispatcher, so back
                    // presses reach the presenter; requireActivity throws if the fragment is
                    // detached.
                    ChangePasswordPresenterImpl(
                        fragment.defaultComponentContext(fragment.requireActivity().onBackPressedDispatcher)
                    )
                }
            }

            3 -> {
                // True unless progress is exactly 1f, so 0.5f gives true.
                return (target as BottomSheetScaffoldState).bottomSheetState.progress != 1f
            }

            4 -> {
                val fragment = target as PermissionDialog
                // If settings are needed and a rationale can still be shown, the app details
                // screen opens and no request is made. Otherwise control falls through to the
                // launcher.
                if (fragment.requireArguments().getBoolean("need_settings")) {
                    // Throws if the argument is absent, and first() throws on an empty array.
                    val permissions = requireNotNull(fragment.requireArguments().getStringArray("permissions"))
                    if (fragment.shouldShowRequestPermissionRationale(permissions.first())) {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                        intent.setData(uri)
                        fragment.requireActivity().startActivity(intent)
                        return Unit
                    }
                }
                // With a null launcher no request is made, but Unit is still returned.
                fragment.permissionLauncher?.launch(
                    requireNotNull(fragment.requireArguments().getStringArray("permissions"))
                )
                return Unit
            }

            5 -> {
                return run {
                    val fragment = target as SimplyMainFragment
                    // The analytics event is sent before navigation; both fields are lazy values
                    // read through .value.
                    fragment.onboardingAnalytics.value.pressOnboardingButton()
                    fragment.router.value.navigateTo(
                        StoriesLaunchRequest(categoryType = "simply_embassy_onboarding_stories")
                    )
                    Unit
                }
            }

            6 -> {
                (target as ProfileComponent).onRetry()
                return Unit
            }

            7 -> {
                (target as ChangePasswordPresenter).goBack()
                return Unit
            }

            8 -> {
                return run {
                    @Suppress("UNCHECKED_CAST")
                    val state = target as MutableState<Boolean>
                    // Flips the flag, so false becomes true.
                    state.value = !state.value
                    Unit
                }
            }

            9 -> {
                (target as Router).back()
                return Unit
            }

            10 -> {
                // Builds a new DAO around the given database on every call.
                return PortationDao_Impl(target as DataBase_Impl)
            }

            11 -> {
                // The fragment's view model lazy: the Kotlin fragment builds it, so the branch hands it out.
                return (target as UserDataInfoBuyNumberFragment).viewModel
            }

            12 -> {
                // The error dialog's retry: clears the result and restarts the camera stopped on success.
                val fragment = target as MNPFacePhotoFragment
                fragment.viewModel.setFaceResult(null)
                fragment.startCamera()
                return Unit
            }

            13 -> {
                // The new root replaces the whole stack, so back does not return to the stub
                // (the built component's close click: main screen when signed in, else the launch screen).
                (target as StubComponent).onCloseButtonClicked()
                return Unit
            }

            14 -> {
                (target as () -> Any?).invoke()
                return Unit
            }

            15 -> {
                (target as Fragment).findNavController().navigateUp()
                return Unit
            }

            16 -> {
                (target as ContactNotFoundActivity).onBackPressed()
                return Unit
            }

            else -> {
                // Reached by every other id, including negative ones and those above 16.
                return (target as ListScrollController).currentPosition()
            }
        }
    }
}
