// Plain stand-in for Google Analytics' HitBuilders: builds the event's fields as a map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        /**
         * Fields are stored under plain names, not the library's own hit parameter keys.
         */
        private final Map<String, String> fields = new HashMap<String, String>();

        public EventBuilder setCategory(String category) { fields.put("category", category); return this; }
        public EventBuilder setAction(String action) { fields.put("action", action); return this; }
        public EventBuilder setLabel(String label) { fields.put("label", label); return this; }
        public Map<String, String> build() { return new HashMap<String, String>(fields); }
    }
}
