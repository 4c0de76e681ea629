/*
 * Adapts a java.lang.annotation.Annotation into an ElementSource by keeping it in a public final
 * field.
 */
package app.di19;

import app.source.ElementSource;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements ElementSource {
   public final Annotation annotation;

   public AnnotationWrapper(Annotation annotation) {
      this.annotation = annotation;
   }
}
