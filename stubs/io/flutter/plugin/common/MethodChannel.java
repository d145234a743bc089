/* Stand-in for the Flutter method channel, routed through the stand-in BinaryMessenger. */
package io.flutter.plugin.common;

import java.util.function.Consumer;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.methodHandlers.put(name, handler);
    }

    /** Sends a call to the Dart side; with no Dart handler on the channel it is dropped. */
    public void invokeMethod(String method, Object arguments) {
        // The Dart handler runs at once in the caller's thread, where Flutter posts the message to
        // the Dart isolate.
        Consumer<MethodCall> handler = messenger.dartHandlers.get(name);
        if (handler != null) {
            handler.accept(new MethodCall(method, arguments));
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
