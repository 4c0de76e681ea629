/*
 * Subclass of BaseHistoryModel that carries no data, so its instances differ only by type.
 */
package my.beeline.hub.data.models.velviVia.history

class LoaderModel: BaseHistoryModel()
