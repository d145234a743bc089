/*
 * Stand-in for the Flutter messenger: it routes method calls and stream events by channel name
 * between the app's channels and the Dart side (the start and the tests), objects as they are,
 * with no codec.
 */
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Flutter's BinaryMessenger is an interface that sends encoded ByteBuffers; this class hands
 * objects straight to the handler in the caller's thread.
 */
public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    final Map<String, Consumer<MethodCall>> dartHandlers = new HashMap<>();

    /** Dart side: calls a method of the platform channel of that name. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    /** Dart side: receives what the platform invokes on the channel of that name. */
    public void setDartHandler(String channel, Consumer<MethodCall> handler) {
        dartHandlers.put(channel, handler);
    }

    /** Dart side: starts listening on the event channel of that name. */
    public void listen(String channel, Object arguments, EventChannel.EventSink events) {
        streamHandlers.get(channel).onListen(arguments, events);
    }

    /** Dart side: stops listening on the event channel of that name. */
    public void cancel(String channel, Object arguments) {
        streamHandlers.get(channel).onCancel(arguments);
    }
}
