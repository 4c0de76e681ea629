/*
 * Backs an older settings screen: it shows the subscriber's profile and switches through
 * data-binding observables and sends the user's edits back to the settings repository. init first
 * replays any cached preferences.settings through settingsFlow and handleSuccessSettings, then
 * fires the get trigger that resourceGetSettings maps to a repository call. The change methods
 * edit the shared postBody and fire the post trigger. postSettings sets blockedUi to true, and
 * handleSuccessSettings or handleSettingsException sets it back to false. Taps are passed to the
 * screen as one-shot Event values over LiveData, so each is handled once.
 */
package my.beeline.hub.ui.oldsettings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.beta.BetaService
import my.beeline.hub.data.SettingsItemEnum
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.data.models.settings.SettingsPostBody
import my.beeline.hub.data.models.settings.User
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthCoroutineRepository
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.settings.SettingsRepository
import my.beeline.hub.localization.LocalizationCacheUpdater
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Screen
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import tariff.AccessType

import timber.log.Timber

class SettingsViewModel(
    private val preferences: Preferences,
    private val settingsRepository: SettingsRepository,
    private val localizationCacheUpdater: LocalizationCacheUpdater,
    private val localizationManager: LocalizationManager,
    private val authCoroutineRepository: AuthCoroutineRepository,
    private val authRepository: AuthRepository,
    private val weldeTecPreferences: WeldeTecPreferences,
    private val betaService: BetaService
) : BaseViewModel() {
    /**
     * Every lateinit observable below is assigned in the init block, so none is uninitialized once
     * construction finishes.
     */
    lateinit var fio: ObservableField<String>
    lateinit var email: ObservableField<String>
    lateinit var pnumber: ObservableField<String>
    lateinit var isPushSendAllowed: ObservableBoolean
    lateinit var isIdentified: ObservableBoolean
    lateinit var isFingerprintAllowed: ObservableBoolean
    lateinit var isFingerprintAvailable: ObservableBoolean
    lateinit var isManageCardShown: ObservableBoolean
    lateinit var isManageAutopayShown: ObservableBoolean
    lateinit var isManageChangeAccountShown: ObservableBoolean
    lateinit var isManageChangeSimShown: ObservableBoolean
    lateinit var isManageAddAccountShown: ObservableBoolean
    lateinit var isAccountTypeFixed: ObservableBoolean
    lateinit var isContactNumberExist: ObservableBoolean
    /**
     * Stays empty until onChangeAccountWithContactNumberClicked copies the stored contact number
     * into it.
     */
    private var contactNumberForAccountChange: String = ""

    /**
     * Stored by init and reused by onSwipeToRefresh. It is also passed into each SettingsPostBody
     * that handleSuccessSettings builds.
     */
    var areNotificationsEnabled: Boolean? = null
    var availableLanguages = listOf<Language>()

    /**
     * Shared draft of the next post. handleSuccessSettings replaces it whole, so any edits made to
     * the previous instance are lost.
     */
    private var postBody = SettingsPostBody()
    val _displayItems: MutableStateFlow<List<DisplayItem>> =
        MutableStateFlow(mutableListOf())
    val displayItems: StateFlow<List<DisplayItem>> = _displayItems.asStateFlow()
    /**
     * Holds an empty string until a user language matches one of the available languages.
     */
    private val mutableSelectedLanguage: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * A Channel() with no arguments has no buffer, so send suspends until a collector takes the
     * value. receiveAsFlow hands each value to only one collector.
     */
    private val settingsChannel = Channel<SettingsResponse>()
    val settingsFlow = settingsChannel.receiveAsFlow()

    init {
        fio = ObservableField("")
        pnumber = ObservableField("")
        isIdentified = ObservableBoolean()
        email = ObservableField("")
        isPushSendAllowed = ObservableBoolean()
        isFingerprintAllowed = ObservableBoolean()
        isFingerprintAvailable = ObservableBoolean()
        isManageCardShown = ObservableBoolean()
        isManageAutopayShown = ObservableBoolean()
        isManageChangeAccountShown = ObservableBoolean()
        isManageChangeSimShown = ObservableBoolean()
        isManageAddAccountShown = ObservableBoolean()
        isAccountTypeFixed = ObservableBoolean()
        // Computed once at construction. Later changes to the stored contact number do not update
        // it.
        isContactNumberExist = ObservableBoolean(weldeTecPreferences.weldeTecContactNumberForAccountChange.isNotEmpty())
        contactNumberForAccountChange = ""
    }


    var user: User? = null

    // Disable UI
    private val blockedUi: MutableStateFlow<Boolean> = MutableStateFlow(false)

    var blockedUiFlow: StateFlow<Boolean> = blockedUi.asStateFlow()

    private val mutableLogoutBtnClick: MutableLiveData<Event<Unit>> = MutableLiveData()
    val logoutBtnClick: LiveData<Event<Unit>>
        get() = mutableLogoutBtnClick

    private val mutableLogoutResource = MutableLiveData<Event<Unit>>()
    val logoutResource: LiveData<Event<Unit>>
        get() = mutableLogoutResource

    private val mutableSettingsItemClicked: MutableLiveData<Event<Any>> = MutableLiveData()
    val settingsItemClicked: LiveData<Event<Any>>
        get() = mutableSettingsItemClicked

    private val mutableGetSettingsTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each trigger value calls getSettings with the phone number read at that moment. As with any
     * switchMap, the source only runs while the result is observed.
     */
    val resourceGetSettings = mutableGetSettingsTrigger.switchMap {
        settingsRepository.getSettings(preferences.phoneNumber)
    }

    private val mutablePostSettingsTrigger = MutableLiveData<Event<Unit>>()
    val resourcePostSettings = mutablePostSettingsTrigger.switchMap {
        // postBody is read when the trigger is dispatched, so the request carries whatever the
        // change methods wrote before calling postSettings.
        settingsRepository.postSettings(preferences.phoneNumber, postBody)
    }

    private val mutableUpdateLocaleResource: MutableLiveData<Event<String>> = MutableLiveData()
    val updateLocaleResource: LiveData<Event<String>>
        get() = mutableUpdateLocaleResource

    private val mutableChangeAccountRequest = MutableLiveData<String>()
    /**
     * Both account and subAccount come from the same preference, read when
     * onChangeAccountWithContactNumberClicked fires.
     */
    val changeAccountResource: LiveData<Resource<Unit>> =
        mutableChangeAccountRequest.switchMap {
            authRepository.changeAccount(
                account = it,
                subAccount = weldeTecPreferences.weldeTecContactNumberForAccountChange
            )
        }

    private val mutableChangeAccountEvent = MutableLiveData<Event<Unit>>()
    val changeAccountEvent: LiveData<Event<Unit>>
        get() = mutableChangeAccountEvent

    /** Screens to open and app restarts; this version's items go through settingsItemClicked and changeAccountEvent, so none comes here. */
    val navigationFlow: Flow<Screen> = emptyFlow()
    val restartAppFlow: Flow<Unit> = emptyFlow()

    /**
     * No method of this class assigns it. While it stays null, updateLocalization returns without
     * reloading.
     */
    var tempSelectedLanguage: String? = null
    /**
     * This does nothing unless both languageCode and tempSelectedLanguage are non-null. The event
     * carries tempSelectedLanguage, not languageCode. force makes the cache reload even
     * when that language is already stored.
     */
    private suspend fun updateLocalization(languageCode: String?) {
        languageCode ?: return
        tempSelectedLanguage?.let { selectedLanguage ->
            showProgress()
            localizationCacheUpdater.update(languageCode, force = true)
            hideProgress()
            mutableUpdateLocaleResource.postValue(Event(selectedLanguage))
        }
    }
    /**
     * Only the emit and the trigger post run inside this try. The request itself runs later
     * through resourcePostSettings, so its failures do not reach this catch.
     */
    fun postSettings() {
        viewModelScope.launch {
            try {
                blockedUi.emit(true)
                mutablePostSettingsTrigger.postValue(Event(Unit))
            } catch (exception: Exception) {
                Timber.e("Exception while postSettings $exception")
                handleSettingsException()
            }
        }
    }

    val selectedLanguage: StateFlow<String>
        get() = mutableSelectedLanguage.asStateFlow()

    /**
     * Public so the screen can unblock the UI after a failed post. It changes nothing else.
     */
    fun handleSettingsException() {
        viewModelScope.launch {
            blockedUi.emit(false)
        }
    }

    /**
     * Depends on onChangeAccountWithContactNumberClicked running first; otherwise it writes an
     * empty subAccount.
     */
    fun changeAccountWithContactNumber() {
        preferences.subAccount = contactNumberForAccountChange
        mutableChangeAccountEvent.postValue(Event(Unit))
    }

    /**
     * Each change method sets one field on postBody and posts at once. The other fields keep the
     * values from the last loaded settings.
     */
    fun changeEmail(email: String) {
        postBody.email = email
        postSettings()
    }
    fun changeLanguage(language: Language) {
        postBody.language = language.code
        postSettings()
    }

    fun changeRegion(region: Region) {
        postBody.region = region.code
        postSettings()
    }

    /**
     * Runs in a coroutine, so callers return before the observables change. Language matching
     * ignores case: a user language "RU" selects the entry with code "ru", and only the first
     * match is used.
     */
    fun handleSuccessSettings(settings: SettingsResponse) {
        Timber.d("Language444: ${settings.availableLanguages}")
        viewModelScope.launch {
            settings.apply {
                hasBetaAccess?.let {
                    betaService.saveEnabled(it)
                }
                user = settings.userProfile
                user?.language?.let { userLang ->
                    settings.availableLanguages.find {
                        userLang.equals(
                            it.code,
                            true
                        )
                    }?.apply {
                        selected = true
                        mutableSelectedLanguage.update { name.orEmpty() }
                        updateLocalization(code)
                    }
                }
            }

            // Unblocking waits until updateLocalization has finished, because that call suspends
            // while the cache reloads.
            blockedUi.emit(false)

            settings.apply {
                // With no accounts the add item shows and the change item hides; with any accounts
                // it is the other way round.
                if (!hasAccounts())  {
                    isManageAddAccountShown.set(true)
                    isManageChangeAccountShown.set(false)
                } else {
                    isManageAddAccountShown.set(false)
                    isManageChangeAccountShown.set(true)
                }
                if (preferences.viewType == AccessType.MOBILE) isManageChangeSimShown.set(
                    true
                ) else isManageChangeSimShown.set(false)
                // For FTTB the name line shows the localized "login" string instead of the full
                // name. The fixed flag also makes onUserInfoClicked ignore taps.
                isAccountTypeFixed.set(preferences.viewType == AccessType.FTTB)
                fio.set(
                    when (preferences.viewType) {
                        AccessType.FTTB -> localizationManager.getString("login")
                        else -> user?.fullName
                    }
                )
                this@SettingsViewModel.availableLanguages = settings.availableLanguages
                email.set(user?.email)
                isIdentified.set(user?.identified == true)
                // Requires settings.userProfile to be non-null. init only replays cached settings
                // when it is.
                preferences.fio = user!!.fullName
                // Only ever set to true here, so an empty or null card list leaves whatever value
                // it had before.
                if (!paymentCards.isNullOrEmpty())
                    isManageCardShown.set(true)
                if (autoPayment != null)
                    isManageAutopayShown.set(true)
                else isManageAutopayShown.set(false)
                // Rebuilds the draft from the server profile, the stored FCM token and both
                // notification flags. This discards any unsent edits.
                postBody = SettingsPostBody(
                    user!!,
                    preferences.fcmToken,
                    isClientPushAllowed,
                    areNotificationsEnabled
                )
                // The push switch is updated only when the server sends a value.
                isClientPushAllowed?.run { isPushSendAllowed.set(this) }
            }
        }
    }

    /**
     * Cached settings are replayed before the network fetch, so the screen can show data while the
     * request runs. Each call triggers a new fetch.
     */
    fun init(isFingerprintAvailable: Boolean, areNotificationsEnabled: Boolean?) {
        this.areNotificationsEnabled = areNotificationsEnabled
        preferences.settings?.let { settings ->
            settings.userProfile?.let {
                viewModelScope.launch {
                    // Suspends until settingsFlow is collected. The UI is only filled after the
                    // collector has taken the settings.
                    settingsChannel.send(settings)
                    handleSuccessSettings(settings)
                }
            }
        }
        pnumber.set(preferences.maskedSubAccount)
        this.isFingerprintAvailable.set(isFingerprintAvailable)
        isFingerprintAllowed.set(preferences.isFingerprint)
        mutableGetSettingsTrigger.postValue(Event(Unit))
    }

    /**
     * If logout fails, the loading status is set to ERROR and no logout event is emitted.
     */
    fun logout() {
        viewModelScope.launch {
            try {
                // LOADING is posted before the call. If logout throws, ERROR is posted and the
                // coroutine returns before SUCCESS.
                loadingStatus.postValue(Event(Status.LOADING))
                authCoroutineRepository.logout()
            } catch (e: Exception) {
                Timber.e("Exception while logout $e")
                loadingStatus.postValue(Event(Status.ERROR))
                return@launch
            }
            // Kept in a separate try so that a failure while posting success is logged rather than
            // reported as a failed logout.
            try {
                loadingStatus.postValue(Event(Status.SUCCESS))
                mutableLogoutResource.postValue(Event(Unit))
            } catch (e: Exception) {
                Timber.e("Exception while logout $e")
            }
        }
    }

    /**
     * Each on...Click method only posts its SettingsItemEnum value. The screen decides what to
     * open.
     */
    fun onAddAccountClick() {
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.ADD_ACCOUNT))
    }

    fun onChangeAccountClick() {
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.CHANGE_ACCOUNT))
    }

    fun onChangeAccountWithContactNumberClick() {
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.CHANGE_ACCOUNT_CONTACT_NUMBER))
    }

    /**
     * Unlike onChangeAccountWithContactNumberClick, this starts the account change request. It
     * also fills contactNumberForAccountChange for changeAccountWithContactNumber.
     */
    fun onChangeAccountWithContactNumberClicked() {
        contactNumberForAccountChange = weldeTecPreferences.weldeTecContactNumberForAccountChange
        mutableChangeAccountRequest.postValue(contactNumberForAccountChange)
    }

    fun onChangePinClick() {
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.CHANGE_PIN))
    }

    fun onChangeSimClick() {
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.CHANGE_SIM))
    }

    fun onEmailClick() {
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.CHANGE_EMAIL))
    }

    /**
     * The preference is saved before the event is posted, so the screen reads the new value.
     */
    fun onFingerprintChanged(checked: Boolean) {
        preferences.isFingerprint = checked
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.FINGERPRINT))
    }

    fun onLangClick() {
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.LANGUAGES))
    }

    fun onLogoutClick() {
        mutableLogoutBtnClick.postValue(Event(Unit))
    }

    fun onManageAutopayClick() {
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.MANAGE_VELVIREN))
    }

    fun onManageCardsClick() {
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.MANAGE_CARD))
    }

    /**
     * Skips the post when the value is unchanged, for example when binding applies the loaded flag
     * back to the switch.
     */
    fun onPushSendAllowedChanged(checked: Boolean) {
        if (postBody.isClientPushAllowed != checked) {
            postBody.isClientPushAllowed = checked
            preferences.setAppNotificationEnabled(checked)
            postSettings()
        }
    }

    /**
     * Reruns init with the remembered fingerprint and notification flags. This replays the cache
     * and fetches again.
     */
    fun onSwipeToRefresh() {
        init(isFingerprintAvailable.get(), areNotificationsEnabled)
    }

    fun onUserInfoClicked() {
        // FTTB accounts are fixed, so the tap is ignored.
        if (isAccountTypeFixed.get()) return
        mutableSettingsItemClicked.postValue(Event(SettingsItemEnum.USER_SETTINGS))
    }
}
