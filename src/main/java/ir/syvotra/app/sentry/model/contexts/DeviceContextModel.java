/*
 * Describes the device at the time of an event through identity strings, screen and battery
 * numbers, status flags and memory sizes, each written by Gson under the key on its field. It is
 * built through the nested Builder, but three memory-related fields also have public setters, so
 * those can change on an existing instance while the rest stay fixed once built. The primitive
 * fields are never null, so any that were not set are still written, as 0 or false.
 */
package ir.syvotra.app.sentry.model.contexts;

import com.google.gson.annotations.SerializedName;

public class DeviceContextModel {

    @SerializedName("name")
    private String name;

    @SerializedName("model")
    private String model;

    @SerializedName("model_id")
    private String modelId;

    /**
     * A float, so a battery level that was never set is sent as 0.0, and no range is enforced on
     * the value here.
     */
    @SerializedName("battery_level")
    private float batteryLevel;

    @SerializedName("orientation")
    private String orientation;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("brand")
    private String brand;

    @SerializedName("screen_density")
    private float screenDensity;

    @SerializedName("screen_dpi")
    private int screenDpi;

    /**
     * These four flags are written as false whenever their values were not given.
     */
    @SerializedName("online")
    private boolean online;

    @SerializedName("charging")
    private boolean charging;

    @SerializedName("low_memory")
    private boolean lowMemory;

    @SerializedName("simulator")
    private boolean simulator;

    /**
     * Both sizes are longs copied as given, with no unit conversion. Nothing here checks that the
     * free amount stays at or below the total.
     */
    @SerializedName("memory_size")
    private long memorySize;

    @SerializedName("free_memory")
    private long freeMemory;

    @SerializedName("timezone")
    private String timezone;

    private DeviceContextModel(Builder builder) {
        name = builder.name;
        model = builder.model;
        modelId = builder.modelId;
        batteryLevel = builder.batteryLevel;
        orientation = builder.orientation;
        manufacturer = builder.manufacturer;
        brand = builder.brand;
        screenDensity = builder.screenDensity;
        screenDpi = builder.screenDpi;
        online = builder.online;
        charging = builder.charging;
        lowMemory = builder.lowMemory;
        simulator = builder.simulator;
        memorySize = builder.memorySize;
        freeMemory = builder.freeMemory;
        timezone = builder.timezone;
    }

    /**
     * This is one of three setters that change a built instance in place, so any payload already
     * holding this object sees the new value when it is serialized.
     */
    public void setFreeMemory(long freeMemory) {
        this.freeMemory = freeMemory;
    }

    public void setLowMemory(boolean lowMemory) {
        this.lowMemory = lowMemory;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }

    /**
     * The builder has no setter for lowMemory, memorySize or freeMemory, so build always leaves
     * them at false or 0. Only the instance setters above can give them real values.
     */
    public static class Builder {

        private String name;
        private String model;
        private String modelId;
        private float batteryLevel;
        private String orientation;
        private String manufacturer;
        private String brand;
        private float screenDensity;
        private int screenDpi;
        private boolean online;
        private boolean charging;
        private boolean lowMemory;
        private boolean simulator;
        private long memorySize;
        private long freeMemory;
        private String timezone;

        public DeviceContextModel build() {
            return new DeviceContextModel(this);
        }

        public Builder setBatteryLevel(float batteryLevel) {
            this.batteryLevel = batteryLevel;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setCharging(boolean charging) {
            this.charging = charging;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setModelId(String modelId) {
            this.modelId = modelId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setOnline(boolean online) {
            this.online = online;
            return this;
        }

        public Builder setOrientation(String orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setScreenDensity(float screenDensity) {
            this.screenDensity = screenDensity;
            return this;
        }

        public Builder setScreenDpi(int screenDpi) {
            this.screenDpi = screenDpi;
            return this;
        }

        public Builder setSimulator(boolean simulator) {
            this.simulator = simulator;
            return this;
        }

        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }
    }
}
