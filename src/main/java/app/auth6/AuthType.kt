/*
 * Lists the four authorization categories that a deeplink handler declares.
 */
package app.auth6

enum class AuthType { AUTH, NON_AUTH, EXCLUDED, ANY_AUTH }
