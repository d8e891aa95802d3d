/*
 * Checker Framework qualifier below NonNullMarker; its empty @Target means it cannot be written on
 * any declaration or type in source, and @InvisibleQualifier hides it from checker messages.
 */
package app.annotations2;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({NonNullMarker.class})
@InvisibleQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Label {
	String value() default "";
}
