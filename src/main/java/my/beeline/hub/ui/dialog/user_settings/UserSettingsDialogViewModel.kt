/*
 * Supplies the user profile for the settings dialog. init publishes the profile cached in
 * preferences. When none is cached, it posts a refresh event that switchMap turns into a settings
 * fetch for the stored phone number. updateUser then publishes the profile from a fetched
 * response.
 */
package my.beeline.hub.ui.dialog.user_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.settings.User
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.settings.SettingsRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class UserSettingsDialogViewModel(
    private val preferences: Preferences,
    private val settingsRepository: SettingsRepository
) : BaseViewModel() {
    val userLiveData = MutableLiveData<User>()
    /** A link the dialog host opens outside the app (UserSettingsDialogActivity observes it). */
    val link = MutableLiveData<String>()

    private val refreshEvents = MutableLiveData<Event<Unit>>()
    /**
     * The fetch starts only while resourceGetSettings has an active observer, and each new event
     * swaps in a fresh repository call.
     */
    val resourceGetSettings: LiveData<Resource<SettingsResponse>> = refreshEvents.switchMap {
        settingsRepository.getSettings(preferences.phoneNumber)
    }

    fun init() {
        val user = preferences.settings?.userProfile
        if (user == null)
            refreshEvents.postValue(Event(Unit))
        else userLiveData.postValue(user)
    }

    fun updateUser(response: SettingsResponse) {
        // A response without a profile leaves userLiveData unchanged.
        val user = response.userProfile ?: return
        userLiveData.postValue(user)
    }
}
