/*
 * Implements FlutterPlugin with an empty onAttachedToEngine. Attaching it to an engine registers
 * no channels, handlers or views.
 */
package com.fentetix.gd.plugins.alipayshare;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * The app's share plugin, attached to the engine at start. It opens no channel of its own.
 */
public class FlutterApopenPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
    }
}
