/*
 * Hosts a detail screen inside a shared layout with a toolbar and one fragment container, into
 * which subclasses add their fragment after super.onCreate has built the binding. The locale is
 * applied in attachBaseContext from stored preferences before onCreate runs. On each resume the
 * activity checks auth expiration unless a subclass opts out. It also installs a navigator bound
 * to the fragment container into the shared holder and starts collecting the tech stub service
 * state. onPause removes the navigator again, so routed commands reach this activity only while it
 * is resumed.
 */
package my.beeline.hub.ui.common.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.databinding.ActivityBaseDetailBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.AppNavigator
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.stub.TechStubViewModel
import my.beeline.hub.utils.LocaleUtils
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseDetailActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; the toolbar helpers below fail if called before that.
     */
    lateinit var binding: ActivityBaseDetailBinding
    private val fragmentManager = supportFragmentManager
    private val preferences: Preferences by inject()
    private val navigatorHolder: NavigatorHolder by inject()
    val localizationManager: LocalizationManager by inject()
    open val isNeedTelcoAuthorizationScreen = true
    val router: Router by inject()
    private val techStubViewModel: TechStubViewModel by viewModel()
    /**
     * Cancelled and replaced on each onResumeFragments, so repeated resumes keep only one
     * collector running.
     */
    private var subStateJob: Job? = null
    private val authExpirationChecker: AuthExpirationChecker by inject()

    fun hideToolbarDetailsBtn() {
        binding.detailsTv.visibility = View.GONE
    }

    fun showToolbarDetailsBtn() {
        binding.detailsTv.visibility = View.VISIBLE
    }

    fun showToolbarCloseButton() {
        binding.closeButton.visibility = View.VISIBLE
    }

    fun setToolbarTitle(stringId: Int) {
        setTitle(stringId)
    }

    fun setToolbarTitle(string: String?) {
        // A null title is shown as an empty title.
        title = string ?: ""
    }

    fun addFragment(fragment: Fragment, savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            fragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment, null)
                .commit()
        }
    }

    fun addFragmentWithTag(fragment: Fragment, tag: String, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            fragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment, tag)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Until this runs supportActionBar is null, and hideAppBar and showAppBar do nothing.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Runs before onCreate; a null context is passed through unchanged.
        super.attachBaseContext(
            newBase?.let{LocaleUtils.initLanguage(it.resources, preferences, it)}
        )
    }

    fun hideAppBar() {
        supportActionBar?.hide()
    }

    fun showAppBar() {
        supportActionBar?.show()
    }

    override fun onResume() {
        super.onResume()

        // Наследники могут отключить проверку авторизации
        if (isNeedTelcoAuthorizationScreen) {
            authExpirationChecker.checkAuthExpiration()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(
            AppNavigator(
                this,
                R.id.fragment_container
            )
        )

        techStubViewModel.getSubState()
        subStateJob?.cancel()
        // Collection pauses while the activity is below STARTED and resumes when it is started
        // again.
        subStateJob = lifecycleScope.launchWhenStarted {
            techStubViewModel.serviceAvailable.collect { subState ->
                if (subState?.isAlive == false) {
                    // TODO: Пока не понятно как это сделать красиво
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.removeNavigator()
    }
}
