/*
 * Serves the setup calls of the Heytap push SDK over a Flutter channel, drawing the context from
 * the owning OppoPushPlugin and, at registration, its pushEventListener as well. Type 0 registers,
 * type 1 reports push support, and every other type initialises the SDK.
 */
package push.bridge

import unnamed.ResultCallback2
import ke.ResultBox
import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel.Reply
import com.heytap.msp.push.HeytapPushManager
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler

class PushSetupHandler(val plugin: OppoPushPlugin, val type: Int) :
    MessageHandler {
    override fun onMessage(message: Any?, result: Reply) {
        when (type) {
            0 -> {
                val args = message as List<Any?>
                val appKey = args[0] as String
                val appSecret = args[1] as String
                val reply: List<Any?> = try {
                    // Registration passes the plugin's pushEventListener along with the key and
                    // secret, and this reply only reports whether the call itself threw.
                    HeytapPushManager.register(
                        plugin.context,
                        appKey,
                        appSecret,
                        plugin.pushEventListener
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
                val listener = ResultCallback2(result, 16)

                // isSupportPush runs outside any try, so an exception from it escapes onMessage
                // and no reply is sent.
                val event = ResultBox(
                    HeytapPushManager.isSupportPush(plugin.context)
                )

                listener.invoke(event)
            }
            else -> {
                // Any type other than 0 and 1, such as 2 or -1, lands here. The first list element
                // must be a Boolean debug flag, or the cast throws before the try.
                val args = message as List<Any?>
                val debug = args[0] as Boolean
                val reply: List<Any?> = try {
                    HeytapPushManager.init(plugin.context, debug)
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
