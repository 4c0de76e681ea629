/*
 * Declares GetStoredProfileUseCase over a ProfileRepository, with a nested ProfileException
 * subclass that has a fixed message and no cause.
 */
package kz.brivarix.hitter_domain.use_case.profile.local

import kz.brivarix.hitter_domain.use_case.profile.exception.ProfileException
import storage.ProfileRepository

class GetStoredProfileUseCase(private val repository: ProfileRepository) {

    class CannotGetStoredProfileException : ProfileException("Cannot get stored profile exception", null)
}
