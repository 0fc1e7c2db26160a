/*
 * Gives several unrelated helpers two untyped fields, state and context, whose runtime types
 * depend on the constructor used. Each method casts them to what it needs: a task queue run
 * through the main handler, maps of pending completions, a state map checked against key lists, a
 * flow that runs a start action before collecting upstream, or a provider that builds a scheduler.
 * Calling a method on an instance built for a different role usually fails at the first cast. The
 * companion holds a lazily created shared instance and stateless helpers for selection maps, key
 * filtering and deleting a glyph span at the cursor.
 */
package app.bridge2

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import app.billing.Pool as Composite
import app.collections.ElementCollection
import app.collections.ListSnapshots
import app.emoji.GlyphChecker
import app.emoji.GlyphMetadata
import app.emoji.GlyphSpan
import app.emoji.PaintGlyphChecker
import app.engine.StateMap
import app.files.FileStore
import app.holder.HolderRef
import app.maps.MapFactory
import app.playback.MixedHelpers
import app.playback.PlaybackUpdate
import recovery.LoaderSource
import app.probeimpl.FlagProbe
import app.runnables.TaskRunnable
import app.scheduling.ContextScheduler
import app.signature.SignatureProbe
import app.startup.StartAction
import app.storage.StorageAccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import app.streamimpl.GuardedCollector
import app.tasks.CompletionSource
import com.facebook.imagepipeline.producers.r_2
import com.google.android.gms.common.api.Status
import com.xiaomi.push.service.s1_2
import java.io.File
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Provider
import kotlin.coroutines.coroutineContext
import push.assemble.ContextProbe

