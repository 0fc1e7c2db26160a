package com.wy.zhikao

import app.garvetro.GarveTroPlugin
import app.mipush.MiPushPlugin
import app.plugin.InvokeHost
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import push.bridge.OppoPushPlugin

/**
 * The app's one activity, hosting Flutter. The engine is attached to it before this runs, so the
 * plugins added here see the activity at once.
 */
class MainActivity : FlutterActivity() {
    /** The "FlutterInvoke" channel: Dart's messages in, invokeFlutterCallback out. */
    lateinit var invokeHost: InvokeHost

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The app's plugins, one line each, as Flutter's generated registrant adds them:
        // flutterEngine.plugins.add(SomePlugin())
        flutterEngine.plugins.add(MiPushPlugin())
        flutterEngine.plugins.add(GarveTroPlugin())
        flutterEngine.plugins.add(OppoPushPlugin())

        // The app's own channels, on flutterEngine.dartExecutor.binaryMessenger.
        invokeHost = InvokeHost(flutterEngine.dartExecutor.binaryMessenger)
    }
}
