/*
 * Wraps the short in M0_2, invokes block, returns its result.
 */
package value.boxing;

import Mb.l_2;

import ob.M0_2;

public final class ShortBoxer {

    public static Object boxAndInvoke(short value, l_2 block) {
        return block.invoke(new M0_2(value));
    }
}
