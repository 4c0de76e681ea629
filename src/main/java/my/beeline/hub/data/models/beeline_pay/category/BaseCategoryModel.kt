/*
 * Empty open class; RecomendedModel extends it, so both share this supertype.
 */
package my.beeline.hub.data.models.beeline_pay.category

open class BaseCategoryModel
