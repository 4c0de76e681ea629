/*
 * Base fragment that inflates an optional layout resource and resolves a Router and a Translator
 * from Koin on first use. When its view is created, it sets the host activity window's fullscreen
 * flag according to the window mode. FULLSCREEN adds the flag, YELLOW clears it, and EMPTY leaves
 * the window untouched.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import localization.Translator
import my.beeline.hub.navigation.Router
import org.koin.android.ext.android.get

@Suppress("LeakingThis")
open class ScreenFragment(private val layoutRes: Int? = null) : Fragment() {

    enum class WindowMode {
        EMPTY, YELLOW, FULLSCREEN
    }

    private val windowMode: WindowMode = WindowMode.EMPTY

    /**
     * Resolved once, on the first read of router; SYNCHRONIZED makes concurrent first reads share
     * one instance.
     */
    private val routerLazy: Lazy<Router> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Router>()
    }

    private val localizationLazy: Lazy<Translator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Translator>()
    }

    val localizationManager: Translator
        get() = localizationLazy.value

    val router: Router
        get() = routerLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            layoutRes?.let { inflater.inflate(it, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (windowMode) {
            WindowMode.FULLSCREEN -> requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            WindowMode.YELLOW -> requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            else -> {
            }
        }
    }

}
