/*
 * Wraps the long in G0_2, invokes block, returns its result.
 */
package value.boxing;

import Mb.l_2;

import ob.G0_2;

public final class LongBoxer {

	public static Object boxAndInvoke(long value, l_2 block) {
		return block.invoke(new G0_2(value));
	}
}
