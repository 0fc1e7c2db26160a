/*
 * Adapts one object to several callback roles: the integer kind picks the branch, and target holds
 * the single object that branch casts and works on. sendTo forwards player events and session
 * statistics to a listener. execute runs event-store database jobs inside transactions.
 * mapPosition scales a value into a bounded index. The billing methods wrap converted results into
 * messages and hand them to a callback or a shared results list. Both fields are set only by the
 * constructors, and a target whose type does not match the cast for its kind fails with
 * ClassCastException on first use.
 */
package app.bridge

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.EventMoment
import app.analytics.SessionStats
import app.billing.BillingResult as BillingCallResult
import app.billingmessages.HistoryResultCollector
import app.billingmessages.PurchaseHistoryMessage
import app.billingmessages.PurchaseHistoryRecordMessage
import app.billingmessages.PurchasesMessage
import app.billingmessages.PurchasesResultCollector
import app.billingmessages.StringResponse
import app.billingmessages.TokenResponse
import app.billingmessages.TokenResponseCallback
import app.bridge2.PlatformPayloadBuilder
import app.bridge2.StringResponseCallback
import app.bridge2.UploadScheduler
import app.bridge3.LongArgument
import app.bridge3.FlutterError
import app.content.CompatPayloadBuilder
import app.content.PayloadBuilder
import app.content.ViewContent
import app.billing.BillingTranslator as BillingConverter
import app.engine.EngineState
import app.engine.FrameCounters
import app.eventstore.CleanupCallback
import app.eventstore.DroppedEventsReader
import app.eventstore.EventStore
import app.extract.PositionMapper
import app.extract.StreamInfo
import javax.inject.Provider as ValueSource
import app.guard.GuardedTask
import app.inputcontent.InputContentImpl
import app.load.LoadDetails
import app.media.LoadInfo
import io.flutter.plugin.common.BasicMessageChannel.Reply as ReplyCallback
import app.metrics.MetricsReport
import app.playback.FormatInfo
import app.playback.PlaybackAttributes
import app.playback.PlaybackMetadata
import app.playback.PlayerListener
import app.playback.TrackSummary
import app.priority.PriorityCodes
import app.text.TextGroup
import app.transport.DeliveryContext
import app.util.ListenerEvent
import mediautil.Util
import com.android.billingclient.api.PurchaseHistoryRecord
import com.xiaomi.push.service.v0_2
import java.io.IOException
import java.util.Collections
import push.assemble.EmojiRepo

// One callback object shared by several unrelated call sites; `kind` selects the behaviour.
class MultiTaskCallback : GuardedTask, ListenerEvent, PositionMapper, ReplyCallback {
    /**
     * Chooses the branch in sendTo and execute; the other entry points ignore it. In sendTo, 12 to
     * 17 are player events, 21 to 23 are session-stats updates, and any other value only checks
     * the listener type. In execute, 0 to 2 are store jobs and every other value runs the
     * scheduling job.
     */
    @JvmField
    val kind: Int

    /**
     * The payload for whichever role this instance plays; each entry point casts it to the type
     * that role expects.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Delivers one event to listener, chosen by kind: player kinds call one PlayerListener method
     * with the cast target, and stats kinds write into SessionStats. A listener of the wrong type
     * throws ClassCastException.
     */
    override fun sendTo(listener: Any?) {
        when (kind) {
            12 -> {
                val metadata = target as PlaybackMetadata
                (listener as PlayerListener).onMetadataChanged(metadata)
            }
            13 -> {
                val attributes = target as PlaybackAttributes
                (listener as PlayerListener).onAttributesChanged(attributes)
            }
            14 -> {
                val group = target as TextGroup
                (listener as PlayerListener).onTextGroup(group)
            }
            15 -> {
                // Reads the owner's metadata at dispatch time instead of a value stored here, so
                // the listener gets whatever the owner holds when sendTo runs.
                val engine = target as EngineState
                (listener as PlayerListener).onMetadataChanged(engine.owner.metadata)
            }
            16 -> {
                val tracks = target as TrackSummary
                (listener as PlayerListener).onTracksChanged(tracks)
            }
            17 -> {
                val items = target as List<*>
                (listener as PlayerListener).onTextList(items)
            }
            21 -> {
                val format = target as FormatInfo
                (listener as SessionStats).formatInfo = format
            }
            22 -> {
                val counters = target as FrameCounters
                val stats = listener as SessionStats
                // Frame counts add up across events, while kinds 21 and 23 overwrite their field.
                // For example, 3 skipped frames already in stats plus 2 from counters gives 5.
                stats.skippedFrames += counters.skippedFrames
                stats.droppedFrames += counters.droppedFrames
            }
            23 -> {
                val load = target as LoadInfo
                val stats = listener as SessionStats
                stats.dataType = load.dataType
            }
            else -> {
                // Only verifies the listener type.
                listener as SessionStats
            }
        }
    }

