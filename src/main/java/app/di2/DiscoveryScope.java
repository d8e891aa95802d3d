package app.di2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope annotation for DiscoveryComponent. Runtime retention keeps it visible to reflection.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Scope()
@pb.e_2(pb.a_2.RUNTIME)
public abstract @interface DiscoveryScope {
}
