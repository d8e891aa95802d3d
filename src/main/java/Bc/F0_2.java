/*
 * Abstract base over an array type Array. Subclasses supply a() for the array, b(capacity) to grow
 * it, and d() for a current count. The static c calls b, filling in a default capacity when the
 * caller left it out.
 */
package Bc;

@ob.a0_2
public abstract class F0_2<Array> {
    public F0_2() {
    }

    public F0_2(int marker) {
    }

    public abstract Array a();

    public abstract void b(int capacity);

    public abstract int d();

    public static void c(F0_2 arrayBuilder, int capacity, int defaults, Object marker) {
        // A non-null marker stands for a super call, which this helper rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // Bit 0 of defaults means no capacity was passed, so d() + 1 is used: with d() = 4, b(5)
        // is called.
        if ((defaults & 1) != 0) {
            capacity = arrayBuilder.d() + 1;
        }
        arrayBuilder.b(capacity);
    }
}
