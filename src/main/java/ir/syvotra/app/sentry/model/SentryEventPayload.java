/*
 * Holds one event record as private fields that Gson writes to JSON under the snake_case keys
 * given by each SerializedName annotation, so the JSON shape comes from those annotations and not
 * from the Java field names. Instances are made only through the nested Builder. Callers set any
 * subset of values in any order and then call build, which copies every builder field into a new
 * payload through the private constructor. The payload has no setters or getters, so once built
 * its fields are only read by reflection, as Gson does when serializing. Nested parts such as
 * tags, contexts and breadcrumbs are built by their own builders and passed in whole.
 */
package ir.syvotra.app.sentry.model;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.sentry.model.breadcrumb.BreadcrumbInterface;
import ir.syvotra.app.sentry.model.contexts.ContextsInterface;
import ir.syvotra.app.sentry.model.exception.ExceptionInterface;
import ir.syvotra.app.sentry.model.message.MessageInterface;
import ir.syvotra.app.sentry.model.sdk.SDKInterface;
import ir.syvotra.app.sentry.model.user.UserInterface;

import java.util.List;

public class SentryEventPayload {

    /**
     * Every field here is a String or an object reference, so any value the builder never set
     * stays null, and under Gson's default settings null fields are left out of the JSON rather
     * than written as null.
     */
    @SerializedName("event_id")
    private String eventId;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("platform")
    private String platform;

    @SerializedName("level")
    private String level;

    @SerializedName("logger")
    private String logger;

    @SerializedName("transaction")
    private String transaction;

    @SerializedName("server_name")
    private String serverName;

    @SerializedName("release")
    private String release;

    @SerializedName("dist")
    private String dist;

    @SerializedName("tags")
    private TagsModel tags;

    @SerializedName("environment")
    private String environment;

    @SerializedName("modules")
    private List<ModuleModel> modules;

    @SerializedName("extra")
    private ExtraModel extra;

    @SerializedName("fingerprint")
    private List<String> fingerprint;

    @SerializedName("exception")
    private ExceptionInterface exception;

    @SerializedName("message")
    private MessageInterface message;

    @SerializedName("breadcrumbs")
    private BreadcrumbInterface breadcrumbs;

    @SerializedName("user")
    private UserInterface user;

    @SerializedName("contexts")
    private ContextsInterface contexts;

    @SerializedName("sdk")
    private SDKInterface sdk;

    /**
     * A new field must be declared on the payload, declared in the Builder and assigned in this
     * constructor; if any of the three is missing, its value never reaches the JSON.
     */
    private SentryEventPayload(Builder builder) {
        eventId = builder.eventId;
        timestamp = builder.timestamp;
        platform = builder.platform;
        level = builder.level;
        logger = builder.logger;
        transaction = builder.transaction;
        serverName = builder.serverName;
        release = builder.release;
        dist = builder.dist;
        tags = builder.tags;
        environment = builder.environment;
        modules = builder.modules;
        extra = builder.extra;
        // Lists and nested objects are handed over by reference, not copied, so a caller that
        // keeps changing a list passed to setModules or setFingerprint changes what this payload
        // will serialize.
        fingerprint = builder.fingerprint;
        exception = builder.exception;
        message = builder.message;
        breadcrumbs = builder.breadcrumbs;
        user = builder.user;
        contexts = builder.contexts;
        sdk = builder.sdk;
    }

    /**
     * The builder mirrors the payload fields one to one, and each setter returns this so calls can
     * be chained. Calling a setter twice keeps only the last value.
     */
    public static class Builder {

        private String eventId;
        private String timestamp;
        private String platform;
        private String level;
        private String logger;
        private String transaction;
        private String serverName;
        private String release;
        private String dist;
        private TagsModel tags;
        private String environment;
        private List<ModuleModel> modules;
        private ExtraModel extra;
        private List<String> fingerprint;
        private ExceptionInterface exception;
        private MessageInterface message;
        private BreadcrumbInterface breadcrumbs;
        private UserInterface user;
        private ContextsInterface contexts;
        private SDKInterface sdk;

        /**
         * Each call makes a new payload from the builder's current values, so one builder can
         * yield several payloads, and those payloads share any list or nested object that was set
         * once.
         */
        public SentryEventPayload build() {
            return new SentryEventPayload(this);
        }

        public Builder setBreadcrumbs(BreadcrumbInterface breadcrumbs) {
            this.breadcrumbs = breadcrumbs;
            return this;
        }

        public Builder setContexts(ContextsInterface contexts) {
            this.contexts = contexts;
            return this;
        }

        public Builder setDist(String dist) {
            this.dist = dist;
            return this;
        }

        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        /**
         * The setter is named setEventID while the field is eventId, and its value fills the
         * event_id key.
         */
        public Builder setEventID(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setException(ExceptionInterface exception) {
            this.exception = exception;
            return this;
        }

        public Builder setExtra(ExtraModel extra) {
            this.extra = extra;
            return this;
        }

        public Builder setFingerprint(List<String> fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        public Builder setLevel(String level) {
            this.level = level;
            return this;
        }

        public Builder setLogger(String logger) {
            this.logger = logger;
            return this;
        }

        public Builder setMessage(MessageInterface message) {
            this.message = message;
            return this;
        }

        public Builder setModules(List<ModuleModel> modules) {
            this.modules = modules;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setRelease(String release) {
            this.release = release;
            return this;
        }

        public Builder setSdk(SDKInterface sdk) {
            this.sdk = sdk;
            return this;
        }

        public Builder setServerName(String serverName) {
            this.serverName = serverName;
            return this;
        }

        public Builder setTags(TagsModel tags) {
            this.tags = tags;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setTransaction(String transaction) {
            this.transaction = transaction;
            return this;
        }

        public Builder setUser(UserInterface user) {
            this.user = user;
            return this;
        }
    }
}
