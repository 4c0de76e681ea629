/*
 * Drives the language chooser. An endless tick flow, collected from init, starts a two-second
 * animation on each tick that flips the language halfway through and publishes every frame as a
 * state. Selecting a language shows progress, refreshes the localization cache for that code, and
 * then posts a one-shot event.
 */
package my.beeline.hub.ui.onboarding.lang_chooser

import android.animation.ValueAnimator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.beeline.hub.localization.LocalizationCacheUpdater
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.LocaleUtils

class LanguageChooserViewModel(private val localizationCacheUpdater: LocalizationCacheUpdater) : BaseViewModel() {

    // Endless ticks: the first after 3 s, every following one after 5 s
    private val ticks = (0..Int.MAX_VALUE).asSequence().asFlow().onEach {
        delay(if (it == 0) 3000L else 5000L)
    }
    /**
     * Starts as Kazakh only when the current locale language is "kz", and any other value gives
     * Russian.
     */
    private var language: Language =
        if (LocaleUtils.language == "kz") Language.KAZAKH
        else Language.RUSSIAN

    private val mutableLangState = MutableStateFlow(
        LanguageAnimState(language, 1.0f)
    )
    val langStateFlow1 = mutableLangState.asStateFlow()


    init {
        viewModelScope.launch {
            // Starting the animator does not suspend, so ticks come 5 s apart and each 2 s
            // animation ends before the next one begins.
            ticks.collect { _ ->
                ValueAnimator.ofFloat(0.0f, 2.0f).apply {
                    duration = 2000L
                    var transitioned = false
                    addUpdateListener {
                        val value = it.getAnimatedValue() as? Float ?: return@addUpdateListener
                        // For example, 0.4 shows the old language at alpha 0.4, the first frame at
                        // or above 1 flips the language once, and 1.3 shows the new one at 0.3.
                        // The final value of 2 maps to 1 instead of 0.
                        if (value >= 1 && !transitioned) {
                            transitioned = true
                            changeLang()
                        }
                        mutableLangState.value = LanguageAnimState(language, if (value >= 2f) 1.0f else value % 1)
                    }
                }.start()
            }
        }
    }

    private fun changeLang() {
        language = when (language) {
            Language.RUSSIAN -> Language.KAZAKH
            Language.KAZAKH -> Language.RUSSIAN
        }
    }

    /**
     * The getter reads the backing field at each access, so declaring that field below is fine.
     */
    val updateLocaleResource: LiveData<Event<Language>>
        get() = mutableUpdateLocaleLiveData
    private val mutableUpdateLocaleLiveData = MutableLiveData<Event<Language>>()


    fun selectLanguage(locale: Language) {
        showProgress()
        viewModelScope.launch {
            localizationCacheUpdater.update(locale.code, true)
            hideProgress()
            mutableUpdateLocaleLiveData.postValue(Event(locale))
        }
    }
}
