/* Stand-in for the Flutter embedding's plugin interface. */
package io.flutter.embedding.engine.plugins;

public interface FlutterPlugin {
    /**
     * Flutter's FlutterPlugin also requires onDetachedFromEngine.
     */
    void onAttachedToEngine(FlutterPluginBinding binding);

    /** What the engine hands a plugin when it attaches it. */
    final class FlutterPluginBinding {
    }
}
