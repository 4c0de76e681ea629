/*
 * Holds one optional newName value, which is null unless given.
 */
package my.beeline.hub.data.models.beeline_pay.favorites

data class FavoriteServiceRenameRequest (val newName: String? = null)
