/*
 * Three possible results of a permission check, including when a rationale should be shown.
 */
package permission

enum class PermissionStatus {
    NOT_GRANTED,
    GRANTED,
    SHOW_PERMISSION_RATIONALE,
}
