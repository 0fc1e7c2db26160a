package com.wy.zhikao

import app.mipush.MiPushPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * The app's one activity, hosting Flutter. The engine is attached to it before this runs, so the
 * plugins added here see the activity at once.
 */
class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The app's plugins, one line each, as Flutter's generated registrant adds them:
        // flutterEngine.plugins.add(SomePlugin())
        flutterEngine.plugins.add(MiPushPlugin())

        // The app's own channels, on flutterEngine.dartExecutor.binaryMessenger.
    }
}
