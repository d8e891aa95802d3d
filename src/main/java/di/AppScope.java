/*
 * Scope annotation kept at runtime; it declares no members of its own.
 */
package di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@pb.e_2(pb.a_2.RUNTIME)
public @interface AppScope {
}
