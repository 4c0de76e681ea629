/*
 * Holds one optional new name, which is null unless one is given.
 */
package my.beeline.hub.data.models.velviVia.favorites

data class FavoriteServiceRenameRequest(val newName: String? = null)
