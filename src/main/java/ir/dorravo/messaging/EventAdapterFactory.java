package ir.dorravo.messaging;

import com.squareup.moshi.JsonAdapter;

import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Event RuntimeJsonAdapter factory.
 * Creates RuntimeJsonAdapter for each sub type of the Event object using
 * [ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory.registerSubtype(Class<? extends Event> type, String label)]
 * method. To register a new Event sub type, add it to the [EventType] enum class, and register it
 * within the method below
 */
public final class EventAdapterFactory {
    @NotNull
    public static final EventAdapterFactory INSTANCE = new EventAdapterFactory();

    private EventAdapterFactory() {}

    @NotNull
    public final JsonAdapter.Factory build() {
        // JSON written by this factory names its Event subclass in the "type" field. Each label
        // below maps to exactly one subclass, so two subclasses must never share an EventType
        // label.
        RuntimeJsonAdapterFactory factory = RuntimeJsonAdapterFactory.of(Event.class, "type");
        // Registering the event classes based on their valid types
        factory.registerSubtype(SessionStartEvent.class, EventType.SESSION_START.toString());
        factory.registerSubtype(SessionStopEvent.class, EventType.SESSION_STOP.toString());
        factory.registerSubtype(CustomEvent.class, EventType.CUSTOM.toString());
        // SystemEvent is filed under the METRIX_MESSAGE label. Keep this pairing in step with
        // SystemParcelEvent in ParcelEventAdapterFactory.
        factory.registerSubtype(SystemEvent.class, EventType.METRIX_MESSAGE.toString());
        factory.registerSubtype(Revenue.class, EventType.REVENUE.toString());
        return factory;
    }
}
