package ir.dorravo.messaging;

import com.squareup.moshi.JsonAdapter;

import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Event RuntimeJsonAdapter factory for ParcelEvents. Creates RuntimeJsonAdapter for each sub
 * type of ParcelEvent object using
 * [ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory.registerSubtype(Class<? extends ParcelEvent> type, String label)]
 * method. To register a new ParcelEvent sub type, add it to the [EventType] enum class, and register
 * it within the method below
 */
public final class ParcelEventAdapterFactory {
    @NotNull
    public static final ParcelEventAdapterFactory INSTANCE = new ParcelEventAdapterFactory();

    private ParcelEventAdapterFactory() {}

    @NotNull
    public final JsonAdapter.Factory build() {
        // Uses the same "type" field and the same EventType labels as EventAdapterFactory. A new
        // EventType needs a registration in both factories, or the two will not carry the same
        // label set.
        RuntimeJsonAdapterFactory factory = RuntimeJsonAdapterFactory.of(ParcelEvent.class, "type");
        // Registering the event classes based on their valid types
        factory.registerSubtype(SessionStartParcelEvent.class, EventType.SESSION_START.toString());
        factory.registerSubtype(SessionStopParcelEvent.class, EventType.SESSION_STOP.toString());
        factory.registerSubtype(CustomParcelEvent.class, EventType.CUSTOM.toString());
        // SystemParcelEvent takes the METRIX_MESSAGE label, matching SystemEvent in
        // EventAdapterFactory.
        factory.registerSubtype(SystemParcelEvent.class, EventType.METRIX_MESSAGE.toString());
        factory.registerSubtype(ParcelRevenue.class, EventType.REVENUE.toString());
        return factory;
    }
}
