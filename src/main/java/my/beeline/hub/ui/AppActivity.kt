/*
 * Base activity that hosts fragments in one navigation container, applies the stored language to
 * its context and wires up routing. Router, Preferences and NavigatorHolder are fetched lazily
 * from the Koin scope. The navigator is attached in onResumeFragments and removed in onPause, so
 * it is only registered between those two calls. Back presses go first to the current AppFragment
 * and otherwise to the router.
 */
package my.beeline.hub.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import backstack.BackStackChangeListener
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.LayoutContainerBinding
import my.beeline.hub.navigation.AppNavigator
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base2.AppFragment
import my.beeline.hub.utils.LocaleUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
abstract class AppActivity : AppCompatActivity() {

    /**
     * Each lazy resolves on first access under a lock. Preferences can be read as early as
     * attachBaseContext, which runs before onCreate.
     */
    private val routerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<Router>() }
    private val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<Preferences>() }
    private val navigatorHolderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<NavigatorHolder>() }

    val preferences: Preferences by preferencesLazy
    val router: Router by routerLazy
    private val backStackListener = BackStackChangeListener(this)

    var binding: LayoutContainerBinding? = null

    override fun attachBaseContext(newBase: Context?) {
        // A null base context has no resources to localize, so it is passed to super unchanged.
        newBase?.run {
            super.attachBaseContext(LocaleUtils.initLanguage(resources, preferences, newBase))
        } ?: super.attachBaseContext(newBase)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val fragment = binding?.navigationContainerId?.getFragment<Fragment?>()
        // If the fragment is not an AppFragment, or its own handler returns false, the router's
        // exit handles the back press.
        if (fragment !is AppFragment || !fragment.onBackPressed()) {
            router.exit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LayoutContainerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            binding = it
        }
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, onBackPressed finds no fragment and falls through to router.exit().
        binding = null
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onPause() {
        navigatorHolderLazy.value.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        // A new AppNavigator bound to navigation_container_id is created on every resume, after
        // the fragments have resumed.
        navigatorHolderLazy.value.setNavigator(AppNavigator(this, R.id.navigation_container_id))
    }
}
