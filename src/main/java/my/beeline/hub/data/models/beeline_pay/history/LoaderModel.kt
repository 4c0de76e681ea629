/*
 * Empty subtype of BaseHistoryModel with no state, told apart from other entries only by its type.
 */
package my.beeline.hub.data.models.beeline_pay.history

class LoaderModel() : BaseHistoryModel()
