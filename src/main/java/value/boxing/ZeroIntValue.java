/*
 * A DiscoveryAdapter always constructed with the fixed argument zero.
 */
package value.boxing;

public final class ZeroIntValue extends DiscoveryAdapter {

    public ZeroIntValue() {
        super(0);
    }
}
