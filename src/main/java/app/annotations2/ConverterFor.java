/*
 * Runtime-visible annotation for types or fields that names a class through value; nullSafe is
 * true when omitted.
 */
package app.annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ConverterFor {
    Class<?> value();
    boolean nullSafe() default true;
}
