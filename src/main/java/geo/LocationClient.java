/*
 * An interface whose one method ends position updates. LocationMethodHandler keeps a set of them.
 */
package geo;

public interface LocationClient {
    void stopPositionUpdates();
}
