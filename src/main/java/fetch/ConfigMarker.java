/*
 * Empty marker interface whose only content is the s4.V_2 annotation.
 */
package fetch;

import s4.V_2;

@V_2
public interface ConfigMarker {
}
