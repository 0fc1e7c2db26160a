/*
 * A single class whose fields are reused differently depending on which constructor built it.
 * `data` holds the backing object and `size` a count, cursor or code. Together they can act as a
 * ring of recorded paths, a LIFO object pool, a growable long list, a min-heap, a view of one
 * session channel, a length-prefixed integer reader, a chain of loader sources or a
 * billing-override request. Every method casts `data` to the type it expects without checking, so
 * calling a method that does not match the constructor throws ClassCastException. The companion
 * keeps one lazily created instance that wraps an application context.
 */
package app.billing

import android.content.Context
import android.os.Parcel
import android.provider.Settings
import android.util.Log
import app.bridge2.ResultSink
import app.convert.Advanceable
import app.convert.ByteSource
import brands.IntList
import checks.Checks
import com.google.android.gms.internal.play_billing.g_2
import com.google.android.gms.internal.play_billing.h_2
import com.google.android.gms.internal.play_billing.q1_2
import com.google.android.gms.internal.play_billing.x5_2
import com.google.android.gms.internal.play_billing.y5_2
import com.xiaomi.push.service.v1_2
import common.Preconditions
import decoder.Frame
import entries.Entry
import memory.BufferPool
import pools.ObjectPool
import recovery.LoaderSource
import sample.StreamSource
import session.ChannelSlot
import session.Session
import sources.Source
import util.ByteBuf
import mediautil.Util
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class Pool : ObjectPool, StreamSource, LoaderSource, Advanceable {
    /**
     * Its meaning depends on the constructor: item count, ring write counter, channel index, bytes
     * consumed, loader stage, cached setting or operation code.
     */
    @JvmField
    var size: Int = 0

    @JvmField
    var data: Any? = null

    /**
     * Returns false if the path is already stored. Otherwise it logs the history as it was before
     * insertion and writes the path at size % capacity, overwriting the oldest entry once the ring
     * is full. With the five-slot ring, the sixth path lands in slot 5 % 5 = 0, and size keeps
     * counting past the capacity.
     */
    @Synchronized
    fun recordBasePath(s: String): Boolean {
        for (str in data as Array<*>) {
            if (s == str) {
                return false
            }
        }
        val sb: StringBuilder = StringBuilder("Recording new base apk path: ").append(s).append("\n")
        appendRecordedPaths(sb)
        Log.w("SoLoader", sb.toString())
        val arr: Array<String?> = data as Array<String?>
        arr[size % arr.size] = s
        size++
        return true
    }

    /**
     * This is the tag each constructor sets; only toString reads it, and only value 14 changes the
     * output.
     */
    @JvmField
    val kind: Int

    /**
     * Walks from newest to oldest using j = size - 1 - i over one full capacity, and skips
     * negative j while the ring is not yet full. With size 7 and capacity 5, j runs 6 down to 2,
     * which reads slots 1, 0, 4, 3 and 2. Being called from recordBasePath is fine because the
     * same monitor is reentrant.
     */
    @Synchronized
    fun appendRecordedPaths(sb: StringBuilder) {
        sb.append("Previously recorded ").append(this.size).append(" base apk paths.")
        if (this.size > 0) {
            sb.append(" Most recent ones:")
        }
        for (i in 0..<(data as Array<*>).size) {
            val j: Int = this.size - i - 1
            if (j >= 0) {
                var path: String = (data as Array<String?>)[j % (data as Array<String?>).size]!!
                sb.append("\n")
                    .append(path)
                    .append(" (")
                if (!File(path).exists()) {
                    path = "does not exist"
                } else {
                    path = "exists"
                }
                sb.append(path).append(")")
            }
        }
    }

    override fun checkError() {
        (data as Session).error?.let { throw it }
    }

    /**
     * Returns -3 while the session is suppressed. Otherwise it seeks the channel slot at index
     * size and commits the position the reader returns.
     */
    override fun seek(pos: Long): Int {
        val session = data as Session
        if (session.suppressed) {
            return -3
        }
        val slot = session.channels[size] as ChannelSlot
        return slot.reader.seekTo(pos, slot.token).also { slot.reader.commitSeek(it) }
    }

    /**
     * Borrows a buffer of size bytes (16384 from the BufferPool constructor) and copies until read
     * returns -1. The finally block hands the buffer back even when read or write throws.
     */
    @Throws(IOException::class)
    fun copyStream(input: InputStream?, output: OutputStream?) {
        val buffer = data as BufferPool
        val temp: ByteArray = buffer.get(size) as ByteArray
        try {
            while (true) {
                val bytesRead: Int = input!!.read(temp, 0, size)
                if (bytesRead == -1) break
                output!!.write(temp, 0, bytesRead)
            }
        } finally {
            buffer.release(temp)
        }
    }

    /**
     * The marker is not stored, and data stays null, so the caller must fill the fields itself, as
     * getInstance does.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    // Reads a length-prefixed variable-size integer; size accumulates the bytes consumed.
    fun readVarLong(source: ByteSource?): Long {
        val buf = data as ByteBuf
        source!!.read(buf.bytes, 0, 1, false)
        var firstByte = 0xFF and buf.bytes[0].toInt()
        if (firstByte == 0) {
            return Long.MIN_VALUE
        }
        var longLength = 0
        var mask = 0x80
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            ++longLength
        }
        firstByte = firstByte and mask.inv()
        source.read(buf.bytes, 1, longLength, false)
        // Seven extra bytes carry up to 56 bits, so the value is built in a Long.
        var value = firstByte.toLong()
        var i = 0
        while (i < longLength) {
            value = value shl 8
            value = value or (0xFF and buf.bytes[i + 1].toInt()).toLong()
            i++
        }
        size = size + (1 + longLength)
        return value
    }

    /**
     * size starts at 0, so loadFromSources begins with the first source.
     */
    constructor(data: Array<LoaderSource?>) {
        this.kind = 12
        this.data = data
    }

    /**
     * Caches the global setting in size, so a stored 0 counts as not cached and is fetched again
     * on each call. Any exception is swallowed, and the current size is returned.
     */
    fun getDeviceProvisioned(): Int {
        if (size != 0) {
            return size
        }
        try {
            val context = data as Context
            size = Settings.Global.getInt(context.contentResolver, "device_provisioned", 0)
        } catch (ignored: Exception) {
        }
        return size
    }

    override fun readData(target: ResultSink?, request: Frame?, opts: Int): Int {
        val session = data as Session
        if (session.suppressed) {
            return -3
        }
        val slot = session.channels[size] as ChannelSlot
        return slot.reader.readInto(target, request, opts, slot.token)
    }

    /**
     * Doubles the capacity when full, and coerceAtLeast(1) lets an empty array grow 0 → 1 → 2 → 4.
     */
    fun add(value: Long) {
        if (size == (data as LongArray).size) {
            data = (data as LongArray).copyOf((size * 2).coerceAtLeast(1))
        }
        (data as LongArray)[size++] = value
    }

    /**
     * Grows to the larger of double the capacity and the needed length. With size 3 and capacity
     * 4, adding 6 values gives i = 9 and a new capacity of max(8, 9) = 9.
     */
    fun addAll(values: LongArray?) {
        val i: Int = size + values!!.size
        if (i > (data as LongArray).size) {
            data = (data as LongArray)
                .copyOf(((data as LongArray).size * 2).coerceAtLeast(i))
        }
        System.arraycopy(values, 0, data as Any, size, values.size)
        size = i
    }

    /**
     * After a removal, i is stepped back because removeAt refills slot i, and that slot has to be
     * checked again.
     */
    fun removeCanceled() {
        var i = 0
        while (i < size) {
            if ((data as Array<v1_2>)[i].a) {
                removeAt(i--)
            }
            i++
        }
    }

    /**
     * size acts as a cursor into the list.
     */
    fun hasMore(): Boolean {
        return size < (data as ArrayList<*>).size
    }

    companion object {
        @JvmField
        var instance: Pool? = null

        /**
         * Later calls return the stored instance and ignore their context argument.
         */
        @JvmStatic
        fun getInstance(context: Context): Pool {
            return instance ?: Pool('\u0000', 3).also {
                it.size = 0
                it.data = context.applicationContext
                instance = it
            }
        }
    }

    /**
     * size is the chunk length that copyStream borrows and reads with.
     */
    constructor(data: BufferPool?) {
        this.kind = 9
        Preconditions.check(true)
        size = 16384
        this.data = data
    }

    constructor(i: Int, data: Array<Entry?>?) {
        this.kind = 7
        this.size = i
        this.data = data
    }

    /**
     * The array is copied so later changes by the caller are not seen here; null or empty input
     * gives IntList.EMPTY. size holds the major brand that toString prints.
     */
    constructor(data: IntArray?, length: Int) {
        this.kind = 14
        size = length
        this.data = if (data != null) {
            if (data.size == 0) IntList.EMPTY else IntList(data.copyOf())
        } else {
            IntList.EMPTY
        }
    }

    /**
     * The bound is size, not the array's capacity.
     */
    fun getLong(i: Int): Long {
        return if (i < 0 || i >= size) {
            throw IndexOutOfBoundsException("Invalid index $i, size is $size")
        } else {
            (data as LongArray)[i]
        }
    }

    /**
     * Does an identity scan over the occupied slots and throws if the item is already pooled. When
     * every slot is full it returns false and does not keep the item.
     */
    override fun release(item: Any): Boolean {
        var scanIdx = 0
        var found = false
        val arr = data as Array<Any>
        while (scanIdx < size) {
            if (arr[scanIdx] === item) {
                found = true
                break
            }
            scanIdx++
        }
        if (found) {
            throw IllegalStateException("Already in the pool!")
        }
        val s = size
        return if (s < arr.size) {
            arr[s] = item
            size = s + 1
            true
        } else {
            false
        }
    }

    constructor(clock: Source?, size: Int) {
        this.kind = 6
        Checks.check(clock)
        data = clock
        this.size = size
    }

    /**
     * Pops the most recently released item in LIFO order, nulls the slot so the pool no longer
     * holds a reference to it, and returns null when empty.
     */
    override fun acquire(): Any? {
        val arr = data as Array<Any?>
        val s = size
        if (s > 0) {
            val item = arr[s - 1]
            arr[s - 1] = null
            size = s - 1
            return item
        }
        return null
    }

    /**
     * An index out of range is ignored. The last element moves into slot i and then sifts down the
     * min-heap ordered by b. Removing index 0 from size 4 moves the element at 3 to slot 0, which
     * is then compared with children 1 and 2.
     */
    fun removeAt(i: Int) {
        var i = i
        if (!(i < 0 || i >= size)) {
            val v1Array = data as Array<v1_2?>
            val s = size - 1
            size = s
            v1Array[i] = v1Array[s]
            v1Array[size] = null
            var child = i * 2 + 1
            while (child < size) {
                // Picks the child with the smaller b.
                if (child + 1 < size && (data as Array<v1_2>)[child + 1].b < (data as Array<v1_2>)[child].b) {
                    child++
                }
                // Stops only when the parent is strictly smaller, so equal keys keep swapping
                // downward.
                if ((data as Array<v1_2>)[i].b < (data as Array<v1_2>)[child].b) {
                    break
                }
                val tmp = v1Array[i]
                v1Array[i] = v1Array[child]
                v1Array[child] = tmp
                i = child
                child = i * 2 + 1
            }
        }
    }

    /**
     * size is advanced before each attempt, so a later call resumes with the next source instead
     * of retrying a failed one. It returns true on the first success and stops after stage 5
     * whatever the array's length.
     */
    override fun loadFromSources(e: UnsatisfiedLinkError?, loaders: Array<com.facebook.soloader.x_2?>?): Boolean {
        while (size < 6) {
            val stage = size
            size++
            if ((data as Array<LoaderSource?>)[stage]!!.loadFromSources(e, loaders)) {
                return true
            }
        }
        return false
    }

    constructor(data: ArrayList<*>) {
        this.kind = 15
        this.data = data
    }

    /**
     * For kind 14 it formats the major brand held in size and each compatible value; the index
     * check always passes because i < count.
     */
    override fun toString(): String {
        when (kind) {
            14 -> {
                val compatBrands: ArrayList<String?> = ArrayList<String?>((data as IntList).size)
                var i = 0
                while (true) {
                    val count = (data as IntList).size
                    if (i >= count) {
                        return "UnsupportedBrands{major=" + Util.formatBrand(size) + ", compatible=" + compatBrands + "}"
                    }
                    com.google.common.base.Preconditions.checkElementIndex(i, count)
                    compatBrands.add(Util.formatBrand((data as IntList).values[i]))
                    i++
                }
            }

            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Kind 17 allocates a LongArray, where a length of 0 is allowed; every other kind builds a
     * pool array and requires a positive size.
     */
    constructor(frameSize: Int, format: Int) {
        this.kind = format
        when (kind) {
            17 -> {
                data = LongArray(frameSize)
            }

            else -> {
                require(frameSize > 0) { "The max pool size must be > 0" }
                data = arrayOfNulls<Any>(frameSize)
            }
        }
    }

    /**
     * size selects the operation name, and any code outside 2 to 7 maps to the SKU-details name.
     * The package name, the operation and the callback binder are written into the parcel and
     * sent. On any exception it records the failure, logs it, marks the callback, completes its
     * pending future with 0 and then clears the callback's references.
     */
    fun requestBillingOverride(callback: y5_2?) {
        val dispatcher = data as Dispatcher
        val overrideType = size
        try {
            val service = dispatcher.service
            // A null service throws IllegalStateException, so it ends in the catch path.
            checkNotNull(service)
            val packageName = dispatcher.context.packageName
            val operationName = when (overrideType) {
                2 -> "LAUNCH_BILLING_FLOW"
                3 -> "ACKNOWLEDGE_PURCHASE"
                4 -> "CONSUME_ASYNC"
                5 -> "IS_FEATURE_SUPPORTED"
                6 -> "START_CONNECTION"
                7 -> "QUERY_PRODUCT_DETAILS_ASYNC"
                else -> "QUERY_SKU_DETAILS_ASYNC"
            }
            val overrideCallback = OverrideCallback(callback)
            val binder = service as h_2
            val parcel: Parcel = binder.a()
            parcel.writeString(packageName)
            parcel.writeString(operationName)
            g_2.a
            parcel.writeStrongBinder(overrideCallback)
            binder.c(parcel, 1)
        } catch (e: Exception) {
            dispatcher.recordFailure(107, 28, ErrorCode.OVERRIDE_ERROR)
            q1_2.h("BillingClientTesting", "An error occurred while retrieving billing override.", e)
            callback!!.d = true
            val futureRef = callback.b
            if (futureRef != null) {
                val future = futureRef.b
                // Completes the pending future with 0 if it has not been completed yet.
                if (x5_2.f.x(future, null, 0)) {
                    x5_2.c(future)
                    callback.a = null
                    callback.b = null
                    callback.c = null
                }
            }
        }
    }

    /**
     * Kind 13 gets an 8-byte buffer, which fits the first byte plus up to seven extra bytes in
     * readVarLong. Any other kind gets the five-slot path ring.
     */
    constructor(tag: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                this.data = ByteBuf(8)
            }

            else -> {
                this.data = arrayOfNulls<String?>(0x5)
                size = 0
            }
        }
    }

    constructor(size: Int, kind: Int, data: Any?) {
        this.kind = kind
        this.data = data
        this.size = size
    }

    /**
     * Always false while the session is suppressed.
     */
    override fun isReady(): Boolean {
        val session = data as Session
        if (!session.suppressed) {
            val slot = session.channels[size] as ChannelSlot
            if (slot.reader.isReady(slot.token)) {
                return true
            }
        }
        return false
    }

    /**
     * size becomes 1 if any flag is set and 0 otherwise; data stays null.
     */
    constructor(first: Boolean, second: Boolean, third: Boolean) {
        this.kind = 8
        size = if (!first && !second && !third) 0 else 1
    }
}
