/*
 * Validates the delegate's runner and returns either that runner or an error runner, and
 * CachedRunner caches whichever one results.
 */
package app.testing;

import Jd.k_2;
import Jd.n_2;

import Kd.h_2;

/** Validating runner for running a particular validation on top of {@link #delegate}. */
public class ValidatingRunner extends CachedRunner {

    public final k_2 delegate;
    public final h_2 validator;

    public ValidatingRunner(k_2 delegate, h_2 validator) {
        this.delegate = delegate;
        this.validator = validator;
    }

    @Override
    public n_2 createRunner() {
        n_2 parentRunner = delegate.h();
        try {
            validator.b(parentRunner);
        } catch (Kd.d_2 e) {
            // A validation failure becomes a runner built from the validator's class and the
            // exception, instead of being thrown.
            return new Dd.b_2(validator.getClass(), e);
        }
        return parentRunner;
    }
}
