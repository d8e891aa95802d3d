package ir.syvotra.app.sentry.model;

import ir.syvotra.app.sentry.model.sdk.SDKInterface;

/** A module of an error report: a name and a version, as the SDK block holds them. */
public class ModuleModel extends SDKInterface {
    private ModuleModel(Builder builder) {
        super(builder);
    }
}
