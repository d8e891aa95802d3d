/*
 * Lazily creates a shared WeakSingleton held only through a weak reference, so once no caller
 * keeps it the garbage collector may clear it and the next getInstance builds a fresh one.
 */
package ir.syvotra.app;

import java.lang.ref.WeakReference;

public final class WeakSingleton {
    public static WeakReference<WeakSingleton> instanceRef = null;

    public WeakSingleton() {}

    public WeakSingleton(int i) {}

    public static WeakSingleton getInstance() {
        WeakSingleton instance = instanceRef == null ? null : instanceRef.get();
        if (instance == null) {
            synchronized (WeakSingleton.class) {
                // Read again under the class lock so two threads racing past the first check
                // create only one instance.
                instance = instanceRef == null ? null : instanceRef.get();
                if (instance == null) {
                    instance = new WeakSingleton(0);
                    instanceRef = new WeakReference<>(instance);
                }
            }
        }
        return instance;
    }
}
