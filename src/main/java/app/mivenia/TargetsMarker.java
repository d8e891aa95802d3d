/*
 * Declares a member-less annotation that can mark most kinds of declaration; it is kept in class
 * files but not exposed to runtime reflection.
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
 * Annotations on local variables are never stored in class files, so only the other targets keep
 * it after compilation.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR,
      ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE})
@pb.c_2
@pb.e_2(pb.a_2.BINARY)
@f_2(allowedTargets = {pb.b_2.CLASS, pb.b_2.ANNOTATION_CLASS, pb.b_2.PROPERTY, pb.b_2.FIELD, pb.b_2.LOCAL_VARIABLE,
      pb.b_2.VALUE_PARAMETER, pb.b_2.CONSTRUCTOR, pb.b_2.FUNCTION, pb.b_2.PROPERTY_GETTER, pb.b_2.PROPERTY_SETTER,
      pb.b_2.TYPEALIAS})
@c0_2(level = c0_2.a_2.ERROR)
@g0_2(version = "1.9")
public @interface TargetsMarker {
}
