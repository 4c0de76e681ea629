/*
 * Empty open supertype shared by the category, history item and loader models.
 */
package my.beeline.hub.data.models.velviVia.history

open class BaseHistoryModel
