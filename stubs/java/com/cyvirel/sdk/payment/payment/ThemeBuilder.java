// Stand-in for a class of the bank payment SDK (not served): the screen's theme.
package com.cyvirel.sdk.payment.payment;

public final class ThemeBuilder {
    private int option;

    public ThemeBuilder withOption(int option) {
        this.option = option;
        return this;
    }

    public int build() {
        return androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar;
    }
}
