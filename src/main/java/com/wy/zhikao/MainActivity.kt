/*
 * Sets up the Flutter engine for the activity. configureFlutterEngine adds five plugins, then
 * opens two channels of its own on the engine's binary messenger. The first is InvokeHost, which
 * also becomes the host that InvokeHost.play uses. The second is a privacy method channel,
 * answered by a ChannelDispatcher that holds this activity.
 */
package com.wy.zhikao

import app.garvetro.GarveTroPlugin
import app.bridge3.ChannelDispatcher
import app.mipush.MiPushPlugin
import app.plugin.InvokeHost
import app.plugin2.LegacyPayPlugin
import app.state.VivoPushPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import push.bridge.OppoPushPlugin

/**
 * The app's one activity, hosting Flutter. The engine is attached to it before this runs, so the
 * plugins added here see the activity at once.
 */
class MainActivity : FlutterActivity() {
    /** The "FlutterInvoke" channel: Dart's messages in, invokeFlutterCallback out. */
    lateinit var invokeHost: InvokeHost

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The app's plugins, one line each, as Flutter's generated registrant adds them.
        flutterEngine.plugins.add(MiPushPlugin())
        // Adding LegacyPayPlugin calls its onAttachedToEngine, which registers the pay channel and
        // the one-click login channel.
        flutterEngine.plugins.add(LegacyPayPlugin())
        flutterEngine.plugins.add(GarveTroPlugin())
        flutterEngine.plugins.add(OppoPushPlugin())
        flutterEngine.plugins.add(VivoPushPlugin())

        // The app's own channels, on flutterEngine.dartExecutor.binaryMessenger.
        invokeHost = InvokeHost(flutterEngine.dartExecutor.binaryMessenger)
        // The privacy flag (setPrivacyAgreed / isPrivacyAgreed) that WeChat login and pay require.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "zhikao/privacy").setMethodCallHandler(ChannelDispatcher(15, this))
    }
}
