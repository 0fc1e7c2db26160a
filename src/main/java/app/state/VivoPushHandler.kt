/*
 * Serves one Flutter message-channel operation per instance, chosen by caseIndex, by forwarding
 * the incoming message to the vivo push SDK's PushClient or VUpsManager and sending the outcome
 * back through the Reply. Most branches wrap the Reply in a PigeonReplyHandler or ResultCallback2
 * and hand that to an SDK callback object, so the answer is sent only when the SDK calls back. The
 * branches for getTopics, isSupport, isPushSupport and isSupportSyncProfileInfo instead deliver
 * the return value at once. All branches read the shared owner.application, which case 2 reassigns
 * from the plugin binding before initializing the SDK.
 */
package app.state

import unnamed.ResultCallback2
import app.bridge2.PluginBridge
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.channel.PluginHandler
import app.media.MediaCodecWrapper
import app.network.MultiTypeHandler
import android.app.Application
import android.util.Log
import androidx.lifecycle.e0_2
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.ups.VUpsManager
import com.vivo.push.util.VivoPushException
import app.bridge3.ChannelDispatcher as PushActionListener
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import profiles.DeleteAllCallback
import results.Results
import tokens.TokenListener
import ke.ResultBox as Result

class VivoPushHandler (
    val owner: VivoPushPlugin,
    val caseIndex: Int
) : MessageHandler  {
    /**
     * Cases 7, 9, 10, 13, 15 and 16 read message as a positional List. A wrong shape throws
     * ClassCastException, which the VivoPushException handlers below do not catch.
     */
    override fun onMessage(message: Any?, result: Reply) {
        // caseIndex is fixed at construction, so a given handler instance always takes the same
        // branch; any value outside 0 to 16, negatives included, falls to the else branch.
        when(caseIndex){
            0 -> {
                val listener = PigeonReplyHandler(result, 7)
                try {
                    PushClient.getInstance(owner.application).queryProfileIds(e0_2(10, listener))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    // A VivoPushException thrown by the call itself is reported through the same
                    // listener, so the Reply gets a failure instead of waiting for a callback that
                    // will not arrive; every branch below repeats this pattern.
                    listener.deliver(Result.failure(e))
                }
            }
            1 -> {
                val listener = PigeonReplyHandler(result, 3)
                try {
                    PushClient.getInstance(owner.application).querySubscribeState(PushActionListener(10, listener))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            2 -> {
                // Case 2 is the only branch that writes owner.application; if binding is null the
                // safe call yields null, and that null is what PushClient.getInstance receives on
                // the next line.
                owner.application = owner.binding?.applicationContext as Application?
                try {
                    // Agreement to the privacy statement is set to true unconditionally before the
                    // config is built.
                    val config: PushConfig = PushConfig.Builder().agreePrivacyStatement(true).build()
                    PushClient.getInstance(owner.application).initialize(config)
                    // Success replies directly with Results.ok(null) instead of going through a
                    // callback wrapper, because initialize takes no callback.
                    result.reply(Results.ok(null))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    val error = kotlin.Result.failure<Unit>(e).exceptionOrNull()
                    if (error != null) {
                        // The error reply is a three-element list: the exception's simple class
                        // name, its toString text, and one string joining its cause with the full
                        // stack trace from Log.getStackTraceString.
                        val details = listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"
                        )
                        result.reply(details)
                    } else {
                        result.reply(Results.ok(null))
                    }
                }
            }
            3 -> {
                val listener = ResultCallback2(result, 21)
                try {
                    PushClient.getInstance(owner.application).turnOnPush(PushActionListener(7, listener))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            4 ->{
                val listener = ResultCallback2(result, 20)
                try {
                    PushClient.getInstance(owner.application).turnOffPush(PushActionListener(8, listener))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            5 ->{
                val listener = ResultCallback2(result, 29)
                try {
                    PushClient.getInstance(owner.application).getRegId(PluginHandler(listener))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            6 -> {
                val listener = ResultCallback2(result, 26)
                try {
                    PushClient.getInstance(owner.application).deleteRegid(PushActionListener(5, listener))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            7 -> {
                val args = message as List<Any?>
                // Positions 0, 1 and 2 carry appId, appKey and appToken in that order; a list
                // shorter than three throws IndexOutOfBoundsException.
                var appId = args[0] as String
                var appKey = args[1] as String
                val appToken = args[2] as String
                val listener = PigeonReplyHandler(result, 0)
                try {
                    VUpsManager.getInstance().registerToken(
                        owner.application, appId, appKey,
                        appToken,
                        PluginBridge(listener)
                    )
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            8 -> {
                val listener =  ResultCallback2(result, 25)
                try {
                    // Unregistration reads no arguments from the message; only the application and
                    // the callback are passed.
                    VUpsManager.getInstance().unRegisterToken(owner.application, TokenListener(9, listener))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
             9 -> {
                val args = message as List<Any?>
                // The topic is passed on as received, with no check for an empty string; case 10
                // reads its topic the same way.
                val topic = args[0] as String
                val listener = PigeonReplyHandler(result, 6)
                try {
                    PushClient.getInstance(owner.application).setTopic(topic, PushActionListener(6, listener))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            10 -> {
                val args = message as List<Any?>
                val topic = args[0] as String
                val listener = ResultCallback2(result, 23)
                try {
                    PushClient.getInstance(owner.application).deleteTopic(topic, PushActionListener(9, listener))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            11 -> {
                val listener = PigeonReplyHandler(result, 2)
                try {
                    val topics: MutableList<String?>? = PushClient.getInstance(owner.application).getTopics()
                    // getTopics returns synchronously, so the list, which is typed nullable, is
                    // delivered as a success right away.
                    listener.deliver(Result.success(topics))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            12 -> {
                val listener = ResultCallback2(result, 27)
                try {
                    // This local result shadows the Reply parameter for the rest of the branch;
                    // the Reply is reachable only through the listener built above. Cases 13 and
                    // 14 do the same.
                    val result = PushClient.getInstance(owner.application).isSupport()
                    listener.deliver(Result.success(result))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            13 -> {
                val args = message as List<Any?>
                // The number arrives as a Long and is narrowed with toInt(), which keeps only the
                // low 32 bits: 4294967297 becomes 1.
                val pushType = args[0] as Long
                val listener = ResultCallback2(result, 22)
                try {
                    val result = PushClient.getInstance(owner.application).isPushSupport(pushType.toInt())
                    listener.deliver(Result.success(result))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            14 -> {
                val listener = ResultCallback2(result, 28)
                try {
                    val result = PushClient.getInstance(owner.application).isSupportSyncProfileInfo()
                    // The SDK returns an int code and only 0 maps to true, so 0 gives true while 1
                    // or -1 give false.
                    listener.deliver(Result.success(result == 0))
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            15 -> {
                val args = message as List<Any?>
                // The same id goes both to the SDK call and to the MultiTypeHandler together with
                // the listener; case 16 passes it to MediaCodecWrapper in the same way.
                var id = args[0]  as String
                val listener =  PigeonReplyHandler(result, 4)
                try {
                    PushClient.getInstance(owner.application).addProfileId(
                        id,
                        MultiTypeHandler(8, id, listener)
                    )
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                    listener.deliver(Result.failure(e))
                }
            }
            16 -> {
                val args = message as List<Any?>
                val id = args[0] as String
                val listener = PigeonReplyHandler(result, 5)
                try {
                    PushClient.getInstance(owner.application).deleteProfileId(id, MediaCodecWrapper(id, listener));
                } catch (e: VivoPushException) {
                    e.printStackTrace();
                    listener.deliver(Result.failure(e))
                }
            }
            else -> {
                // Reached for every caseIndex not matched above; it removes all profile ids and
                // reads nothing from the message.
                val listener = ResultCallback2(result, 24)
                try {
                    PushClient.getInstance(owner.application).deleteAllProfileId(
                        DeleteAllCallback(13, listener)
                    );
                } catch (e: VivoPushException) {
                    e.printStackTrace();
                    listener.deliver(Result.failure(e))
                }
            }
        }
    }
}
