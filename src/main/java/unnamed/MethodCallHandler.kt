/*
 * Routes each message on a message channel, by a fixed caseId, to one push operation on
 * PushClient, PushManager, ConfigManager or the MiPushPlugin. Query cases read aliases, topics,
 * accounts or the registration id and report through ResultCallback2, catching Exception. Command
 * cases unpack arguments from the message list and run the call inside a try that catches any
 * Throwable. They then reply with either a one-null list or a three-string error description. The
 * plugin's context is read at call time, so the handler itself holds only the plugin reference and
 * the case number.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import app.mipush.MiPushPlugin
import push.assemble.ConfigEntry
import push.assemble.ConfigManager
import push.PushClient
import push.PushManager
import ke.ResultBox

/**
 * Handles a channel message for the operation selected by [caseId] and replies with its result.
 */
class MethodCallHandler(
    @JvmField val pluginHolder: MiPushPlugin,
    @JvmField val caseId: Int
) : BasicMessageChannel.MessageHandler {

    /**
     * The reply shape depends on the case. Cases 0, 1, 18 and the default answer through
     * ResultCallback2. Cases 2 to 17 send a list holding one null on success, or three entries
     * on failure.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply) {
        // Copies both fields to locals once; neither changes after construction, so every branch
        // sees the same case and plugin.
        val caseId = this.caseId
        val plugin = this.pluginHolder
        when (caseId) {
            0 -> {
                // On failure the stack trace is printed and the reply is still answered, so the
                // caller gets a result either way; only Exception is caught, so an Error escapes
                // without a reply.
                val callback = ResultCallback2(reply, 0)
                try {
                    callback.deliver(ResultBox(PushClient.getAliases(plugin.context)))
                } catch (e: Exception) {
                    // printStackTrace writes to standard error before the failure ResultBox is
                    // delivered.
                    e.printStackTrace()
                    callback.deliver(ResultBox.failure(e))
                }
            }

            1 -> {
                // Same shape as case 0, but topics are delivered through ResultCallback2 built
                // with 2.
                val callback = ResultCallback2(reply, 2)
                try {
                    callback.deliver(ResultBox(PushClient.getTopics(plugin.context)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.deliver(ResultBox.failure(e))
                }
            }

            2 -> {
                // The cast runs before the try, so a message that is not a list, or is empty,
                // throws out of onMessage and no reply is sent; later cases read their arguments
                // the same way.
                val notifyId = (message as List<*>)[0] as Long?
                val response = try {
                    // A non-null id is narrowed with toInt, which keeps the low 32 bits, so
                    // 4294967297 becomes 1.
                    if (notifyId != null) {
                        val context = plugin.context
                        val id = notifyId.toInt()
                        PushManager.getInstance(context).clearNotification(id, 0)
                    } else {
                        val context = plugin.context
                        // A null id is sent as -1; both branches pass 0 as the second argument.
                        PushManager.getInstance(context).clearNotification(-1, 0)
                    }
                    listOf(null)
                } catch (th: Throwable) {
                    // The error reply holds three strings: the throwable's simple class name, its
                    // toString, and the text FlutterChannelUtil.concat builds from the cause and
                    // the full stack trace. Cases 3 to 17 build the same triple.
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                // Sent after the try, so exactly one reply goes out whether the call succeeded or
                // threw.
                reply.send(response)
            }

            3 -> {
                // The type stays a Long and reaches the plugin unchanged, unlike the toInt
                // narrowing in cases 2 and 17.
                val type = (message as List<*>)[0] as Long
                val response = try {
                    plugin.setNotificationType(type)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            4 -> {
                val response = try {
                    // Takes nothing from the message, so its content is ignored.
                    PushClient.clearNotificationType(plugin.context)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            5 -> {
                // Expects at least two non-null strings, read by position and passed to
                // plugin.register in that order.
                val list = message as List<*>
                val first = list[0] as String
                val second = list[1] as String
                val response = try {
                    plugin.register(first, second)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            6 -> {
                val response = try {
                    // Unregisters with the context alone; the message is not read.
                    PushClient.unregisterPush(plugin.context)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            7 -> {
                val response = try {
                    val context = plugin.context
                    // The flag means disable: false turns push on. Case 8 makes the same call with true.
                    PushManager.getInstance(context).setPushEnabled(null, false)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            8 -> {
                val response = try {
                    val context = plugin.context
                    PushManager.getInstance(context).setPushEnabled(null, true)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            9 -> {
                // The first element may be null and is passed on as it is.
                val extra = (message as List<*>)[0] as String?
                val response = try {
                    // Fixed window with start 0:00 and end 23:59; only the optional string comes
                    // from the message.
                    PushClient.setAcceptTime(plugin.context, 0, 0, 23, 59, extra)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            10 -> {
                val extra = (message as List<*>)[0] as String?
                val response = try {
                    // Start and end are both 0:00 here, in contrast with case 9's 0:00 to 23:59.
                    PushClient.setAcceptTime(plugin.context, 0, 0, 0, 0, extra)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            11 -> {
                val list = message as List<*>
                val alias = list[0] as String
                val extra = list[1] as String?
                val response = try {
                    val context = plugin.context
                    // An empty alias skips the command but still replies with the success list, so
                    // the caller cannot tell it was skipped.
                    if (!TextUtils.isEmpty(alias)) {
                        PushClient.sendCommand(context, "set-alias", alias, extra)
                    }
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            12 -> {
                val list = message as List<*>
                val alias = list[0] as String
                val extra = list[1] as String?
                val response = try {
                    // Unlike case 11 there is no emptiness check, so an empty alias is still sent
                    // with unset-alias.
                    PushClient.sendCommand(plugin.context, "unset-alias", alias, extra)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            13 -> {
                val list = message as List<*>
                val account = list[0] as String
                val extra = list[1] as String?
                val response = try {
                    val context = plugin.context
                    // Same check as case 11: an empty account skips set-account but is reported as
                    // success.
                    if (!TextUtils.isEmpty(account)) {
                        PushClient.sendCommand(context, "set-account", account, extra)
                    }
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            14 -> {
                val list = message as List<*>
                val account = list[0] as String
                val extra = list[1] as String?
                val response = try {
                    // As with case 12, the account goes out with unset-account without an
                    // emptiness check.
                    PushClient.sendCommand(plugin.context, "unset-account", account, extra)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            15 -> {
                val list = message as List<*>
                val topic = list[0] as String
                // The second element is cast to a non-null String here, so a null value throws
                // before the try and no reply is sent, whereas cases 11 to 14 accept null.
                val extra = list[1] as String
                val response = try {
                    PushClient.subscribeTopic(plugin.context, topic, extra)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            16 -> {
                val list = message as List<*>
                val topic = list[0] as String
                val extra = list[1] as String
                val response = try {
                    // Unsubscribing goes through the plugin rather than PushClient, with the same
                    // two strings as case 15.
                    plugin.unsubscribeTopic(topic, extra)
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            17 -> {
                val list = message as List<*>
                // Reads five positions in order: start hour, start minute, end hour and end minute
                // as Long, then an optional string.
                val startHour = list[0] as Long
                val startMinute = list[1] as Long
                val endHour = list[2] as Long
                val endMinute = list[3] as Long
                val extra = list[4] as String?
                val response = try {
                    // Each Long is narrowed with toInt and no range is checked here, so 9, 30, 18,
                    // 0 gives a window from 9:30 to 18:00 and out-of-range values pass straight to
                    // PushClient.
                    PushClient.setAcceptTime(
                        plugin.context,
                        startHour.toInt(),
                        startMinute.toInt(),
                        endHour.toInt(),
                        endMinute.toInt(),
                        extra
                    )
                    listOf(null)
                } catch (th: Throwable) {
                    listOf(*
                        arrayOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            FlutterChannelUtil.concat(
                                "Cause: ",
                                th.cause,
                                ", Stacktrace: ",
                                Log.getStackTraceString(th)
                            )
                        )
                    )
                }
                reply.send(response)
            }

            18 -> {
                val callback = ResultCallback2(reply, 1)
                try {
                    val context = plugin.context
                    // The registration id is returned only while the stored ConfigEntry is valid.
                    // Otherwise the event carries null.
                    val regId = if ((ConfigManager.getInstance(context).config as ConfigEntry).isValid()) {
                        (ConfigManager.getInstance(context).config as ConfigEntry).regId
                    } else {
                        null
                    }
                    // A null regId still counts as success and is wrapped in a ResultBox like any
                    // other value.
                    callback.deliver(ResultBox(regId))
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.deliver(ResultBox.failure(e))
                }
            }

            else -> {
                // Case 19 and any unlisted caseId land here and return the accounts through
                // ResultCallback2 built with 4.
                val callback = ResultCallback2(reply, 4)
                try {
                    callback.deliver(ResultBox(PushClient.getAccounts(plugin.context)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.deliver(ResultBox.failure(e))
                }
            }
        }
    }
}

/**
 * File-private shorthand that forwards the response to reply, used by every command case.
 */
private fun BasicMessageChannel.Reply.send(response: Any?) = reply(response)
