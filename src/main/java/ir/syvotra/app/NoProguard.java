package ir.syvotra.app;

/** Marks SDK classes whose names must stay as they are. */
public interface NoProguard {
}
