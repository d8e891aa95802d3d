/*
 * Empty final class, marked hidden, whose message says generated code inserts it.
 */
package Bc;

@ob.k_2(level = ob.m_2.HIDDEN, message = "Inserted into generated code and should not be used directly")
public final class N0_2 {
}
