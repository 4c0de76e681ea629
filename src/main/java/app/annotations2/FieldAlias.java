/*
 * Runtime-retained, documented annotation for fields or methods: value gives the required name,
 * alternate gives optional extra names and is empty when omitted.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAlias {
    String[] alternate() default {};

    String value();
}
