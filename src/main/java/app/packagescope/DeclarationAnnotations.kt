/*
 * Wraps the given Annotations in AnnotationsByLazy and marks the result as an AnnotationContainer.
 */
package app.packagescope

import app.annotated.AnnotationsByLazy
import app.annotations.AnnotationContainer
import app.annotations.Annotations

internal class DeclarationAnnotations(
    annotations: Annotations,
    declaration: AnnotatedDeclaration,
) : AnnotationsByLazy(annotations), AnnotationContainer
