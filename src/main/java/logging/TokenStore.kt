package logging

/**
 * The session's token store as the header interceptors (`app.network.interceptors.HeadersInterceptor`,
 * `AuthHeadersInterceptor`) take it. They read nothing from it (the token comes from `Preferences`),
 * so it declares no members.
 */
interface TokenStore
