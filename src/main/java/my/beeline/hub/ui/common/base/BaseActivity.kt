/*
 * Base activity that inflates a shared layout with a toolbar and a fragment container, applies the
 * stored language to the base context, and ties navigation to the lifecycle. A navigator bound to
 * the fragment container is put in the holder each time fragments resume and removed on pause. On
 * resume, subclasses that keep the telco authorization flag on run an auth expiration check. Each
 * fragment resume also restarts collection of the tech stub service state. Subclasses can turn off
 * the app bar or the authorization check by overriding the two open flags.
 */
package my.beeline.hub.ui.common.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import my.beeline.hub.R
import my.beeline.hub.data.models.stub.StubResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.databinding.ActivityBaseBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.AppNavigator
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.TechStubScreen
import my.beeline.hub.ui.stub.TechStubActivity
import my.beeline.hub.ui.stub.TechStubViewModel
import my.beeline.hub.utils.LocaleUtils
import navigation4.LifecycleNavigationObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBaseBinding

    private val fm = supportFragmentManager

    private val preferences: Preferences by inject()

    private val navigatorHolder: NavigatorHolder by inject()

    open val isNeedTelcoAuthorizationScreen = true

    open val showAppBar: Boolean = true

    val router: Router by inject()

    private val techStubViewModel: TechStubViewModel by viewModel()

    private var techStubJob: Job? = null

    private val authExpirationChecker: AuthExpirationChecker by inject()

    val localizationManager: LocalizationManager by inject()

    open fun dialogOnDissmiss() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A subclass that overrides showAppBar to false gets the bar hidden here; either
        // setToolbarTitle call shows it again.
        if (!showAppBar) hideAppBar()
        // navigation4's router opens screens through this activity while it is resumed (AuthManager's logout and
        // session expiry among them).
        lifecycle.addObserver(LifecycleNavigationObserver(this))
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on as null; otherwise the context returned by
        // LocaleUtils.initLanguage from the stored preferences becomes the base.
        super.attachBaseContext(newBase?.let {
            LocaleUtils.initLanguage(newBase.resources, preferences, newBase)
        })
    }

    override fun onResume() {
        super.onResume()
        if (isNeedTelcoAuthorizationScreen) {
            authExpirationChecker.checkAuthExpiration()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with setNavigator in onResumeFragments, so the holder keeps this activity's
        // navigator only from fragment resume until pause.
        navigatorHolder.removeNavigator()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(createNavigator())
        checkTechStub()
    }

    // Opens the tech stub screen once the service reports it is not alive.
    private fun checkTechStub() {
        // The stub screen skips the check, so it does not navigate to itself.
        if (this is TechStubActivity) return
        techStubViewModel.getSubState()
        // Each fragment resume would otherwise add another collector, and one state change could
        // navigate several times.
        techStubJob?.cancel()
        // Collection suspends while the activity is stopped and resumes once it is started again.
        techStubJob = lifecycleScope.launchWhenStarted {
            techStubViewModel.serviceAvailable.collect { stubResponse: StubResponse? ->
                if (stubResponse?.isAlive == false) {
                    router.navigateTo(TechStubScreen())
                }
            }
        }
    }

    private fun createNavigator(): AppNavigator = AppNavigator(this, R.id.fragment_container)

    fun addFragment(fragment: Fragment, savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, fragment, null)
                    .commit()
        }
    }

    fun hideAppBar() {
        binding.appBarLayout.visibility = View.GONE
    }

    fun setToolbarTitle(stringId: Int) {
        setTitle(stringId)
        binding.appBarLayout.visibility = View.VISIBLE
    }

    fun setToolbarTitle(string: String?) {
        // A null title is shown as an empty string.
        setTitle(string ?: "")
        binding.appBarLayout.visibility = View.VISIBLE
    }

    companion object {
        /** A dialog's cancel button: the dialog is closed, whichever button was pressed. */
        @JvmStatic
        fun onCancelDismissed(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
