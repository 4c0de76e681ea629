/*
 * Empty open supertype that lets category headers and history items be handled as one type.
 */
package my.beeline.hub.data.models.beeline_pay.history

open class BaseHistoryModel
