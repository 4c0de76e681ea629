/*
 * Repository that passes settings updates and profile saves straight to ProfileDataSource. Fetched
 * profiles go through u_2.t0 before they are returned.
 */
package profile

import datasource.ProfileDataSource
import app.collections3.u_2
import kz.brivarix.hitter_domain.entities.ProfileEntity
import repository.ProfileRepository

class ProfileRepositoryImpl(
    private val dataSource: ProfileDataSource,
) : ProfileRepository {

    override suspend fun updateSettings() {
        dataSource.updateSettings()
    }

    /**
     * The return type is inferred from u_2.t0.
     */
    override suspend fun getProfiles() = u_2.t0(dataSource.getProfiles())

    override suspend fun saveProfile(
        profile: ProfileEntity,
    ) {
        dataSource.saveProfile(profile)
    }
}
