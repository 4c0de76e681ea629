package text

import app.annotations.MarkerAnnotation

/**
 * String-based annotation data class.
 */
@MarkerAnnotation
public data class StringAnnotation(val value: String) : AnnotatedText.Annotation
