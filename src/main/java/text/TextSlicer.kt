package text

/**
 * Held by DateParser as its `substring` field; DateParser cuts its dates with String.substring.
 */
class TextSlicer
