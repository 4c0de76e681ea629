/*
 * These helpers read a possibly null ScreensDto through safe calls. They cover its first page's
 * URL and type, whether any field is set, and conversion of its non-page fields into a
 * MessageScreen.
 */
package my.beeline.selfservice

import my.beeline.hub.data.models.selfservice.MessageScreen

/**
 * Work with self service screens
 */

public fun ScreensDto.firstPageUrl(): String = pages?.firstOrNull()?.url ?: ""

/**
 * && binds tighter than ||, so pages == null only gates the title check. For example, pages set
 * with a non-null message still returns true.
 */
public fun ScreensDto?.hasAnyContent(): Boolean = this?.pages == null && this?.title != null ||
    this?.message != null ||
    this?.icon != null ||
    this?.actions != null ||
    this?.identificationResult != null ||
    this?.success != null ||
    this?.showMsgScreen != null

/**
 * A null receiver or no pages makes the left side null, which never equals "REQUEST".
 */
public fun ScreensDto?.isRequestPage(): Boolean = this?.pages?.firstOrNull()?.pageType == "REQUEST"

public fun ScreensDto?.toMessageScreen(): MessageScreen {
  return MessageScreen(
      this?.icon,
      this?.title,
      this?.message,
      this?.actions,
      this?.identificationResult,
      this?.success,
      this?.showMsgScreen
  )
}
