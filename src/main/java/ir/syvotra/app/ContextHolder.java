/*
 * Mutable holder for a Context; the public field can be reassigned after construction.
 */
package ir.syvotra.app;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stores instance of {@link Context}
 */
public final class ContextHolder {

    public Context context;

    public ContextHolder(@NonNull final Context context) {
        this.context = context;
    }
}
