/*
 * Provides a lazily created shared validator that checks a map of extra parameters against size
 * limits.
 */
package ir.syvotra.app;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdParamValidator {

    /**
     * Held weakly, so the shared instance can be collected when unused, and getInstance then
     * builds a new one.
     */
    public static WeakReference instance = null;

    public AdParamValidator() {
    }

    public AdParamValidator(int i) {
    }

    public static AdParamValidator getInstance() {
        AdParamValidator val = null;
        if (instance != null)
            val = (AdParamValidator) instance.get();
        if (val == null) {
            // The reference is read again under the class lock before a new instance is created,
            // so a thread that lost the race reuses the instance another thread just stored.
            synchronized (AdParamValidator.class) {
                val = instance == null ? null : (AdParamValidator) instance.get();
                if (val == null) {
                    val = new AdParamValidator(0);
                    instance = new WeakReference(val);
                }
            }
        }
        return val;
    }

    /**
     * A null map counts as valid. Otherwise the map may have at most five entries, each key
     * non-null and at most 30 chars, and each value non-null and at most 142 chars. For example,
     * six short entries fail, as does one entry with a 31-char key.
     */
    public boolean isValidParams(final Map<String, String> extras) {
        if (extras != null) {
            if (extras.size() <= 5)
                for (final Map.Entry<String, String> entry : extras.entrySet()) {
                    if (entry.getKey() == null || entry.getKey().length() > 30 || entry.getValue() == null
                            || entry.getValue().length() > 142)
                        return false;
                }
            else return false;
        }
        return true;
    }
}
