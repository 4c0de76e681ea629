package my.beeline.hub.data.games.data

class GamePriceInfo(
    value: Int?,
    text: String?,
    period: GameChargePeriod?
)
