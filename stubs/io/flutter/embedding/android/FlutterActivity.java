/*
 * Stand-in for the Flutter embedding's FlutterActivity (the Flutter engine is a host program, not
 * rebuilt here): onCreate creates the engine and hands it to configureFlutterEngine.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /**
     * Empty in this stub; Flutter's own FlutterActivity registers the generated plugins here.
     */
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }
}
