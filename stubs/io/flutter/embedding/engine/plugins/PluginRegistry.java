/* Stand-in for the Flutter engine's plugin registry: add attaches a plugin to the engine once. */
package io.flutter.embedding.engine.plugins;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Flutter's PluginRegistry is an interface; this stub is a class.
 */
public class PluginRegistry {
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();

    public void add(FlutterPlugin plugin) {
        if (plugins.putIfAbsent(plugin.getClass(), plugin) == null) {
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding());
        }
    }

    public boolean has(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.containsKey(pluginClass);
    }
}
