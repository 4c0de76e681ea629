package app.sport.model

/**
 * The sport rail as shown: the sport's layout, its match events, and the highlights block.
 */
data class RailModel(
    val sportLayoutInfo: SportLayoutInfo,
    val events: List<TalroVoEvent>,
    val items: RailItems,
)
