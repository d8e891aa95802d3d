/*
 * Declares an annotation for types that is kept at runtime and marked with xc.h_2, with pb markers
 * allowing only class targets and runtime retention.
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

import xc.h_2;

@Retention(RetentionPolicy.RUNTIME)
@h_2
@Target(ElementType.TYPE)
@f_2(allowedTargets = {b_2.CLASS})
@e_2(a_2.RUNTIME)
public @interface o0_2 {
}
