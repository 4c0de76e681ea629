package storage

/**
 * Store of the user's saved profile, as the local profile use cases of
 * `kz.brivarix.hitter_domain.use_case.profile.local` hold it. Written for them: they keep the
 * reference and call none of its members.
 */
interface ProfileRepository
