package app.media

/**
 * Тип медиа - радио или музыка.
 */
enum class MediaType {
    /** Радио трансляция */
    RADIO,
    /** Музыкальный трек */
    MUSIC
}
