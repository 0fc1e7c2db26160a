/*
 * Bundles several small callbacks into one class whose integer variant selects the behavior. As a
 * listener event it reports a release-timeout error to a PlayerListener in variant 6 and otherwise
 * only type-checks the listener. As a message handler it reads or writes the MiPushLog level, and
 * as an extractor source it yields one BasicContainerExtractor. Reflection looks up an optional
 * FLAC or MIDI extractor constructor. No state is kept between calls beyond the fixed variant, so
 * the methods need no call order.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import e1.AnalyticsHook
import errors.TimeoutError
import events.AnalyticsSource
import events.IterationDoneCallback
import events.ListenerEvent
import extractor.ContainerExtractor
import extractor.ExtractorSource
import extractors.BasicContainerExtractor
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import player.EventFlags
import player.PlayerListener
import app.mipush.MiPushLog
import ke.ResultBox
import com.google.common.base.Function

/**
 * Each instance serves several interfaces. variant picks the branch in dispatch, handleMessage and
 * getExtractorConstructor.
 */
class ExtractorProvider(@JvmField val variant: Int) : BasicMessageChannel.MessageHandler, ExtractorSource, Function<Any?, Any>,
    IterationDoneCallback, ListenerEvent {

    /**
     * Accepts and discards the second argument, so the result matches an instance built with the
     * primary constructor.
     */
    constructor(variant: Int, ignored: Any?) : this(variant)

    override fun dispatch(listener: Any?) {
        when (this.variant) {
            // Variant 6 builds a TimeoutError with code 0 and passes it, with 2 and 1003, to
            // d1.j_2, then hands the result to onError.
            6 -> (listener as PlayerListener).onError(
                d1.j_2(2, 1003, TimeoutError("Player release timed out.", 0))
            )
            // These branches only cast the listener: a listener of the wrong type throws
            // ClassCastException, and otherwise nothing is called.
            8 -> (listener as PlayerListener).javaClass
            11 -> (listener as AnalyticsHook).javaClass
            12 -> (listener as AnalyticsHook).javaClass
            13 -> (listener as AnalyticsHook).javaClass
            14 -> (listener as AnalyticsHook).javaClass
            15 -> (listener as AnalyticsHook).javaClass
            16 -> (listener as AnalyticsHook).javaClass
            17 -> (listener as AnalyticsHook).javaClass
            18 -> (listener as AnalyticsHook).javaClass
            19 -> (listener as AnalyticsHook).javaClass
            20 -> (listener as AnalyticsHook).javaClass
            21 -> (listener as AnalyticsHook).javaClass
            22 -> (listener as AnalyticsHook).javaClass
            23 -> (listener as AnalyticsHook).javaClass
            24 -> (listener as AnalyticsHook).javaClass
            25 -> (listener as AnalyticsHook).javaClass
            26 -> (listener as AnalyticsHook).javaClass
            27 -> (listener as AnalyticsHook).javaClass
            28 -> (listener as AnalyticsHook).javaClass
            else -> (listener as AnalyticsHook).javaClass
        }
    }

    /**
     * The input must be an AnalyticsSource; any other value, null included, throws before e1.e_2
     * runs.
     */
    override fun apply(input: Any?): Any = e1.e_2(input as AnalyticsSource)

    /**
     * Builds a new one-element array on every call, so callers never share an extractor instance.
     */
    override fun newExtractors(): Array<ContainerExtractor> = arrayOf(BasicContainerExtractor())

    /**
     * The flags are not read; every iteration ends with onEventsDone on the listener.
     */
    override fun onIterationDone(listener: Any?, flags: EventFlags) {
        (listener as PlayerListener).onEventsDone()
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply) {
        // Variant 0 replies with the current log level. Every other variant sets the level from
        // the message's first element and replies with a list holding one null.
        when (this.variant) {
            0 -> {
                val callback = ResultCallback2(reply, 3)
                val level = MiPushLog.level
                callback.deliver(ResultBox(level))
            }
            else -> {
                // The message must be a non-empty list whose first element is a LogLevel;
                // otherwise a cast or index exception leaves onMessage without a reply.
                MiPushLog.level = (message as List<*>)[0] as LogLevel
                reply.reply(listOf(null))
            }
        }
    }

    /** Looks up an optional extension extractor constructor by reflection; null when it is unavailable. */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun getExtractorConstructor(): Constructor<*>? {
        var constructor: Constructor<*>? = null
        when (this.variant) {
            // Comparing with true means a false or null result from isAvailable leaves constructor
            // null; a missing FlacLibrary class instead throws ClassNotFoundException to the
            // caller.
            2 -> if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", *arrayOfNulls<Class<*>?>(0)).invoke(
                    null, *arrayOfNulls<Any?>(0)
                )
            ) {
                constructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(
                    ContainerExtractor::class.java
                ).getConstructor(Integer.TYPE)
            }
            else -> constructor = Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(
                ContainerExtractor::class.java
            ).getConstructor()
        }
        return constructor
    }
}
