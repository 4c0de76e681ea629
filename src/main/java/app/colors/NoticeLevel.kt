/*
 * Two notice levels, warning and info, used as notification icons.
 */
package app.colors

enum class NoticeLevel { Warning, Info }
