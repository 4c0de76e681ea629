package storage

import kz.brivarix.hitter_domain.entities.ProfileEntity

/**
 * Store of the user's saved profile, as the local profile use cases of
 * `kz.brivarix.hitter_domain.use_case.profile.local` hold it, and as `app.domain.settings.ProfileManager`
 * loads, saves and clears it: one row of `profile_table`.
 */
interface ProfileRepository {
    suspend fun load(): ProfileEntity?

    suspend fun save(entity: ProfileEntity)

    suspend fun clear()
}
