package app.testing;

import Jd.n_2;

import Nd.j_2;

import zd.h_2;

/**
 * A cached runner for the tests of a single class.
 */
public class TestClassRunner extends CachedRunner {

    /**
     * The test class for which tests need to be run. Along with {@link #includeClass},
     * this decides if the test from the {@link #testClass} will be included in the returned
     * runner.
     */
    public final Class<?> testClass;

    /**
     * Decides if tests from {@link #testClass} need to be included in the aggregate runner.
     */
    public final boolean includeClass;

    /**
     * A builder for running tests from the test class.
     */
    public class FilteredBuilder extends zd.a_2 {
        @Override
        public j_2 m() {
            return new FilteringRunner();
        }
    }

    /**
     * Builder that skips {@link #testClass} unless {@link #includeClass} is set.
     **/
    public class FilteringRunner extends h_2 {
        public FilteringRunner() {
            super(0);
        }

        @Override
        public n_2 d(Class<?> klass) throws Throwable {
            // Returning null skips the class. The comparison is by identity, so only this exact
            // class is excluded, not its subclasses.
            if (klass == testClass && !includeClass) {
                return null;
            }

            return super.d(klass);
        }
    }

    @Override
    public n_2 createRunner() {
        // Called through CachedRunner.h, which caches the result, so a new builder normally runs
        // once per instance.
        return new FilteredBuilder().h(testClass);
    }

    public TestClassRunner(Class<?> testClass) {
        // By default the test class's own tests are included.
        this(testClass, true);
    }

    /**
     * @param includeClass Whether to include the tests from the {@code testClass} in the
     *                     aggregate runner.
     */
    public TestClassRunner(Class<?> testClass, boolean includeClass) {
        this.testClass = testClass;
        this.includeClass = includeClass;
    }
}
