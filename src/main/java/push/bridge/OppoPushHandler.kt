/*
 * Serves Flutter BasicMessageChannel calls for the Heytap push SDK, with one OppoPushHandler
 * instance per channel whose type picks the branch in onMessage. Most branches run one
 * HeytapPushManager call inside a try and reply listOf(null) on success or a three-string error
 * list on a Throwable. Others answer through a ResultCallback2 or PigeonReplyHandler built around
 * the reply. For the notification-switch calls, a second instance holding that ResultCallback2 is
 * handed to the SDK, and its onGet/onSetAppNotificationSwitch callbacks then complete the Flutter
 * reply. Log levels are shared state on PluginUtils and PluginEvent: types 19 and 9 write them,
 * and types 18 and 15 read them.
 */
package push.bridge

import unnamed.ResultCallback2
import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel.Reply
import com.google.common.base.Function
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService
import events.FramePredicate
import media.TrackSource
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import com.google.common.collect.ImmutableList
import ke.ResultBox
import app.garvetro.LogLevel
import unnamed.LogLevel as VivoLogLevel
import app.state.PluginUtils
import app.state.PigeonReplyHandler

/**
 * The type fixes which call onMessage serves. The same class is also handed to
 * HeytapPushManager as its notification-switch callback.
 */
class OppoPushHandler(val type: Int) : ISetAppNotificationCallBackService,
    IGetAppNotificationCallBackService, MessageHandler, FramePredicate, Function<Any, Any> {

    // The reply of the notification-switch calls; the plugin passes itself here, which is not one.
    var callback: ResultCallback2? = null

    /**
     * Any value that is not a ResultCallback2, null included, leaves callback null, and the two
     * switch callbacks at the end then do nothing.
     */
    constructor(type: Int, callback: Any?) : this(type) {
        this.callback = callback as? ResultCallback2
    }

    /**
     * Always returns false, whatever the five arguments are.
     */
    override fun handle(a: Int, b: Int, c: Int, d: Int, e: Int) = false

    /**
     * Throws ClassCastException for input that is not a TrackSource. Guava's copyOf also throws if
     * value holds a null element; otherwise it returns an immutable list that later changes to
     * value do not reach.
     */
    override fun apply(input: Any): Any {
        return ImmutableList.copyOf((input as TrackSource).value)
    }

    override fun onMessage(message: Any?, result: Reply) {
        when (type) {
            // Replies with the current PluginUtils.logLevel, the value that type 19 last stored.
            18 -> {
                val listener = PigeonReplyHandler(result, 1)
                listener.invoke(ResultBox(PluginUtils.logLevel))
            }

            19 -> {
                val args = message as List<Any?>
                // A non-list message or a wrong element type throws here.
                PluginUtils.logLevel = args[0] as VivoLogLevel
                result.reply(listOf(null))
            }

            14 -> {
                // The SDK answers through onGetAppNotificationSwitch on the new instance. That
                // instance's type 1 has no branch in onMessage, so only its callback field
                // matters.
                val listener = ResultCallback2(result, 15)
                HeytapPushManager.getAppNotificationSwitch(
                    OppoPushHandler(1, listener)
                )
            }

            15 -> {
                val listener = ResultCallback2(result, 18)
                // Reads PluginEvent's log level, not the PluginUtils one that type 18 returns.
                listener.invoke(ResultBox(PluginEvent.logLevel))
            }

            12 -> {
                val listener = ResultCallback2(result, 19)
                // As with type 14, the result arrives through onSetAppNotificationSwitch on the
                // helper instance rather than here.
                HeytapPushManager.enableAppNotificationSwitch(
                    OppoPushHandler(2, listener)
                )
            }

            13 -> {
                val listener = ResultCallback2(result, 17)
                // Disabling reports through the same onSetAppNotificationSwitch path as enabling,
                // only with a different ResultCallback2 code.
                HeytapPushManager.disableAppNotificationSwitch(
                    OppoPushHandler(0, listener)
                )
            }

            6 -> {
                // These casts sit outside the try, so a malformed message throws from onMessage
                // instead of producing an error reply.
                val args = message as List<Any?>
                // The List<Long> cast is unchecked, so element types are only tested when map
                // reads them inside the try. A non-Long element therefore comes back as an error
                // reply rather than a throw.
                val datetime = args[0] as List<Long>
                val startHour = args[1] as Long
                val startMinute = args[2] as Long
                val endHour = args[3] as Long
                val endMinute = args[4] as Long
                val reply: List<Any?> = try {
                    // Each Long is narrowed with toInt, which keeps the low 32 bits: 22L becomes
                    // 22, and 4294967318L also becomes 22.
                    HeytapPushManager.setPushTime(
                        datetime.map(Long::toInt),
                        startHour.toInt(),
                        startMinute.toInt(),
                        endHour.toInt(),
                        endMinute.toInt()
                    )
                    listOf(null)
                } catch (e: Throwable) {
                    // Error replies are three strings: the exception's simple class name, its
                    // toString, and the cause plus the full stack trace. Every try-wrapped branch
                    // in both handlers uses this same shape.
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                    )
                }
                result.reply(reply)
            }

            7 -> {
                val listener = ResultCallback2(result, 14)

                // Only Exception is caught here, unlike the Throwable catches elsewhere, so an
                // Error escapes onMessage. A caught failure is printed and then sent through
                // ResultBox.failure.
                try {
                    val registerID = HeytapPushManager.getRegisterID()
                    listener.invoke(ResultBox(registerID))
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.invoke(ResultBox.failure(e))
                }
            }

            11 -> {
                val reply: List<Any?> = try {
                    HeytapPushManager.getNotificationStatus()
                    listOf(null)
                } catch (e: Throwable) {
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                    )
                }
                result.reply(reply)
            }

            10 -> {
                val reply: List<Any?> = try {
                    HeytapPushManager.openNotificationSettings()
                    listOf(null)
                } catch (e: Throwable) {
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                    )
                }
                result.reply(reply)
            }

            // Writes the PluginEvent log level that type 15 reads. It takes app.garvetro.LogLevel
            // rather than the VivoLogLevel used by type 19, and a wrong message shape throws.
            9 -> {
                val args = message as List<Any?>
                PluginEvent.logLevel = args[0] as LogLevel
                result.reply(listOf(null))
            }

            8 -> {
                val reply: List<Any?> = try {
                    HeytapPushManager.unRegister()
                    listOf(null)
                } catch (e: Throwable) {
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                    )
                }
                result.reply(reply)
            }

            5 -> {
                val reply: List<Any?> = try {
                    HeytapPushManager.getPushStatus()
                    listOf(null)
                } catch (e: Throwable) {
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                    )
                }
                result.reply(reply)
            }

            4 -> {
                val reply: List<Any?> = try {
                    HeytapPushManager.pausePush()
                    listOf(null)
                } catch (e: Throwable) {
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                    )
                }
                result.reply(reply)
            }

            3 -> {
                val reply: List<Any?> = try {
                    HeytapPushManager.resumePush()
                    listOf(null)
                } catch (e: Throwable) {
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                    )
                }
                result.reply(reply)
            }

            else -> {
                // Types with no branch, including 0, 1 and 2 used by the SDK callback instances,
                // log the message and reply null.
                Log.w("FlutterInvoke", "[D->F] setMessageHandler, message: ${message as String?}, reply: $result")
                result.reply(null)
            }
        }
    }

    /**
     * responseCode is ignored and only status reaches Flutter, widened to Long, so status 1
     * becomes ResultBox(1L). With no callback, the call is dropped.
     */
    override fun onGetAppNotificationSwitch(responseCode: Int, status: Int) {
        callback?.invoke(ResultBox(status.toLong()))
    }

    /**
     * Both enable and disable report here, and the response code is the only value forwarded, so 0
     * becomes ResultBox(0L).
     */
    override fun onSetAppNotificationSwitch(responseCode: Int) {
        callback?.invoke(ResultBox(responseCode.toLong()))
    }
}
