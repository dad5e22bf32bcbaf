/*
 * A final class with no members; it holds no data and has no behaviour.
 */
package ads.config;

public final class EmptyModel {
}
