/*
 * Declares a List interface whose elements must be values of one enum type E, also extending
 * Nb.a_2.
 */
package Bb;

import java.util.List;

import ob.V0_2;
import ob.g0_2;
import ob.r_2;

@g0_2(version = "1.9")
@V0_2(markerClass = r_2.class)
public interface a_2<E extends Enum<E>> extends List<E>, Nb.a_2 {
}
