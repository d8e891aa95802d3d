/*
 * Declares a member-less annotation that may only be placed on other annotation types.
 */
package app.mivenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ob.c0_2;
import ob.g0_2;

import pb.f_2;

/**
 * It is retained in class files but cannot be read through runtime reflection.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@pb.c_2
@pb.e_2(pb.a_2.BINARY)
@f_2(allowedTargets = pb.b_2.ANNOTATION_CLASS)
@c0_2
@g0_2(version = "1.8")
public @interface NestedAnnotationMarker {
}
