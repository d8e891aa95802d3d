package app.testing;

import Jd.k_2;
import Jd.n_2;

/**
 * A custom runner that will perform filtering on the runner.
 */
public final class FilterRunner extends k_2 {

    public final k_2 delegate;
    public final Kd.b_2 filter;

    /**
     * @param filter the filter to apply to {@code delegate} when creating a runner.
     */
    public FilterRunner(k_2 delegate, Kd.b_2 filter) {
        super(0);
        this.delegate = delegate;
        this.filter = filter;
    }

    @Override
    public n_2 h() {
        try {
            n_2 result = delegate.h();
            // The delegate's runner goes through the filter and is then returned as is.
            filter.a(result);
            return result;
        } catch (Kd.e_2 e2) {
            // A filter failure does not propagate; the returned runner carries an exception naming
            // the filter and the delegate.
            return new Dd.b_2(Kd.b_2.class,
                    new Exception(String.format(
                            "No tests found matching %s from %s",
                            filter.b(),
                            delegate.toString()
                    )));
        }
    }
}
