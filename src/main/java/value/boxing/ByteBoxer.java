/*
 * Wraps the byte in y0_2, invokes block, returns its result.
 */
package value.boxing;

import Mb.l_2;

import ob.y0_2;

public final class ByteBoxer {

	public static Object boxAndInvoke(byte value, l_2 block) {
		return block.invoke(new y0_2(value));
	}
}
