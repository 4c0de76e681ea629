/*
 * Type-level marker annotation kept only in source: the compiler discards it, so neither class
 * files nor reflection can see it or its @Inherited flag.
 */
package app.service.compat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface SourceRetainedMarker {
}
