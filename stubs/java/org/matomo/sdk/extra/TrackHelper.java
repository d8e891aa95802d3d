// Stand-in for Matomo's TrackHelper (not served on Maven Central): builds screen, event and search hits for a Tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.HashMap;
import java.util.Map;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public Search search(String keyword) {
        return new Search(keyword);
    }

    public abstract static class BaseEvent {
        final Map<String, String> hit = new HashMap<>();

        public void with(Tracker tracker) {
            tracker.track(hit);
        }
    }

    public static class Screen extends BaseEvent {
        Screen(String path) {
            hit.put("url", path);
        }

        public Screen title(String title) {
            hit.put("action_name", title);
            return this;
        }

        public Screen campaign(String name, String keyword) {
            // These keys are not Matomo's query parameters, _rcn and _rck, for campaign name and
            // keyword.
            hit.put("campaign_name", name);
            hit.put("campaign_keyword", keyword);
            return this;
        }
    }

    public static class EventBuilder extends BaseEvent {
        EventBuilder(String category, String action) {
            hit.put("e_c", category);
            hit.put("e_a", action);
        }

        public EventBuilder name(String name) {
            hit.put("e_n", name);
            return this;
        }

        public EventBuilder value(Float value) {
            // A null value becomes the text "null"; Matomo leaves it out.
            hit.put("e_v", String.valueOf(value));
            return this;
        }
    }

    public static class Search extends BaseEvent {
        Search(String keyword) {
            hit.put("search", keyword);
        }
    }
}