    /**
     * Multiplies by the stream rate, divides by one million, and passes the result to Util.clamp
     * with bounds 0 and count - 1. For example, value 2,500,000 at rate 30 gives 75 before the
     * bounds are applied, and with count 50 the upper bound is 49.
     */
    override fun mapPosition(value: Long): Long {
        val info = target as StreamInfo
        return Util.clamp(value * info.rate / 1000000L, 0L, info.count - 1L)
    }

    /**
     * Runs one store job chosen by kind. Branches 0, 2 and the last one open a transaction
     * themselves and mark it successful only at the end of the body, so an exception rolls it back
     * in finally and then propagates.
     */
    override fun execute(): Any? {
        return when (kind) {
            0 -> {
                val store = target as EventStore
                val formatVersion = MetricsReport.formatVersion
                // A fresh holder with empty defaults and the counts map are given to the reader;
                // the returned report is whatever withCursor yields after running that reader over
                // the dropped-event rows.
                val builder = EmojiRepo()
                builder.head = null
                builder.items = ArrayList<Any?>()
                builder.owner = null
                builder.handler = ""
                val counts = HashMap<Any?, Any?>()
                val database = store.database()
                database.beginTransaction()
                try {
                    val report = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        ),
                        DroppedEventsReader(store, counts, builder, 2),
                    ) as MetricsReport
                    // Marked successful only after the report exists, so a failure inside the
                    // reader leaves the transaction to be rolled back.
                    database.setTransactionSuccessful()
                    report
                } finally {
                    database.endTransaction()
                }
            }
            1 -> {
                val store = target as EventStore
                // The cutoff is the current clock minus the retention period. For example, now
                // 1,000,000 with retention 600,000 gives 400,000. It is handed to CleanupCallback,
                // and the Int the transaction returns becomes the result.
                val cutoff = store.clock.now() - store.config.retentionMs
                val removed = store.runInTransaction(CleanupCallback(store, cutoff)) as Int
                removed
            }
            2 -> {
                // This kind reaches the store through an Uploader target rather than holding the
                // store directly.
                val store = (target as Uploader).store as EventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event rows and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                // Expects a holder whose owner is the event store and whose handler is the
                // UploadScheduler that later receives each context.
                val holder = target as EmojiRepo
                val database = (holder.owner as EventStore).database()
                database.beginTransaction()
                val contexts = try {
                    // The join keeps only transport contexts that still have at least one event,
                    // and distinct lists each context once however many events refer to it.
                    val cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>(),
                    )
                    val found = try {
                        val entries = ArrayList<Any?>()
                        while (cursor.moveToNext()) {
                            val builder = DeliveryContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            builder.priority = PriorityCodes.fromValue(cursor.getInt(2))
                            val base64 = cursor.getString(3)
                            // A null extras column stays null; otherwise it is Base64-decoded with
                            // default flags.
                            builder.extras = if (base64 == null) null else Base64.decode(base64, 0)
                            entries.add(builder.build())
                        }
                        entries
                    } finally {
                        // The cursor is closed even if building a context throws, before the outer
                        // finally ends the transaction.
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    found
                } finally {
                    database.endTransaction()
                }
                // Scheduling starts only after the transaction has ended, so the database is not
                // held while each context is passed to schedule with 1 and false.
                val size = contexts.size
                var i = 0
                while (i < size) {
                    val item = contexts[i]
                    i++
                    val context = item as DeliveryContext
                    (holder.handler as UploadScheduler).schedule(context, 1, false)
                }
                null
            }
        }
    }

    fun onResultResponse(result: BillingCallResult) {
        (target as v0_2).u(BillingConverter.toResultMessage(result))
    }

    /**
     * Wraps the converted result in a TokenResponse whose token is set to a fixed string, and
     * reports it through success whatever the result says.
     */
    fun onTokenResponse(result: BillingCallResult) {
        val callback = target as TokenResponseCallback
        val message = BillingConverter.toResultMessage(result)
        val response = TokenResponse()
        response.result = message
        response.token = ""
        callback.success(response)
    }

    /**
     * Same pattern as onTokenResponse, using a StringResponse whose value is set to a fixed
     * string.
     */
    fun onStringResponse(result: BillingCallResult) {
        val callback = target as StringResponseCallback
        val message = BillingConverter.toResultMessage(result)
        val response = StringResponse()
        response.result = message
        response.value = ""
        callback.success(response)
    }

    /**
     * Hands content committed by an input method to the target edit text as a receive-content
     * payload. On SDK 25 or later with flag bit 0 set, read permission is requested first, and the
     * wrapped content info is stored in a bundle. Returns true only when performReceiveContent
     * returns null.
     */
    fun onCommitContent(content: ValueSource<*>, flags: Int, opts: Bundle?): Boolean {
        var bundle = opts
        val editText = target as AppCompatEditText
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (content.get() as InputContentImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // A failed permission request rejects the commit before any payload is built.
                return false
            }
            val parcelable = (content.get() as InputContentImpl).unwrap() as Parcelable?
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = content.get() as InputContentImpl
        val data = ClipData(info.getDescription(), ClipData.Item(info.getContentUri()))
        val builder: PayloadBuilder
        // On SDK 31 or later the platform builder takes the clip and source; older versions set
        // the compat builder's fields directly. Both use the same source value.
        if (sdk >= 31) {
            builder = PlatformPayloadBuilder(data, 2)
        } else {
            val compat = CompatPayloadBuilder()
            builder = compat
            compat.clip = data
            compat.source = 2
        }
        builder.setLinkUri(info.getLinkUri())
        builder.setExtras(bundle)
        return ViewContent.performReceiveContent(editText, builder.build()) == null
    }

    /**
     * Converts each history record into a message; a null list becomes an empty list. A null
     * originalJson, purchaseToken or signature in any record throws IllegalStateException before
     * anything reaches the collector. The response is inserted at index 0 of the collector's
     * shared list, and the whole list goes to the listener, so the newest response comes first.
     */
    fun onPurchaseHistoryResponse(result: BillingCallResult, list: List<*>?) {
        val collector = target as HistoryResultCollector
        val message = BillingConverter.toResultMessage(result)
        val records: List<*>?
        if (list == null) {
            records = Collections.EMPTY_LIST
        } else {
            val converted = ArrayList<Any?>()
            for (record in list as List<PurchaseHistoryRecord>) {
                val purchaseTime: Long = record.purchaseTime
                val purchaseToken: String? = record.purchaseToken
                val signature: String? = record.signature
                val products: List<String> = record.products
                val developerPayload: String? = record.developerPayload
                val originalJson: String? = record.originalJson
                // The record's quantity is widened to Long to fit the message field.
                val quantity: Long = record.quantity.toLong()
                val entry = PurchaseHistoryRecordMessage()
                entry.quantity = quantity
                entry.purchaseTime = purchaseTime
                entry.developerPayload = developerPayload
                if (originalJson == null) {
                    throw IllegalStateException("Nonnull field \"originalJson\" is null.")
                }
                entry.originalJson = originalJson
                if (purchaseToken == null) {
                    throw IllegalStateException("Nonnull field \"purchaseToken\" is null.")
                }
                entry.purchaseToken = purchaseToken
                if (signature == null) {
                    throw IllegalStateException("Nonnull field \"signature\" is null.")
                }
                entry.signature = signature
                entry.products = products
                converted.add(entry)
            }
            records = converted
        }
        val response = PurchaseHistoryMessage()
        response.result = message
        if (records == null) {
            throw IllegalStateException("Nonnull field \"purchases\" is null.")
        }
        response.records = records
        val results = collector.results
        results.add(0, response)
        collector.listener.update(results)
    }

    /**
     * Same flow as onPurchaseHistoryResponse, but record conversion is left to
     * BillingConverter.toPurchaseMessages, and a null from it throws before the collector is
     * touched.
     */
    fun onPurchasesResponse(result: BillingCallResult, list: List<*>?) {
        val collector = target as PurchasesResultCollector
        val message = BillingConverter.toResultMessage(result)
        val purchases = BillingConverter.toPurchaseMessages(list)
        val response = PurchasesMessage()
        response.result = message
        if (purchases == null) {
            throw IllegalStateException("Nonnull field \"purchases\" is null.")
        }
        response.purchases = purchases
        val results = collector.results
        results.add(0, response)
        collector.listener.update(results)
    }

    // Handles the reply of the removeStrongReference channel call; failures are only logged.
    override fun reply(result: Any?) {
        val identifier = (target as LongArgument).value
        // A list reply with at most one element counts as success and returns without logging; a
        // longer list is read as code, message and details, then logged.
        if (result is List<*>) {
            if (result.size > 1) {
                val code = result[0] as String
                val message = result[1] as String
                val details = result[2] as String?
                Result.failure<Unit>(FlutterError(code, message, details))
                Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier)
            }
            return
        }
        // Any reply that is not a list, including null, is treated as a channel failure and logged
        // with the identifier.
        Result.failure<Unit>(
            FlutterError(
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                "",
            ),
        )
        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier)
    }

    /**
     * eventTime is not kept; only target and kind are stored.
     */
    constructor(eventTime: EventMoment, target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Always gives kind 24, which sendTo handles only in its type-checking fallback; eventTime and
     * position are not stored.
     */
    constructor(eventTime: EventMoment, target: Any?, position: Long) {
        this.kind = 24
        this.target = target
    }

    /**
     * Load events become kind 23, so sendTo copies target's dataType into the stats; details,
     * error and wasCanceled are dropped.
     */
    constructor(eventTime: EventMoment, details: LoadDetails, target: LoadInfo, error: IOException, wasCanceled: Boolean) {
        this.kind = 23
        this.target = target
    }
}