class EditorInputHelper : Flow<Any?>, Provider<Any?> {
    companion object {
        /**
         * Volatile, so another thread sees the fully built instance when it reads the field
         * outside the lock.
         */
        @Volatile
        @JvmField
        var instance: EditorInputHelper? = null

        /**
         * Creates the instance once, with kind 0, which takes the queue branch of the constructor.
         * Every call then overwrites context with its argument, so the most recent caller's
         * context wins.
         */
        @JvmStatic
        fun getInstance(context: Context): EditorInputHelper {
            if (instance == null) {
                synchronized(EditorInputHelper::class.java) {
                    if (instance == null) {
                        instance = EditorInputHelper(context, 0)
                    }
                }
            }
            instance!!.context = context
            return instance!!
        }

        @JvmStatic
        fun applyState(helper: EditorInputHelper, newState: StateMap) {
            // Each key list stored in state is used to filter both newState and the current
            // context, and the two are compared. context is replaced only after every entry has
            // been checked.
            for (entry in HashMap<Any?, Any?>(helper.state as Map<*, *>).entries) {
                if (entry.key != null) {
                    throw ClassCastException()
                }
                val value = entry.value as List<*>
                if (filterKeys(newState, value) != filterKeys(helper.context as StateMap, value)) {
                    throw NullPointerException()
                }
            }
            helper.context = newState
        }

        @JvmStatic
        fun createSelectionMap(
            selectionBase: Int,
            selectionExtent: Int,
            composingBase: Int,
            composingExtent: Int,
            text: String,
        ): HashMap<*, *> {
            // Starts from a map holding only the text, then passes the selection pair and the
            // composing pair to the helper along with their key names.
            val map = MapFactory.singleEntry("text", text)
            MixedHelpers.putIntPair(selectionBase, map, "selectionBase", selectionExtent, "selectionExtent")
            MixedHelpers.putIntPair(composingBase, map, "composingBase", composingExtent, "composingExtent")
            return map
        }

        @JvmStatic
        fun filterKeys(state: StateMap, keys: List<*>): StateMap {
            val data = state.data
            val filteredState = HashMap<Any?, Any?>(data)
            val keySet = HashSet<Any?>(keys)
            for (key in data.keys as Set<String>) {
                if (!keySet.contains(key)) {
                    filteredState.remove(key)
                }
            }
            return StateMap(filteredState)
        }

        @JvmStatic
        fun deleteSpanAtCursor(text: Editable, event: KeyEvent, isRtl: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val start = Selection.getSelectionStart(text)
            val end = Selection.getSelectionEnd(text)
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            val spans = text.getSpans(start, end, GlyphSpan::class.java)
            if (spans == null || spans.size == 0) {
                return false
            }
            for (span in spans) {
                val spanStart = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)
                if ((isRtl && spanStart == start) || (!isRtl && spanEnd == start) ||
                    (start > spanStart && start < spanEnd)
                ) {
                    text.delete(spanStart, spanEnd)
                    return true
                }
            }
            return false
        }
    }

    /**
     * Holds the queue, holder, composite, handler, start action or map, depending on the
     * constructor and the method used.
     */
    @JvmField
    var state: Any? = null

    @JvmField
    var context: Any? = null

    constructor(state: Any?, context: Any?) {
        this.state = state
        this.context = context
    }

    /**
     * Reschedules only when the head task reports finished; an empty queue or an unfinished head
     * does nothing.
     */
    fun resumeIfReady(delay: Long) {
        val head = (state as ConcurrentLinkedQueue<*>).peek() as QueuedTask?
        if (head != null && head.isFinished()) {
            scheduleNext(delay)
        }
    }

    // Posts the queue runner on the main handler while tasks are pending.
    fun scheduleNext(delay: Long) {
        if (!(state as ConcurrentLinkedQueue<*>).isEmpty()) {
            val runner = QueueRunner(this)
            val main = Handlers.main
            // Each call posts a new runner, so calling repeatedly while tasks remain puts several
            // runners on the handler.
            main.handler.postDelayed(TaggedRunnable(0, main, runner), delay)
        }
    }

    /**
     * Builds a new ContextScheduler on every call, taking a fresh value from the context provider
     * each time.
     */
    override fun get(): Any? {
        val appContext = (state as HolderRef).value as Context
        val scheduler = (context as Provider<*>).get()
        return ContextScheduler(appContext, scheduler as UploadScheduler)
    }

    /**
     * Gathers six probes into a Composite in array order, with FlagProbe(11) both first and fifth.
     */
    fun createPipeline(): Composite {
        val first = FlagProbe(11)
        val appContext = context as Context
        val base = state as Composite
        val probes = arrayOf<LoaderSource?>(
            first,
            SignatureProbe(appContext, base),
            NumberedProbe(11),
            s1_2(),
            FlagProbe(11),
            ContextProbe(appContext, base),
        )
        return Composite(probes)
    }

    /**
     * Caches the glyph test in glyphState: 0 means not yet checked, after which it becomes 2 when
     * the paint reports a glyph for the text and 1 otherwise; later calls only read the cached
     * value. The text tested runs from start up to, but not including, the index passed as length.
     */
    fun hasGlyphRange(
        text: CharSequence,
        start: Int,
        length: Int,
        cache: GlyphMetadata,
    ): Boolean {
        var index = start
        if (cache.glyphState == 0) {
            val fontProvider = context as GlyphChecker
            val fontData = cache.table()
            val offset = fontData.offsetOf(8)
            if (offset != 0) {
                // The value read here is not used.
                (fontData.buffer as ByteBuffer).getShort(offset + fontData.position)
            }
            val checker = fontProvider as PaintGlyphChecker
            val builders = PaintGlyphChecker.builderCache
            // The builder comes from a shared cache and is reset to length zero before use, so no
            // new one is allocated per check.
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val sb = builders.get() as StringBuilder
            sb.setLength(0)
            while (index < length) {
                sb.append(text[index])
                index++
            }
            cache.glyphState = if (checker.paint.hasGlyph(sb.toString())) 2 else 1
        }
        return cache.glyphState == 2
    }

    /**
     * Posts the event wrapped in a TaskRunnable; with no handler the event is dropped.
     */
    fun dispatchEvent(event: PlaybackUpdate) {
        val handler = state as Handler?
        if (handler != null) {
            handler.post(TaskRunnable(9, this, event))
        }
    }

    /**
     * Copies both maps while holding each map's own lock, then works on the copies, so completions
     * run outside the locks. A waiting source is failed with an error built from status when
     * includeAll is set or its flag is true.
     */
    fun completeAll(includeAll: Boolean, status: Status) {
        val pending = synchronized(state as Map<*, *>) {
            HashMap<Any?, Any?>(state as Map<*, *>)
        }
        val waiting = synchronized(context as Map<*, *>) {
            HashMap<Any?, Any?>(context as Map<*, *>)
        }
        for (entry in pending.entries) {
            if (includeAll || entry.value as Boolean) {
                entry.key!!
                throw ClassCastException()
            }
        }
        for (entry in waiting.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as CompletionSource).setError(r_2(status))
        }
    }

    // Runs the start action through a guarded collector, then collects the upstream values.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val guarded = GuardedCollector(collector, coroutineContext)
        try {
            (state as StartAction).run(guarded)
        } finally {
            // release runs even when the start action throws, and in that case the upstream flow
            // is never collected.
            guarded.release()
        }
        (context as Flow<Any?>).collect(collector)
    }

    constructor(state: FileStore, context: File) {
        this.state = state
        this.context = context
    }

    /**
     * Kind 10 records the app's source directory in a new composite; kind 11 wraps storage access;
     * any other kind builds the task queue.
     */
    constructor(context: Context, kind: Int) {
        when (kind) {
            10 -> {
                this.context = context
                val composite = Composite(0.toByte(), 11)
                state = composite
                composite.recordBasePath(context.applicationInfo.sourceDir)
            }
            11 -> {
                this.context = context
                state = StorageAccess.from(context)
            }
            else -> {
                val queue = ConcurrentLinkedQueue<Any>()
                state = queue
                this.context = context
                queue.add(InitialTask(this))
                // Runs after the initial task is queued, because scheduleNext posts nothing for an
                // empty queue.
                scheduleNext(0L)
            }
        }
    }

    constructor(elements: ElementCollection, context: IntArray) {
        state = ListSnapshots.of(elements)
        this.context = context
    }

    /**
     * Kind 6 uses synchronized maps with weak keys, so an entry disappears once its key is no
     * longer strongly held elsewhere. Any other kind starts with an empty map and StateMap.EMPTY.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                state = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                context = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            else -> {
                state = HashMap<Any?, Any?>()
                context = StateMap.EMPTY
            }
        }
    }

    constructor()
}
