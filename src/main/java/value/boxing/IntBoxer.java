/*
 * Wraps the int in C0_2, invokes block, returns its result.
 */
package value.boxing;

import Mb.l_2;

import ob.C0_2;

public final class IntBoxer {

	public static Object boxAndInvoke(int value, l_2 block) {
		return block.invoke(new C0_2(value));
	}
}
