package app.testing;

import Jd.k_2;
import Jd.n_2;

import Kd.j_2;

import java.util.Comparator;

/**
 * A custom runner that will perform sort tests.
 */
public class SortingRunner extends k_2 {

    public final k_2 delegate;
    public final Comparator<Jd.c_2> comparator;

    /**
     * @param comparator the {@code Comparator} used to sort test order
     */
    public SortingRunner(k_2 runner, Comparator<Jd.c_2> comparator) {
        super(0);
        delegate = runner;
        this.comparator = comparator;
    }

    @Override
    public n_2 h() {
        // Nothing is cached: each call queries the delegate again and sorts the result again.
        n_2 runner = delegate.h();
        new j_2(comparator).b(runner);

        return runner;
    }
}
