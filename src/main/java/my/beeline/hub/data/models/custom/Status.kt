/*
 * Names the three states that Resource's factories assign.
 */
package my.beeline.hub.data.models.custom

enum class Status { SUCCESS, ERROR, LOADING }
