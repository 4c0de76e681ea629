package attributes

/**
 * An attribute of the user's profile that `app.domain.settings.ProfileManager` hands to the
 * profile listeners together with the profile's uuid once a profile is saved.
 */
sealed class ProfileAttribute {
    class Default : ProfileAttribute()
}
