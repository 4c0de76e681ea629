/*
 * Base fragment that inflates an optional layout, injects a Router and LocalizationManager through
 * Koin, and styles the host activity's status bar. The style comes from the overridable
 * statusBarStyle. It is applied when the view is created and again each time
 * onResumeCurrentFragment is called. With a null contentLayoutId, onCreateView returns null and
 * the fragment has no view.
 */
package my.beeline.hub.ui.common.base2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import my.beeline.hub.R
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import org.koin.android.ext.android.inject

open class AppFragment(@LayoutRes val contentLayoutId: Int? = null) : Fragment() {

    val router : Router by inject()
    val localizationManager: LocalizationManager by inject()

    enum class StatusBarStyle {
        EMPTY, YELLOW, FULLSCREEN
    }

    /**
     * YELLOW leaves fullscreen mode and sets the bar colour: colorPrimaryDark on API 21 exactly,
     * transparent otherwise. FULLSCREEN only adds the flag. EMPTY leaves the window as the
     * previous fragment set it.
     */
    private fun applyStatusBarStyle() {
        when (statusBarStyle) {
            StatusBarStyle.YELLOW -> {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                    requireActivity().window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
                } else {
                    requireActivity().window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.transparent)
                }
            }
            StatusBarStyle.FULLSCREEN -> {
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            StatusBarStyle.EMPTY -> {
            }
        }
    }

    /**
     * Subclasses override this to pick a style; EMPTY changes nothing.
     */
    open val statusBarStyle = StatusBarStyle.EMPTY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return contentLayoutId?.let {
            inflater.inflate(contentLayoutId, container, false)
        }
    }

    /**
     * DetailsAppFragment overrides this to pass the call on to its child.
     */
    open fun onResumeCurrentFragment() {
        applyStatusBarStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarStyle()
    }

    fun setResultListener(requestKey: String, listener: FragmentResultListener) {
        // Registered on the activity's fragment manager, so results set there under requestKey
        // reach it. It is tied to the view lifecycle, so it can only be called while a view
        // exists.
        requireActivity().supportFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, listener)
    }

    open fun onBackPressed() = false
}
