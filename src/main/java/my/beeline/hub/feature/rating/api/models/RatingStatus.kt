package my.beeline.hub.feature.rating.api.models

enum class RatingStatus {
    NEGATIVE,
    POSITIVE,
    UNDEFINED;

    companion object {
        private const val MINIMUM_RATING = 1
        private const val MAXIMUM_RATING = 5

        /**
         * Возвращает соответствующий поток действий:
         * [POSITIVE] при [value] = true, иначе [NEGATIVE]
         */
        fun getFlowType(value: Boolean): RatingStatus {
            return if (value) POSITIVE else NEGATIVE
        }

        /**
         * Возвращает соответствующую [StarsRating] к потоку
         */
        fun getAssessment(isPositive: Boolean): StarsRating {
            return if (isPositive) StarsRating(selectedRating = MAXIMUM_RATING)
            else StarsRating(selectedRating = MINIMUM_RATING)
        }
    }
}
