// Stand-in for frag-nav's transaction options (frag-nav is not served on Maven Central): whether a transaction may lose state.
package com.ncapdevi.fragnav;

public final class FragNavTransactionOptions {
    final boolean allowStateLoss;

    private FragNavTransactionOptions(boolean allowStateLoss) {
        this.allowStateLoss = allowStateLoss;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean allowStateLoss;

        public Builder allowStateLoss(boolean allow) {
            allowStateLoss = allow;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(allowStateLoss);
        }
    }
}
