/*
 * A promotion banner and its promotional text, held as one value.
 */
package my.beeline.hub.briretec.models

data class AggregationData(val banner: PromotionBanner, val textPromotion: String)
