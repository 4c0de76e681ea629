/*
 * Holds the current profile in state flows, restores it from storage at construction and writes
 * changes back. init parses the stored JSON on a GlobalScope coroutine and passes the result to
 * updateProfile. saveProfile writes or clears storage, calls updateProfile, then tells the
 * observer whether a profile was loaded or cleared. profileFlow stays null until a profile is
 * restored or set.
 */
package app.domain.settings

import android.util.Log
import app.domain.api.PlaylistObserver
import app.model2.Language2
import app.model2.Profile
import app.model2.StoredProfile
import app.module.toChatMessage
import attributes.ProfileAttribute
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kz.brivarix.hitter_domain.entities.ProfileEntity
import storage.ProfileRepository

class ProfileManager(
    private val profileRepository: ProfileRepository,
    private val profileDataStore: PlaylistObserver,
) {
    private val _profileFlow = MutableStateFlow<Profile?>(null)
    val profileFlow: MutableStateFlow<Profile?> = _profileFlow
    private val _visibleFlow = MutableStateFlow<Boolean?>(null)
    val visibleFlow: MutableStateFlow<Boolean?> = _visibleFlow
    private val _subscriptionState = MutableStateFlow<Language2?>(null)

    init {
        GlobalScope.launch {
            try {
                // A missing stored entity leaves every flow at null; parse or mapping errors are
                // caught and logged, not rethrown.
                profileRepository.load()?.let { entity ->
                    val savedProfile = Gson().fromJson(entity.payload, StoredProfile::class.java)
                    val profile2 = savedProfile.toChatMessage()
                    updateProfile(profile2)
                }
            } catch (t: Exception) {
                t.printStackTrace()
                Log.d("debug", "ProfileManager.init(): error = ${t}")
            }
        }
    }

    /**
     * False both while visibility is still unknown (null) and when it is false.
     */
    fun isVisible(): Boolean = _visibleFlow.value == true

    fun updateProfile(profile: Profile?) {
        _profileFlow.value = profile
        // A null profile clears profileFlow but leaves visibility and language as they were.
        profile?.let {
            // Visibility comes only from the first non-null profile; e.g. a profile with premium
            // false that follows one with true leaves it true.
            _visibleFlow.compareAndSet(null, it.premium)
            _subscriptionState.value = it.language
        }
    }

    suspend fun saveProfile(profile: Profile?) {
        if (profile != null) {
            val savedProfile = StoredProfile(
                profile.msisdn,
                profile.language.iso,
                profile.premium,
                profile.subscribed,
                profile.market,
                profile.marketName,
                profile.subscriptionPrice,
                profile.subscriptionStarted,
                profile.subscriptionEnded,
                profile.nextWriteOff,
                profile.soc,
                profile.trialAvailable,
                profile.trial,
                profile.hasSubscriptionConflict,
                profile.uuid,
            )
            val payload = Gson().toJson(savedProfile)
            // Every save uses id 1, so only one stored profile row is addressed.
            val entity = ProfileEntity(payload = payload, id = 1)
            profileRepository.save(entity)
        } else {
            profileRepository.clear()
        }
        // The flows are updated only after the storage call returns; an exception from the
        // repository skips both this and the observer call.
        updateProfile(profile)

        if (profile == null) {
            profileDataStore.onPlaylistCleared()
        } else {
            profile.language.iso
            val attributes = listOf(ProfileAttribute.Default())
            // The observer receives the profile uuid and a single default attribute.
            profileDataStore.onPlaylistLoaded(profile.uuid, attributes)
        }
    }
}
