/*
 * Stand-in for the Flutter engine: it holds the messenger that joins the app's channels to the
 * Dart side, and the plugins attached to it.
 */
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

/**
 * Built with no Context, unlike Flutter's, whose constructors all take one.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins = new PluginRegistry();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }
}
