package cookies

/**
 * Gives the user-level cookie code its settings repository (the Koin graph builds it from the
 * single `CookieSettingsRepository`).
 */
class UserFacade(val repository: CookieSettingsRepository)
