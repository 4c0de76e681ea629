/*
 * Runs an onboarding screen where tapping one of two buttons asks the view model to pick a
 * language. When the view model emits a selection event, the fragment applies that locale,
 * recreates the activity and reports the choice to analytics. While the view is resumed, it also
 * collects the animated state, swapping two labels between fixed texts for each language and
 * fading them by the state's alpha. Every view access goes through the nullable binding, so
 * callbacks that arrive after onDestroyView change nothing.
 */
package my.beeline.hub.ui.onboarding.lang_chooser

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import my.beeline.hub.analytics.StartAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentLanguageChooserBinding
import my.beeline.hub.utils.LocaleUtils
import my.beeline.hub.ui.common.base2.AppFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageChooserFragment : AppFragment() {

    companion object {
        fun getNewInstance() = LanguageChooserFragment()
    }

    /**
     * Holds a value only between onCreateView and onDestroyView, so the fragment keeps no views
     * after they are destroyed.
     */
    private var binding: FragmentLanguageChooserBinding? = null
    private val viewModel: LanguageChooserViewModel by viewModel()
    private val preferences by inject<Preferences>()
    private val startAnalytics by inject<StartAnalytics>()

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.btnKazakh.setOnClickListener { viewModel.selectLanguage(Language.KAZAKH) }
            it.btnRussian.setOnClickListener { viewModel.selectLanguage(Language.RUSSIAN) }
        }

        viewModel.updateLocaleResource.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { locale ->
                LocaleUtils.changeLocaleConfiguration(resources, preferences, locale.code, requireContext())
                // Recreating the activity reloads resources under the new locale, and the
                // analytics call below still runs in this same callback.
                requireActivity().recreate()
                // The secure Android ID is sent with the locale code, and an empty string is used
                // when the lookup returns null.
                startAnalytics.selectLanguage(
                    locale.code,
                    Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
                )
            }
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            showProgress(it)
        }
        // Collection suspends while the view is below the resumed state, so animation frames reach
        // the labels only while the screen is in front.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.langStateFlow1.collect {
                showLanguageState(it)
            }
        }
    }

    private fun showLanguageState(state: LanguageAnimState) {
        binding?.let {
            when (state.language) {
                Language.KAZAKH -> {
                    it.tvChooseLanguage.text = "\u0422\u0456\u043b\u0434\u0456 \u0442\u0430\u04a3\u0434\u0430\u04a3\u044b\u0437"
                    it.tvTitle.text = "\u041c\u043e\u0439 Nimbus\n\u049b\u043e\u0448 \u043a\u0435\u043b\u0434\u0456\u04a3\u0456\u0437\u0434\u0435\u0440"
                }
                Language.RUSSIAN -> {
                    it.tvChooseLanguage.text = "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u044f\u0437\u044b\u043a"
                    it.tvTitle.text = "\u0414\u043e\u0431\u0440\u043e \u043f\u043e\u0436\u0430\u043b\u043e\u0432\u0430\u0442\u044c\n\u0432 \u041c\u043e\u0439 Nimbus"
                }
            }
            // Both labels share one alpha, so they fade in together after each text swap.
            it.tvTitle.alpha = state.alpha
            it.tvChooseLanguage.alpha = state.alpha
        }
    }

    private fun showProgress(show: Boolean) {
        binding?.progressBar?.isVisible = show
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        binding = FragmentLanguageChooserBinding.inflate(layoutInflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }
}
