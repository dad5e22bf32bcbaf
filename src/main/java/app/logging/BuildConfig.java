package app.logging;

/** Build constants: this is a release build, so build-time debug logging is off. */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {}
}
