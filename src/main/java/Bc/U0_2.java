/*
 * Declares an annotation for types, kept in class files but not visible at runtime, with pb
 * markers allowing only class targets and binary retention.
 */
package Bc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pb.a_2;
import pb.b_2;
import pb.e_2;
import pb.f_2;

@Retention(RetentionPolicy.CLASS)
@f_2(allowedTargets = {b_2.CLASS})
@e_2(a_2.BINARY)
@Target(ElementType.TYPE)
public @interface U0_2 {
}
