package ads.config;

/**
 * Holds no state, so any instance is interchangeable with any other.
 */
public final class EmptyConfig {
}
