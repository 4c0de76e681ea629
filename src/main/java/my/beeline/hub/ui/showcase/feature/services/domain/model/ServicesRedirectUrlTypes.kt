/*
 * Maps redirect kinds to string ids; DEEPLINK uses the id NATIVE.
 */
package my.beeline.hub.ui.showcase.feature.services.domain.model

enum class ServicesRedirectUrlTypes(val id: String) {
  DEEPLINK("NATIVE"),
  WEBVIEW("WEBVIEW"),
  BROWSER("BROWSER")
}
