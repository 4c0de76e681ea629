/*
 * Base activity that hosts one fragment container under an optional app bar, forces the stored app
 * language onto its context, and checks auth expiry on resume. Both navigator holders are bound to
 * the fragment container in onResumeFragments and released in onPause, so navigation commands
 * reach this activity only while it is resumed. Subclasses adjust behaviour through two open flags
 * and the public toolbar helpers, which need the binding that onCreate inflates.
 */
package app.ui.base

import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.ActivityBaseDetailBinding
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.AppNavigator
import my.beeline.hub.navigation.NavigatorHolder
import navigation4.ChatSession
import org.koin.android.ext.android.inject
import java.util.Locale

abstract class BaseActivity2 : AppCompatActivity() {

	/**
	 * When overridden to false, onResume skips the auth expiration check.
	 */
	open val isNeedTelcoAuthorizationScreen: Boolean = true

	open val showAppBar: Boolean = true

	/**
	 * Set in onCreate; helpers called before that throw UninitializedPropertyAccessException.
	 */
	private lateinit var binding: ActivityBaseDetailBinding

	private val authExpirationChecker: AuthExpirationChecker by inject()

	val localizationManager: LocalizationManager by inject()

	private val preferences: Preferences by inject()
	private val navigatorHolder: NavigatorHolder by inject()
	// navigation4's holder (the first commit's network4.ChatSession here), for the screens' navigation4.Router
	private val screenHolder: ChatSession by inject()

	private fun initViews() {
		setSupportActionBar(binding.toolbar)
		binding.appBarLayout.isVisible = showAppBar
		// Going through the dispatcher lets registered back callbacks run before the default back
		// handling.
		binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
		// This default finish is replaced if setCloseButtonClickListener is called.
		binding.closeButton.setOnClickListener { finish() }
	}

	fun addFragment(fragment: Fragment, savedInstanceState: Bundle?) {
		// After recreation the fragment manager restores the earlier fragment itself, so adding
		// again would stack a duplicate.
		if (savedInstanceState == null) {
			supportFragmentManager.commit { add(R.id.fragment_container, fragment) }
		}
	}

	override fun attachBaseContext(newBase: Context?) {
		// re-override locale settings depending on preferences
		super.attachBaseContext(
			newBase?.run {
				// A language-only locale, for example "ru", also becomes the JVM default locale.
				val locale = Locale(preferences.appLanguage)
				Locale.setDefault(locale)
				val configuration = Configuration(resources.configuration)
				// API 24 and above use a new configuration context, while older versions update
				// the existing resources in place and keep the original context.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					configuration.setLocale(locale)
					configuration.setLayoutDirection(locale)
					createConfigurationContext(configuration).let(::ContextWrapper)
				} else {
					configuration.locale = locale
					configuration.setLayoutDirection(locale)
					resources.updateConfiguration(
						configuration,
						resources.displayMetrics
					)
					this
				}
			}
		)
	}

	fun hideToolbar() {
		binding.appBarLayout.isVisible = false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityBaseDetailBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initViews()
	}

	fun onDetailsClick(onClick: () -> Unit) {
		binding.detailsTv.setOnClickListener { onClick() }
	}

	override fun onPause() {
		super.onPause()
		// Releases what onResumeFragments bound, so a paused activity receives no navigation
		// commands.
		navigatorHolder.removeNavigator()
		screenHolder.unbind()
	}

	override fun onResume() {
		super.onResume()
		if (isNeedTelcoAuthorizationScreen) {
			authExpirationChecker.checkAuthExpiration()
		}
	}

	override fun onResumeFragments() {
		super.onResumeFragments()
		// Binding here, after fragments have resumed, means the container's fragments are ready
		// before navigation commands arrive.
		navigatorHolder.setNavigator(createNavigator())
		screenHolder.bind(navigation4.Navigator(this, R.id.fragment_container))
	}

	private fun createNavigator(): AppNavigator =
		AppNavigator(this, R.id.fragment_container)

	fun setCloseButtonClickListener(onClick: () -> Unit) {
		binding.closeButton.setOnClickListener { onClick() }
	}

	fun setToolbarTitle(title: String?) {
		// A null title becomes an empty title.
		setTitle(title ?: "")
	}

	fun showToolbarCloseButton() {
		binding.closeButton.isVisible = true
	}

	fun showToolbarDetailsButton() {
		binding.detailsTv.isVisible = true
	}
}
