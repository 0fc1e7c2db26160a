package push.bridge

import unnamed.ResultCallback2
import ke.ResultBox
import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel.Reply as ResultSink
import com.heytap.msp.push.HeytapPushManager
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler as MethodHandler

/**
 * Type 0 registers, type 1 checks support, and every other type initialises.
 */
class PushSetupHandler(val config: OppoPushPlugin, val type: Int) :
    MethodHandler {
    override fun onMessage(message: Any?, result: ResultSink) {
        when (type) {
            0 -> {
                // Expects [appKey, appSecret]. These casts sit outside the try, so bad arguments
                // throw rather than reply.
                val args = message as List<Any?>
                val appKey = args[0] as String
                val appSecret = args[1] as String
                val reply: List<Any?> = try {
                    HeytapPushManager.register(
                        config.context,
                        appKey,
                        appSecret,
                        config.pushEventListener
                    )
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
            1 -> {
                val defaultEvent = ResultCallback2(result, 16)

                // Not wrapped in try, so an exception from isSupportPush propagates to the caller.
                val event = ResultBox(
                    HeytapPushManager.isSupportPush(config.context)
                )

                defaultEvent.invoke(event)
            }
            else -> {
                val args = message as List<Any?>
                // Expects a single Boolean debug flag at index 0.
                val debug = args[0] as Boolean
                val reply: List<Any?> = try {
                    HeytapPushManager.init(config.context, debug)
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
        }
    }
}
