/*
 * Second member-less, source-only type marker with the same shape as SourceRetainedMarker; the
 * compiler discards it, so reflection never sees it.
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
public @interface SourceRetainedMarkerTwo {
}
