/*
 * Holds one abstract decoder base plus a companion of shared constants and static helpers for
 * decoding, hashing, logging and the editing screen. ModifierChain.w checks the input buffer's
 * layout, then hands the buffer to a subclass's decode. The AAC and Opus helpers turn header bits
 * and bytes into sample rates, channel counts and durations. newTable, tableGet, tableSet,
 * smearedHash, replaceMasked and remove keep chained hash buckets in byte, short or int tables;
 * each bucket slot and each entry link holds an entry index plus one. Every log helper takes
 * LOG_LOCK and formats throwables through appendThrowable and getThrowableString. For the editing
 * screen, editTimeline gathers rows from clipTimelineItems, clipTimelineItem and
 * audioTimelineItem, passes them to jh6.z and then draws editStatusBar or another panel.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import com.torvino.VidTrim.R
import com.google.android.gms.ads.internal.client.zzba
import java.io.File
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Subclasses supply only decode. The final w is the shared entry point: it tests the wrapper's
 * buffer layout first and then delegates, so every subclass gets the same check.
 */
abstract class ModifierChain : gj7 {

    /**
     * rv.H is dereferenced with !!, so a null buffer throws NullPointerException here, before
     * mc9.o or decode runs.
     */
    final override fun w(rv: rv3): pv3 {
        val buffer = rv.H!!
        // The three layout conditions are folded into one Boolean for mc9.o. Any of these makes it
        // false: a direct buffer with no backing array, a slice whose arrayOffset is nonzero, or a
        // buffer whose position has already moved.
        mc9.o(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        // decode receives both the wrapper and the buffer that was just tested, so an
        // implementation can read other fields of rv alongside the bytes.
        return decode(rv, buffer)
    }

    /**
     * Called only from w, after the layout test on the same buffer object; implementations return
     * the pv3 that w passes back unchanged.
     */
    abstract fun decode(inputBuffer: rv3, buffer: ByteBuffer): pv3

    /**
     * Each member is marked JvmField or JvmStatic, so Java callers reach these constants and
     * helpers as static members of ModifierChain without going through a Companion instance.
     */
    companion object {
        @JvmField
        val STABILITY = 0

        /**
         * Indexed by the sampling-frequency index of an AAC header. getSamplingFrequency treats 15
         * as an explicit rate and rejects 13 and 14, so only indexes 0 to 12 reach this table. For
         * example, index 3 gives 48000 and index 12 gives 7350.
         */
        @JvmField
        val AAC_SAMPLING_FREQUENCIES =
            intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

        /**
         * Indexed by the AAC channel configuration, 0 to 15. Entries of -1 (indexes 8, 9, 10, 13
         * and 15) make parseAudioSpecificConfig throw le4. Configuration 7 gives 8 channels, 11
         * gives 7, and 0 gives 0.
         */
        @JvmField
        val AAC_CHANNEL_COUNTS = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

        /**
         * Each CONTENT_VARIANT_n is an ep0 built once, when the companion is initialised, from a
         * fixed int, false, and an ip0 made from the byte n. The thirteen fields differ only in
         * those two values.
         */
        @JvmField
        val CONTENT_VARIANT_3 = ep0(-91362815, false, ip0(3.toByte()))

        @JvmField
        val CONTENT_VARIANT_10 = ep0(-1266103496, false, ip0(10.toByte()))

        @JvmField
        val CONTENT_VARIANT_11 = ep0(1819621561, false, ip0(11.toByte()))

        @JvmField
        val CONTENT_VARIANT_12 = ep0(610379322, false, ip0(12.toByte()))

        @JvmField
        val CONTENT_VARIANT_13 = ep0(-598862917, false, ip0(13.toByte()))

        @JvmField
        val CONTENT_VARIANT_14 = ep0(1236979930, false, ip0(14.toByte()))

        @JvmField
        val CONTENT_VARIANT_15 = ep0(-1808105156, false, ip0(15.toByte()))

        @JvmField
        val CONTENT_VARIANT_4 = ep0(27737691, false, ip0(4.toByte()))

        @JvmField
        val CONTENT_VARIANT_5 = ep0(1277619901, false, ip0(5.toByte()))

        @JvmField
        val CONTENT_VARIANT_6 = ep0(68377662, false, ip0(6.toByte()))

        @JvmField
        val CONTENT_VARIANT_7 = ep0(-1140864577, false, ip0(7.toByte()))

        @JvmField
        val CONTENT_VARIANT_8 = ep0(-2112228328, false, ip0(8.toByte()))

        @JvmField
        val CONTENT_VARIANT_9 = ep0(-1884213001, false, ip0(9.toByte()))

        @JvmField
        val UNIT_SCALE = ze1(1.0f, 1.0f)

        /** Guards all log output so multi-line messages are not interleaved. */
        @JvmField
        val LOG_LOCK = Any()

        /**
         * STATE_REG, STATE_COMPLETED, STATE_CANCELLED and NO_RESULT are four separate q5a
         * instances built with the same byte 6 and false. Only the name string differs between
         * them.
         */
        @JvmField
        val STATE_REG = q5a("STATE_REG", 6.toByte(), false)

        @JvmField
        val STATE_COMPLETED = q5a("STATE_COMPLETED", 6.toByte(), false)

        @JvmField
        val STATE_CANCELLED = q5a("STATE_CANCELLED", 6.toByte(), false)

        @JvmField
        val NO_RESULT = q5a("NO_RESULT", 6.toByte(), false)

        init {
            q5a("PARAM_CLAUSE_0", 6.toByte(), false)
        }

        /**
         * One shared dv6 instance. baseModifier wraps it in a fresh x36 on every call.
         */
        @JvmField
        val BASE_MODIFIER_BLOCK = dv6(18.toByte())

        /**
         * One shared dv6 instance. withChainedModifier wraps it in a fresh x36 and passes that to
         * the modifier's C.
         */
        @JvmField
        val CHAINED_MODIFIER_BLOCK = dv6(19.toByte())

        @JvmField
        val SHARED_CALLBACK = uz8(8.toByte())

        @JvmField
        val SHARED_PROVIDER = kf9(22.toByte())

        /**
         * Formats message and throwable through appendThrowable and writes the result at error
         * level. LOG_LOCK covers both the formatting and the write.
         */
        @JvmStatic
        fun logError(tag: String, message: String, throwable: Throwable?) {
            // The lock is held while appendThrowable runs, and getThrowableString takes the same
            // lock again inside it. The nested acquisition does not block because JVM monitors are
            // reentrant.
            synchronized(LOG_LOCK) {
                Log.e(tag, appendThrowable(message, throwable))
            }
        }

        /** Sends every element of [channel] to [collector], cancelling the channel afterwards when [consume] is set. */
        @JvmStatic
        suspend fun emitAll(collector: qa2, channel: oc0, consume: Boolean) {
            // A collector of type gd6 is rejected at once by throwing its D. On this path the
            // channel is never iterated and never passed to a().
            if (collector is gd6) {
                throw collector.D
            }
            // The loop runs while iterator.b() returns true, handing each value from iterator.c()
            // to collector.j in order. An exception from any of these calls leaves the loop
            // through the catch below.
            try {
                val iterator = channel.iterator()
                while (iterator.b()) {
                    collector.j(iterator.c())
                }
            } catch (e: Throwable) {
                // With consume set, the failure is reported to the channel through a(cause) before
                // it propagates. A CancellationException is passed as is; any other throwable is
                // wrapped in a new CancellationException that carries it as the cause.
                if (consume) {
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.a(cause)
                }
                // The original throwable is rethrown, not the wrapper built above, so the caller
                // sees the collector's own failure type.
                throw e
            }
            // Reached only when the loop finishes without throwing. a(null) is called only when
            // consume is set; otherwise the channel is left as it is for the caller.
            if (consume) {
                channel.a(null)
            }
        }

        /**
         * Lists the running processes that share this app's uid, as yq4 values in the order the
         * system returns them. A missing ActivityManager or a null process list yields an empty
         * result.
         */
        @JvmStatic
        fun getAppProcesses(context: Context): ArrayList<yq4> {
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            val manager = context.getSystemService("activity") as? ActivityManager
            // The safe cast and the null fallback to xy1.D mean the filter loop below always has a
            // list to walk, even when the service or its list is unavailable.
            val runningAppProcesses: List<*> = manager?.runningAppProcesses ?: xy1.D
            val all = lk0.t0(runningAppProcesses)
            val sameUid = ArrayList<Any?>()
            for (process in all) {
                // Filtering by uid keeps only this app's own processes, including its secondary
                // named processes, and drops every other app's.
                if ((process as ActivityManager.RunningAppProcessInfo).uid == uid) {
                    sameUid.add(process)
                }
            }
            val result = ArrayList<yq4>(mk0.j0(sameUid, 10))
            for (process in sameUid) {
                val info = process as ActivityManager.RunningAppProcessInfo
                val name = info.processName
                val pid = info.pid
                val importance = info.importance
                // isMain is what i13.i gives for this process's name and the processName declared
                // in applicationInfo. It is the only field not copied straight from
                // RunningAppProcessInfo.
                val isMain = i13.i(info.processName, processName)
                // Arguments go to yq4 in the order pid, importance, name, isMain.
                // getCurrentProcess later compares the yq4 field b with the current pid.
                result.add(yq4(pid, importance, name, isMain))
            }
            return result
        }

        /**
         * A linear scan over the current tag's attributes by exact, case-sensitive name. The first
         * match wins, and null means the tag has no such attribute.
         */
        @JvmStatic
        fun getAttributeValue(parser: XmlPullParser, name: String): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i) == name) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        /**
         * Prefers the getAppProcesses entry whose b equals this process's pid. When the system
         * list does not include it, a fallback yq4 is built with importance 0 and isMain false.
         */
        @JvmStatic
        fun getCurrentProcess(context: Context): yq4 {
            val myPid = android.os.Process.myPid()
            val current = getAppProcesses(context).firstOrNull { it.b == myPid }
            if (current == null) {
                val sdk = Build.VERSION.SDK_INT
                // Above SDK 33 the name comes from Process.myProcessName. SDK 28 to 33 use
                // Application.getProcessName. Older versions, or a null from that call, fall back
                // to zn.x() and finally to an empty string.
                val name: String = if (sdk > 33) {
                    android.os.Process.myProcessName()
                } else {
                    (if (sdk >= 28) Application.getProcessName() else null) ?: zn.x() ?: ""
                }
                return yq4(myPid, 0, name, false)
            }
            return current
        }

        /** Duration in microseconds of the packet whose first two bytes are given. */
        @JvmStatic
        fun getPacketDurationUs(toc: Byte, secondByte: Byte): Long {
            // Masking with 0xff maps a negative byte to 128..255, so the shift by three below sees
            // the unsigned top bits instead of sign-extended ones.
            val tocValue = toc.toInt() and 0xff
            // The low two bits of toc give the frame-count code. Code 0 means one frame, 1 and 2
            // mean two frames, and 3 means the count is the low six bits of the second byte; for
            // example, a second byte of 0x05 gives 5 frames.
            val frameCountCode = toc.toInt() and 3
            val frameCount = when (frameCountCode) {
                0 -> 1
                1, 2 -> 2
                else -> secondByte.toInt() and 0x3f
            }
            // config is the top five bits of toc. Its low two bits, sizeCode, pick the frame
            // length within the range that config falls in.
            val config = tocValue shr 3
            val sizeCode = config and 3
            // config 16 to 31 gives 2500 µs shifted left by sizeCode (2500, 5000, 10000 or 20000).
            // config 12 to 15 gives 10000 or 20000 µs by its lowest bit. Below 12, sizeCode 0 to 2
            // gives 10000, 20000 or 40000 µs, and sizeCode 3 gives 60000 µs.
            val frameDurationUs = if (config >= 16) {
                2500 shl sizeCode
            } else if (config >= 12) {
                10000 shl (config and 1)
            } else if (sizeCode == 3) {
                60000
            } else {
                10000 shl sizeCode
            }
            // Worked examples. toc 0x78 is 120, so config is 15 and the count code is 0: one frame
            // of 10000 shl 1 = 20000 µs. toc 0xFF with a second byte of 0x03 gives config 31,
            // 20000 µs per frame and three frames, for 60000 µs.
            return frameCount.toLong() * frameDurationUs
        }

        /**
         * Reads an AAC sampling-frequency index and returns the rate. It throws le4 for indexes 13
         * and 14, or when an explicit rate is too short. parseAudioSpecificConfig calls it once,
         * or twice for object types 5 and 29.
         */
        @JvmStatic
        @Throws(le4::class)
        fun getSamplingFrequency(bitArray: dc0): Int {
            // A value of 15 from g(4) means the rate is stored explicitly, and it is taken from
            // g(24). That path first requires b() to report at least 24, so a truncated header
            // raises le4 instead of returning a partial value.
            val frequencyIndex = bitArray.g(4)
            if (frequencyIndex == 15) {
                if (bitArray.b() < 24) {
                    throw le4.a("AAC header insufficient data", null)
                }
                return bitArray.g(24)
            }
            // Indexes 13 and 14 have no table entry and are rejected. Indexes 0 to 12 are looked
            // up, so for example 8 gives 16000.
            if (frequencyIndex >= 13) {
                throw le4.a("AAC header wrong Sampling Frequency Index", null)
            }
            return AAC_SAMPLING_FREQUENCIES[frequencyIndex]
        }

        /**
         * Returns null for a null throwable, so appendThrowable leaves the message untouched.
         * Otherwise it returns either a fixed no-network text or the stack trace, trimmed and with
         * tabs expanded.
         */
        @JvmStatic
        fun getThrowableString(throwable: Throwable?): String? {
            if (throwable == null) {
                return null
            }
            // Runs under LOG_LOCK even when called from a log helper that already holds the lock.
            // Reentrancy lets the nested acquisition succeed.
            synchronized(LOG_LOCK) {
                var cause: Throwable? = throwable
                var isUnknownHost = false
                // Walks the whole cause chain. An UnknownHostException at any depth, even wrapped
                // several times, replaces the full stack trace with a single fixed line.
                while (cause != null) {
                    if (cause is UnknownHostException) {
                        isUnknownHost = true
                        break
                    }
                    cause = cause.cause
                }
                if (isUnknownHost) {
                    return "UnknownHostException (no network)"
                }
                // Characters at or below a space are trimmed from both ends, which removes the
                // trailing newline of the stack text, and each tab becomes four spaces.
                // appendThrowable then indents every line by two more spaces.
                return Log.getStackTraceString(throwable).trim { it <= ' ' }.replace("\t", "    ")
            }
        }

        /**
         * Runs SELECT changes(), which in SQLite returns the number of rows changed by the most
         * recent INSERT, UPDATE or DELETE on this connection. The Long result is narrowed to Int.
         */
        @JvmStatic
        fun getChangesCount(connection: f26): Int {
            val statement = connection.a("SELECT changes()")
            // vf8.p runs on both paths: with the caught throwable before it is rethrown, or with
            // null after a successful read. Either way the statement reaches it exactly once.
            val count = try {
                statement.h()
                statement.getLong(0)
            } catch (e: Throwable) {
                vf8.p(statement, e)
                throw e
            }
            vf8.p(statement, null)
            return count.toInt()
        }

        /**
         * Info level. With a null throwable, appendThrowable returns the message unchanged, so the
         * lock here only serialises the write against the other log helpers.
         */
        @JvmStatic
        fun logInfo(tag: String, message: String) {
            synchronized(LOG_LOCK) {
                Log.i(tag, appendThrowable(message, null))
            }
        }

        /**
         * eventType 3 is XmlPullParser.END_TAG. The name must also match exactly, so a start tag
         * or text event carrying the same name returns false.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTag(parser: XmlPullParser, name: String): Boolean {
            return parser.eventType == 3 && parser.name == name
        }

        /**
         * eventType 2 is XmlPullParser.START_TAG. Like isEndTag, it checks both the event type and
         * the exact tag name.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTag(parser: XmlPullParser, name: String): Boolean {
            return parser.eventType == 2 && parser.name == name
        }

        /**
         * Uses UserManager.isUserUnlocked, which stays false after boot until the user first
         * unlocks the device and credential-protected storage becomes available.
         */
        @JvmStatic
        fun isUserUnlocked(context: Context): Boolean {
            return context.getSystemService(UserManager::class.java).isUserUnlocked
        }

        /**
         * Maps the ordinal of each entry's a to a w05 value and drops ordinals with no mapping (1,
         * 2, 3, 7, 8 and anything above 16). Ordinals 6 and 14 both give CROP, so the list can
         * hold CROP twice before it goes through the lk0 chain.
         */
        @JvmStatic
        fun getEditedFeatures(state: iu1): List<*> {
            val entries = (state.U0.value as q33).a
            val features = ArrayList<w05>()
            for (entry in entries as Iterable<*>) {
                val feature = when ((entry as s33).a.ordinal) {
                    0 -> w05.PHOTOS
                    4 -> w05.TRANSITION
                    5 -> w05.SPEED
                    6 -> w05.CROP
                    9 -> w05.SIZE
                    10 -> w05.QUALITY
                    11 -> w05.FRAME_RATE
                    12 -> w05.ADJUSTMENTS
                    13 -> w05.EFFECT
                    14 -> w05.CROP
                    15 -> w05.LAYERS
                    16 -> w05.TITLES
                    else -> null
                }
                if (feature != null) {
                    features.add(feature)
                }
            }
            return lk0.K0(lk0.T0(lk0.X0(features)))
        }

        /**
         * Bits inside mask come from newBits and all other bits from value. For example, value
         * 0xAC, newBits 0x03 and mask 0x0F give 0xA3. remove uses this to rewrite only the link
         * bits of an entry while keeping its hash prefix.
         */
        @JvmStatic
        fun replaceMasked(value: Int, newBits: Int, mask: Int): Int {
            return (value and mask.inv()) or (newBits and mask)
        }

        /**
         * Wraps the shared CHAINED_MODIFIER_BLOCK in a new x36 and returns what the given
         * modifier's C yields for it.
         */
        @JvmStatic
        fun withChainedModifier(modifier: sw3): sw3 {
            return modifier.C(x36(CHAINED_MODIFIER_BLOCK))
        }

        /**
         * Parses an AAC audio-specific config. Object type, sample rate and channel configuration
         * are always read. The remaining fields are read only with forceReadToEnd, which also
         * rejects unsupported object types and epConfig values. Null is returned only in that
         * mode, and only for channel configuration 0.
         */
        @JvmStatic
        @Throws(le4::class)
        fun parseAudioSpecificConfig(bitArray: dc0, forceReadToEnd: Boolean): a? {
            var audioObjectType = bitArray.g(5)
            // Type 31 is an escape: the real type is 32 plus the value from g(6). For example,
            // g(6) returning 4 gives type 36.
            if (audioObjectType == 31) {
                audioObjectType = bitArray.g(6) + 32
            }
            var sampleRate = getSamplingFrequency(bitArray)
            var channelConfiguration = bitArray.g(4)
            // codecs is built from the first object type read. The branch below can change
            // audioObjectType, but codecs is never rebuilt afterwards.
            val codecs = qc4.m(audioObjectType, "mp4a.40.")
            // Types 5 and 29 carry a second sampling-frequency field, which replaces sampleRate,
            // followed by a second object type with the same escape rule. The channel
            // configuration is read again only when that second type is 22.
            if (audioObjectType == 5 || audioObjectType == 29) {
                sampleRate = getSamplingFrequency(bitArray)
                val extensionType = bitArray.g(5)
                audioObjectType = if (extensionType == 31) bitArray.g(6) + 32 else extensionType
                if (audioObjectType == 22) {
                    channelConfiguration = bitArray.g(4)
                }
            }
            if (forceReadToEnd) {
                // In this mode only these object types pass; any other type throws le4 before any
                // further field is read.
                when (audioObjectType) {
                    1, 2, 3, 4, 6, 7, 17, 19, 20, 21, 22, 23 -> {}
                    else -> throw le4.d("Unsupported audio object type: $audioObjectType")
                }
                // In order, the f() calls read frameLengthFlag (1 only logs a warning), then the
                // flag that decides whether 14 more bits are skipped with o(14), then
                // extensionFlag.
                if (bitArray.f()) {
                    logWarning("AacUtil", "Unexpected frameLengthFlag = 1")
                }
                if (bitArray.f()) {
                    bitArray.o(14)
                }
                val extensionFlag = bitArray.f()
                // Channel configuration 0 leaves the layout undescribed by the table. In this mode
                // the parser calls w61.e() and returns null without reading the remaining fields.
                if (channelConfiguration == 0) {
                    w61.e()
                    return null
                }
                // Types 6 and 20 carry an extra 3-bit field, skipped here. For type 20 with
                // extensionFlag set, 3 bits are skipped again in the block below.
                if (audioObjectType == 6 || audioObjectType == 20) {
                    bitArray.o(3)
                }
                // With extensionFlag set, type 22 skips 16 bits, and types 17, 19, 20 and 23 skip
                // 3 bits. Every type then skips one more bit.
                if (extensionFlag) {
                    if (audioObjectType == 22) {
                        bitArray.o(16)
                    }
                    if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                        bitArray.o(3)
                    }
                    bitArray.o(1)
                }
                // Types 17 and 19 to 23 read a 2-bit epConfig. Values 2 and 3 throw le4; 0 and 1
                // pass.
                when (audioObjectType) {
                    17, 19, 20, 21, 22, 23 -> {
                        val epConfig = bitArray.g(2)
                        if (epConfig == 2 || epConfig == 3) {
                            throw le4.d("Unsupported epConfig: $epConfig")
                        }
                    }
                }
            }
            // Runs in both modes. The channel configuration comes from a 4-bit field, so it stays
            // within the 16-entry table, and entries of -1 throw le4. Without forceReadToEnd,
            // configuration 0 reaches this point and gives a channel count of 0 instead of null.
            val channelCount = AAC_CHANNEL_COUNTS[channelConfiguration]
            if (channelCount == -1) {
                throw le4.a(null, null)
            }
            return a(sampleRate, channelCount, codecs)
        }

        /** Replaces [matrix] with [other] × [matrix] (4×4, row-major). */
        @JvmStatic
        fun preMultiply(matrix: FloatArray, other: FloatArray) {
            // Results go into a fresh array because dot still reads matrix while later entries are
            // computed; writing in place would mix old and new values. index shr 2 is the row and
            // index and 3 the column, so index 6 is row 1, column 2.
            val result = FloatArray(16) { index -> dot(index shr 2, index and 3, other, matrix) }
            // copyInto overwrites all 16 entries of the caller's array, so references to matrix
            // held elsewhere see the product.
            result.copyInto(matrix)
        }

        /**
         * scratch is overwritten by po3.d and po3.f, the latter receiving x and y, and is then
         * applied through preMultiply, so matrix becomes scratch × matrix. scratch must hold at
         * least 16 floats and must be a different array from matrix.
         */
        @JvmStatic
        fun translate(matrix: FloatArray, x: Float, y: Float, scratch: FloatArray) {
            po3.d(scratch)
            po3.f(scratch, x, y)
            preMultiply(matrix, scratch)
        }

        /** Unlinks the matching entry from its hash bucket and returns its index, or -1 if absent. */
        @JvmStatic
        fun remove(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?,
        ): Int {
            // The bucket comes from the low bits of the smeared hash. The high bits, hashPrefix,
            // are stored in each entry, so most non-matching keys are skipped before vf8.r is
            // called.
            val hash = smearedHash(key)
            val tableIndex = hash and mask
            // Bucket slots and entry links both hold an entry index plus one, so 0 marks an empty
            // bucket or the end of a chain.
            var next = tableGet(tableIndex, table)
            if (next == 0) {
                return -1
            }
            val hashPrefix = hash and mask.inv()
            var lastEntryIndex = -1
            while (true) {
                // next - 1 turns the stored link back into an array index. For example, mask 7 and
                // hash 0x2B give bucket 3 and prefix 0x28; an entry value of 0x2A has that prefix
                // and links to index 1.
                val entryIndex = next - 1
                val entry = entries[entryIndex]
                // An entry matches when its high bits equal hashPrefix, vf8.r accepts key against
                // keys[entryIndex], and, if values is non-null, vf8.r also accepts value against
                // values[entryIndex]. Passing null for values removes by key alone.
                if ((entry and mask.inv()) == hashPrefix && vf8.r(key, keys[entryIndex]) &&
                    (values == null || vf8.r(value, values[entryIndex]))
                ) {
                    // Splices the match out of its chain. At the head of the chain the bucket slot
                    // takes the match's link; further down, only the link bits of the previous
                    // entry are replaced, so its hash prefix survives. Keys, values and the
                    // removed entry's own slot are left for the caller, which receives its index.
                    val newNext = entry and mask
                    if (lastEntryIndex == -1) {
                        tableSet(tableIndex, newNext, table)
                        return entryIndex
                    }
                    entries[lastEntryIndex] = replaceMasked(entries[lastEntryIndex], newNext, mask)
                    return entryIndex
                }
                // A zero link after a non-matching entry ends the chain, so the key is absent and
                // -1 is returned.
                val following = entry and mask
                if (following == 0) {
                    return -1
                }
                lastEntryIndex = entryIndex
                next = following
            }
        }

        /**
         * Width is stored in the high 32 bits and height in the low 32, each as raw float bits.
         * amount is subtracted from both, and negative results clamp to 0, so 10×4 shrunk by 5
         * gives 5×0.
         */
        @JvmStatic
        fun shrinkSize(amount: Float, packedSize: Long): Long {
            val width = Math.max(0.0f, Float.fromBits((packedSize shr 32).toInt()) - amount)
            val height = Math.max(0.0f, Float.fromBits((packedSize and 0xffffffffL).toInt()) - amount)
            // The height half is masked to 32 bits before the or, so the sign extension from
            // toLong() cannot spill into the width half.
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Multiplies by one fixed constant, rotates left by 15 bits and multiplies by a second
         * constant. Doing each product in Long and then calling toInt keeps exactly the low 32
         * bits an Int multiply would give. The low bits of the result choose the bucket through
         * mask.
         */
        @JvmStatic
        fun smearHash(hashCode: Int): Int {
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        /**
         * A null key hashes as 0, and the smear of 0 is 0, so null keys always land in bucket 0.
         */
        @JvmStatic
        fun smearedHash(value: Any?): Int {
            return smearHash(value?.hashCode() ?: 0)
        }

        /**
         * Wraps the shared BASE_MODIFIER_BLOCK in a new x36 on every call.
         */
        @JvmStatic
        fun baseModifier(): sw3 {
            return x36(BASE_MODIFIER_BLOCK)
        }

        /**
         * Reads a system property as a Long. A missing property, or one that throws
         * SecurityException, returns defaultValue without any range check. A present value must be
         * accepted by sz5.x0 in base 10 and fall within minValue..maxValue inclusive, or
         * IllegalStateException names the property and its value.
         */
        @JvmStatic
        fun getSystemPropertyLong(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            var value: String? = null
            try {
                value = System.getProperty(name)
            } catch (e: SecurityException) {
                // An inaccessible property is treated as unset.
            }
            // Example: with range 1..2097150, "5000" returns 5000, "0" throws the range error, and
            // a value for which sz5.x0 returns null throws the unrecognised-value error.
            if (value == null) {
                return defaultValue
            }
            val parsed = sz5.x0(10, value)
                ?: throw IllegalStateException("System property '$name' has unrecognized value '$value'")
            val longValue: Long = parsed
            // Both bounds are inclusive, so a value equal to minValue or maxValue is accepted.
            if (minValue <= longValue && longValue <= maxValue) {
                return longValue
            }
            throw IllegalStateException(
                "System property '$name' should be in range $minValue..$maxValue, but is '$longValue'"
            )
        }

        /**
         * Note the argument order differs from getSystemPropertyLong. The lower bound is always 1.
         * Bit 8 of flags raises the upper bound from 2097150 to Int.MAX_VALUE, so the final
         * toInt() never truncates a checked value.
         */
        @JvmStatic
        fun getSystemPropertyInt(defaultValue: Int, flags: Int, name: String): Int {
            return getSystemPropertyLong(
                name,
                defaultValue.toLong(),
                1L,
                if ((flags and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L
            ).toInt()
        }

        /**
         * Passes visible, an enter transition from uz1.b, an exit transition from uz1.f and the
         * content wrapped by h00.j0 to h13.d. Both transitions use i13.P(200, 6, null) specs, and
         * their alignment comes from comparing x5a.P with x5a.N.
         */
        @JvmStatic
        fun slidingPanel(visible: Boolean, mode: ma0, content: ji2, composer: kk2, changed: Int) {
            var exitAlignment: c40 = x5a.I
            val bottomAlignment = x5a.L
            val topAlignment = x5a.F
            composer.h0(-1545233619)
            // visible's slot holds 4 when composer.h(visible) is true and 2 otherwise; mode's slot
            // holds 32 or 16 from composer.e on its ordinal. With changed at 0 and both tests
            // false, dirty is 2 | 16 = 18.
            val dirty = changed or (if (composer.h(visible)) 4 else 2) or (if (composer.e(mode.ordinal)) 32 else 16)
            // 0x93 keeps bits 0, 1, 4 and 7. The masked value equals 146 (0x92) only when bit 0 is
            // clear, visible reported 2, mode reported 16, and changed supplied bit 7, which this
            // function never sets itself. When X returns false, only a0 runs.
            if (composer.X(dirty and 1, (dirty and 0x93) != 146)) {
                val enterSpec = i13.P(200, 6, null)
                val alignment = x5a.P
                val enterSize = cw1(16.toByte())
                val alignedTop = x5a.N
                val enter = uz1.b(
                    if (alignment == alignedTop) topAlignment else if (alignment == alignment) bottomAlignment else exitAlignment,
                    enterSpec,
                    vv1(enterSize, 11.toByte())
                )
                val exitSpec = i13.P(200, 6, null)
                val exitSize = cw1(15.toByte())
                if (alignment == alignedTop) {
                    exitAlignment = topAlignment
                } else if (alignment == alignment) {
                    exitAlignment = bottomAlignment
                }
                h13.d(
                    visible, null, enter, uz1.f(exitAlignment, exitSpec, vv1(exitSize, 12.toByte())), null,
                    h00.j0(-617631403, e8(content, mode, 9.toByte()), composer), composer,
                    (dirty and 0xe) or 0x30d80, 18
                )
            } else {
                composer.a0()
            }
            // Runs on both branches. When composer.v() is non-null, its d receives a ve0 holding
            // the original arguments and the incoming changed, not the computed dirty.
            composer.v()?.d = ve0(visible, mode, content, changed, 8.toByte())
        }

        /**
         * Reads slots unsigned: masking undoes the sign of byte and short storage, so a ByteArray
         * slot holds links up to 255 and a ShortArray slot links up to 65535.
         */
        @JvmStatic
        fun tableGet(index: Int, table: Any): Int {
            if (table is ByteArray) {
                return table[index].toInt() and 0xff
            }
            if (table is ShortArray) {
                return table[index].toInt() and 0xffff
            }
            return (table as IntArray)[index]
        }

        /**
         * Shows one of four status rows, and each path stores its own cw0 on composer.v()?.d. The
         * tag is 3 for the missing-audio banner, 4 for the missing-clip banner, 5 for the
         * audio-tool sound line, and 6 for the clip row or a bypassed body.
         */
        @JvmStatic
        fun editStatusBar(state: iu1, viewModel: vw1, actions: xn1, composer: kk2, changed: Int) {
            val rowArrangement = g55.a
            val setModifier = hq2.I
            val setCompositeKeyHash = hq2.L
            val setLocalMap = hq2.J
            val setMeasurePolicy = hq2.K
            val verticalAlignment = x5a.O
            val editEffects = state.X
            val joinIndex = state.x0
            val clips = state.R
            val selectedAudio = state.L
            val tool = state.v
            composer.h0(-1306981008)
            // The slots for state, viewModel and actions are computed only when changed leaves
            // them at 0. A set bit 8, 0x40 or 0x200 in changed selects composer.i instead of
            // composer.g for that argument, and then 4, 32 or 256 (otherwise 2, 16 or 128) is
            // or-ed in.
            var dirtyBits = if ((changed and 6) == 0) {
                changed or (if (if ((changed and 8) == 0) composer.g(state) else composer.i(state)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirtyBits = dirtyBits or
                    (if (if ((changed and 0x40) == 0) composer.g(viewModel) else composer.i(viewModel)) 32 else 16)
            }
            val dirty = if ((changed and 0x180) == 0) {
                dirtyBits or (if (if ((changed and 0x200) == 0) composer.g(actions) else composer.i(actions)) 256 else 128)
            } else {
                dirtyBits
            }
            // These helpers are evaluated each time they are called. A slot equal to 32, 256 or 4
            // counts as changed at once; otherwise composer.i is asked again only when the 0x40,
            // 0x200 or 8 selector bit is set.
            fun viewModelChanged() = (dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.i(viewModel)
            fun actionsChanged() = (dirty and 0x380) == 256 || (dirty and 0x200) != 0 && composer.i(actions)
            fun stateChanged() = (dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.i(state)

            if (composer.X(dirty and 1, (dirty and 0x93) != 146)) {
                var missingAudio = state.u0()
                // The missing-audio banner needs all of these: u0() is non-null, its a is in E0,
                // the tool is AUDIO, and the selected audio is not DETACHED. A null selection
                // passes that last test.
                if (missingAudio == null || !state.E0.contains(missingAudio.a) || tool != ju1.AUDIO ||
                    selectedAudio?.a == nr.DETACHED
                ) {
                    missingAudio = null
                }
                val empty = iq0.a
                if (missingAudio != null) {
                    composer.g0(1902661824)
                    // A soundtrack gets a qn1 replace callback and the soundtrack wording. A voice
                    // take gets the voice wording and no replace action, only removal.
                    val isSoundtrack = selectedAudio?.a == nr.SOUNDTRACK
                    val message = av8.E(
                        if (isSoundtrack) R.string.edit_soundtrack_missing else R.string.edit_voice_missing,
                        composer
                    )
                    val onReplace: ji2?
                    if (isSoundtrack) {
                        composer.g0(1902933508)
                        val invalid = actionsChanged() or composer.i(missingAudio)
                        var remembered = composer.S()
                        // The qn1 callback is rebuilt and passed to p0 when actions or
                        // missingAudio changed, or when S() yields the iq0.a marker. Otherwise the
                        // value from S() is used as is.
                        if (invalid || remembered === empty) {
                            remembered = qn1(actions, missingAudio, 1.toByte())
                            composer.p0(remembered)
                        }
                        onReplace = remembered as ji2
                        composer.r(false)
                    } else {
                        composer.g0(1902984781)
                        composer.r(false)
                        onReplace = null
                    }
                    var removeAudio = composer.S()
                    if (viewModelChanged() || removeAudio === empty) {
                        removeAudio = x01(0, viewModel, vw1::class.java, "removeAudio", "removeAudio()V", 0, 3.toByte())
                        composer.p0(removeAudio)
                    }
                    // The replace label is always the soundtrack string. For a voice take,
                    // onReplace is null, so missingMediaBanner draws no replace button and the
                    // label goes unused.
                    missingMediaBanner(
                        message, onReplace, removeAudio as ji2,
                        av8.E(R.string.edit_replace_soundtrack, composer),
                        av8.E(
                            if (isSoundtrack) R.string.edit_remove_soundtrack else R.string.edit_remove_voice_take,
                            composer
                        ),
                        composer, 0
                    )
                    composer.r(false)
                    // This path returns early and stores its own cw0 with tag 3, because the
                    // assignment at the end of the function is never reached from here.
                    composer.v()?.d = cw0(state, viewModel, actions, changed, 3.toByte())
                    return
                }
                composer.g0(1903263410)
                composer.r(false)
                val missingClip = state.v()
                if (missingClip != null) {
                    composer.g0(1903307802)
                    // A missing clip is considered only when no audio banner was shown. Its number
                    // from e1 is clamped to at least 1 and is used in the message and both button
                    // labels.
                    val clipNumber = Math.max(state.e1(missingClip), 1)
                    val message = av8.F(R.string.edit_clip_missing, arrayOf<Any?>(clipNumber), composer)
                    val invalid = actionsChanged() or composer.i(missingClip)
                    var onReplace = composer.S()
                    if (invalid || onReplace === empty) {
                        onReplace = qn1(actions, missingClip, 2.toByte())
                        composer.p0(onReplace)
                    }
                    val allClips = state.h0()
                    // The remove-all action is offered only when more than one entry of h0() has
                    // f() true. With one or none, onDeleteAll is null and the banner shows no
                    // remove button.
                    val missingCount = allClips.count { (it as qq1).f() }
                    val onDeleteAll: kj2?
                    if (missingCount > 1) {
                        composer.g0(-380479485)
                        var remembered = composer.S()
                        if (viewModelChanged() || remembered === empty) {
                            remembered = x01(
                                0, viewModel, vw1::class.java, "deleteSelected", "deleteSelected()V", 0, 4.toByte()
                            )
                            composer.p0(remembered)
                        }
                        onDeleteAll = remembered as kj2
                        composer.r(false)
                    } else {
                        composer.g0(-380449385)
                        composer.r(false)
                        onDeleteAll = null
                    }
                    missingMediaBanner(
                        message, onReplace as ji2, onDeleteAll as ji2?,
                        av8.F(R.string.edit_replace_clip, arrayOf<Any?>(clipNumber), composer),
                        av8.F(R.string.edit_remove_clip, arrayOf<Any?>(clipNumber), composer),
                        composer, 0
                    )
                    composer.r(false)
                    composer.v()?.d = cw0(state, viewModel, actions, changed, 4.toByte())
                    return
                }
                composer.g0(1903307801)
                composer.r(false)
                val theme = no3.a
                val themeColors = (composer.k(theme) as lo3).a
                val textColor = themeColors.s
                val textStyle = hc6.a(
                    (composer.k(theme) as lo3).b.l, 0L, 0L, null, null, 0L, null, 0, 0L, null, 16777151
                )
                // Built only when an audio is selected and u0() exists. length is the b() of the
                // span from m1, or 0. fullLength is set when the audio's h is exactly 1.0 and 1 ≤
                // length < duration: length 5000 of a 12000 track gives 12000, while length 12000
                // gives null.
                var soundSpan: vt5? = null
                if (selectedAudio != null) {
                    val audio = state.u0()
                    if (audio != null) {
                        val span = state.m1(selectedAudio)
                        val length = span?.b() ?: 0L
                        val duration = audio.c
                        val fullLength: Long? = if (audio.h == 1.0f && 1L <= length && length < duration) duration else null
                        // Without a span, start falls back to audio.b, clamped so it is never
                        // below 0.
                        val start = if (span != null) {
                            span.b
                        } else {
                            val offset = audio.b
                            if (offset >= 0L) offset else 0L
                        }
                        soundSpan = vt5(start, length, fullLength)
                    }
                }
                // The sound line replaces the clip row only for the AUDIO tool. Other tools fall
                // through to the clip row even when an audio is selected.
                val toolSpan = if (soundSpan != null && tool == ju1.AUDIO) soundSpan else null
                val root = pw3.D
                val constructor = k93.v0
                if (toolSpan != null) {
                    composer.g0(1904182374)
                    val rowModifier = tp5.h(az4.z(tp5.e(root, 1.0f), 16.0f, 0.0f, 2), 48.0f, 0.0f, 2)
                    val measurePolicy = x75.a(rowArrangement, verticalAlignment, composer, 48)
                    val keyHash = composer.U.hashCode()
                    val localMap = composer.m()
                    val modifier = t61.E(composer, rowModifier)
                    composer.j0()
                    if (composer.T) {
                        composer.l(constructor)
                    } else {
                        composer.s0()
                    }
                    r5b.R(setMeasurePolicy, composer, measurePolicy)
                    r5b.R(setLocalMap, composer, localMap)
                    tv0.v(keyHash, composer, setCompositeKeyHash, composer)
                    r5b.R(setModifier, composer, modifier)
                    // Both !! reads rely on the checks above: toolSpan is non-null only if state.L
                    // and u0() were non-null when soundSpan was built, and both are read again
                    // here.
                    val audioRef = state.L!!
                    val audio = state.u0()!!
                    val label: String
                    // The label depends on the kind's ordinal: 0 names the clip the sound came
                    // from, 1 the file or content name, and 2 the voice take number. Any other
                    // ordinal throws what yx0.j returns.
                    when (audioRef.a.ordinal) {
                        0 -> {
                            composer.g0(251198831)
                            val sourceClip = state.r0()
                            // Searches L0() for the clip whose a equals that of r0(). An index of
                            // -1 becomes null, so a sound whose source clip is gone gets the
                            // detached-deleted text.
                            var clipIndex: Int? = null
                            if (sourceClip != null) {
                                var found = -1
                                var index = 0
                                for (clip in state.L0()) {
                                    if ((clip as qq1).a == sourceClip.a) {
                                        found = index
                                        break
                                    }
                                    index++
                                }
                                clipIndex = if (found < 0) null else found
                            }
                            val clipLabel: String?
                            if (clipIndex == null) {
                                composer.g0(251329774)
                                composer.r(false)
                                clipLabel = null
                            } else {
                                composer.g0(251329775)
                                clipLabel = av8.F(
                                    R.string.edit_status_clip_sound,
                                    arrayOf<Any?>(rq1.j(state.L0(), state.L0().get(clipIndex) as qq1)),
                                    composer
                                )
                                composer.r(false)
                            }
                            if (clipLabel == null) {
                                label = yx0.m(composer, -1100267564, R.string.timeline_detached_deleted, composer, false)
                            } else {
                                composer.g0(-1100275469)
                                composer.r(false)
                                label = clipLabel
                            }
                            composer.r(false)
                        }
                        1 -> {
                            composer.g0(-1100282831)
                            val uri = audio.a!!
                            composer.g0(1649262124)
                            var name: String
                            if (!uri.startsWith("content://")) {
                                name = l72.N(File(uri))
                            } else {
                                val contentResolver = (composer.k(yb.b) as Context).contentResolver
                                val invalid = composer.i(contentResolver) or composer.g(uri)
                                var loader = composer.S()
                                if (invalid || loader === empty) {
                                    loader = rd(contentResolver, uri, null, 12.toByte())
                                    composer.p0(loader)
                                }
                                name = t61.P("", uri, loader as zi2, composer, 6).value as String
                            }
                            composer.r(false)
                            // An empty name falls back to the generic soundtrack string. The
                            // 32-character limit below applies to whichever name results.
                            if (name.length == 0) {
                                name = av8.E(R.string.soundtrack, composer)
                            }
                            // Names longer than 32 characters are replaced by lz5.X0(31, name)
                            // followed by a single ellipsis character.
                            if (name.length > 32) {
                                name = lz5.X0(31, name) + "\u2026"
                            }
                            composer.r(false)
                            label = name
                        }
                        2 -> {
                            composer.g0(-1100279297)
                            // audioRef.b is a zero-based take index; adding 1 gives the number
                            // shown to the user.
                            label = av8.F(R.string.edit_voice_take, arrayOf<Any?>(audioRef.b + 1), composer)
                            composer.r(false)
                        }
                        else -> throw yx0.j(composer, -1100291889, false)
                    }
                    val start = toolSpan.a
                    val fullLength = toolSpan.c
                    val startText = x5a.w(start.toInt())
                    val lengthText = x5a.w(toolSpan.b.toInt())
                    var line: String
                    // fullLength is non-null only when part of a track is used at normal speed, so
                    // the four-argument wording adds the whole duration after start and length.
                    if (fullLength != null) {
                        composer.g0(251681749)
                        line = av8.F(
                            R.string.edit_sound_line_part,
                            arrayOf<Any?>(label, startText, lengthText, x5a.w(fullLength.toInt())),
                            composer
                        )
                        composer.r(false)
                    } else {
                        composer.g0(251823884)
                        line = av8.F(R.string.edit_sound_line, arrayOf<Any?>(label, startText, lengthText), composer)
                        composer.r(false)
                    }
                    // Only a volume f of exactly 0.0 wraps the whole line in the muted wording;
                    // any other volume leaves the line unchanged.
                    if (audio.f == 0.0f) {
                        composer.g0(-1100251536)
                        line = av8.F(R.string.edit_clip_muted, arrayOf<Any?>(line), composer)
                    } else {
                        composer.g0(-1100249914)
                    }
                    composer.r(false)
                    ib6.b(
                        line, aa3(1.0f, true), textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                        textStyle, composer, 0, 24960, 110584
                    )
                    composer.r(true)
                    composer.r(false)
                    composer.v()?.d = cw0(state, viewModel, actions, changed, 5.toByte())
                    return
                }
                composer.g0(1904182373)
                composer.r(false)
                // When G0() is true, the clip comes from vw1.C0 with m0. Otherwise q0() is used
                // only if its g() is true. A null clip leaves just the total duration in the row.
                val currentClip: qq1?
                if (state.G0()) {
                    currentClip = vw1.C0(state, state.m0)
                } else {
                    val clip = state.q0()
                    currentClip = if (clip == null || !clip.g()) null else clip
                }
                // The total-duration text from R() is built once and reused by several branches
                // below.
                val totalText = av8.F(R.string.edit_in_all, arrayOf<Any?>(x5a.w(state.R().toInt())), composer)
                val rowModifier = tp5.h(az4.z(tp5.e(root, 1.0f), 16.0f, 0.0f, 2), 48.0f, 0.0f, 2)
                val measurePolicy = x75.a(rowArrangement, verticalAlignment, composer, 48)
                val keyHash = composer.U.hashCode()
                val localMap = composer.m()
                val modifier = t61.E(composer, rowModifier)
                composer.j0()
                if (composer.T) {
                    composer.l(constructor)
                } else {
                    composer.s0()
                }
                r5b.R(setMeasurePolicy, composer, measurePolicy)
                r5b.R(setLocalMap, composer, localMap)
                tv0.v(keyHash, composer, setCompositeKeyHash, composer)
                r5b.R(setModifier, composer, modifier)
                composer.g0(1462440482)
                val rowScope = a85.a
                if (currentClip == null) {
                    composer.g0(1462309630)
                    ib6.b(
                        totalText, rowScope.b(root, 1.0f, true), textColor, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, textStyle, composer, 0, 0, 131064
                    )
                    composer.r(false)
                    composer.r(false)
                } else {
                    composer.g0(1462424950)
                    composer.r(false)
                    if (tool == ju1.JOIN) {
                        composer.g0(1462489058)
                        // For the JOIN tool, the neighbours at joinIndex and joinIndex + 1 choose
                        // the text. A left neighbour whose f() is false gives the intro wording;
                        // otherwise a right neighbour whose f() is false gives the outro wording;
                        // otherwise the join-between text is used. An absent neighbour counts as
                        // number 0.
                        val before = lk0.x0(joinIndex, clips) as qq1?
                        val after = lk0.x0(joinIndex + 1, clips) as qq1?
                        val joinText: String
                        if (before != null && !before.f()) {
                            joinText = yx0.m(composer, 1848299124, R.string.edit_join_intro, composer, false)
                        } else if (after != null && !after.f()) {
                            composer.g0(1848301943)
                            joinText = av8.F(
                                R.string.edit_join_outro,
                                arrayOf<Any?>(if (before != null) state.e1(before) else 0),
                                composer
                            )
                            composer.r(false)
                        } else {
                            composer.g0(1848305305)
                            joinText = av8.F(
                                R.string.edit_join_clips,
                                arrayOf<Any?>(
                                    if (before != null) state.e1(before) else 0,
                                    if (after != null) state.e1(after) else 0
                                ),
                                composer
                            )
                            composer.r(false)
                        }
                        ib6.b(
                            joinText, rowScope.b(root, 1.0f, true), textColor, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, textStyle, composer, 0, 0, 131064
                        )
                        ib6.b(
                            totalText, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                            composer, 0, 0, 131066
                        )
                        composer.r(false)
                        composer.r(false)
                    } else {
                        composer.g0(1463184822)
                        composer.r(false)
                        if (currentClip.f()) {
                            composer.g0(1463502262)
                            composer.r(false)
                            // Both the clip number and the clip count are clamped to at least 1,
                            // so the "n of m" text never shows 0.
                            val clipNumber = Math.max(state.e1(currentClip), 1)
                            val clipCount = Math.max(state.n(), 1)
                            val playingClip = state.V()
                            // While W0() is true and V() has a clip, that clip is described
                            // instead of the current one, with its own number from e1. speed comes
                            // from the described clip.
                            var shownClip: qq1? = if (playingClip != null && state.W0()) playingClip else null
                            val shownNumber: Int
                            if (shownClip == null) {
                                shownClip = currentClip
                                shownNumber = clipNumber
                            } else {
                                shownNumber = state.e1(shownClip)
                            }
                            val speed = shownClip.f
                            var clipText: String
                            // Text priority: the all-clips effect (EFFECTS tool, W0 and
                            // editEffects), then the adjusted text (ADJUST tool and hq2.f on the
                            // clip's u), then photo, then normal speed, then changed speed. Only
                            // the first match is used.
                            if (state.W0() && tool == ju1.EFFECTS && editEffects) {
                                composer.g0(1848342952)
                                var effect: gx1? = null
                                // Takes the au1.a entry whose id equals y0(). When none matches,
                                // the entry from lk0.v0 of the list supplies the effect name.
                                for (candidate in au1.a) {
                                    val effectId = (candidate as gx1).a
                                    val currentEffect = state.y0()
                                    if (currentEffect != null && effectId.toInt() == currentEffect) {
                                        effect = candidate
                                        break
                                    }
                                }
                                clipText = av8.F(
                                    R.string.edit_all_clips_effect,
                                    arrayOf<Any?>(clipCount, av8.E((effect ?: lk0.v0(au1.a) as gx1).b, composer)),
                                    composer
                                )
                                composer.r(false)
                            } else if (state.W0() && tool == ju1.ADJUST && hq2.f(currentClip.u, null)) {
                                composer.g0(1848351275)
                                clipText = av8.F(R.string.edit_clip_adjusted, arrayOf<Any?>(clipNumber, clipCount), composer)
                                composer.r(false)
                            } else if (shownClip.p) {
                                composer.g0(1848354350)
                                clipText = av8.F(
                                    R.string.edit_photo_of,
                                    arrayOf<Any?>(shownNumber, clipCount, v33.h(shownClip.c(), composer)),
                                    composer
                                )
                                composer.r(false)
                            } else if (speed == 1.0f) {
                                composer.g0(1848364666)
                                clipText = av8.F(
                                    R.string.edit_clip_of,
                                    arrayOf<Any?>(shownNumber, clipCount, x5a.w(shownClip.c().toInt())),
                                    composer
                                )
                                composer.r(false)
                            } else {
                                composer.g0(1848359385)
                                clipText = av8.F(
                                    R.string.edit_clip_of_speed,
                                    arrayOf<Any?>(shownNumber, clipCount, x5a.w(shownClip.c().toInt()), au1.y0(speed)),
                                    composer
                                )
                                composer.r(false)
                            }
                            val selectedClip = state.x()
                            // Muting is read from the selected clip x() when there is one;
                            // otherwise it comes from d() of the described clip.
                            val muted = if (selectedClip != null) state.t1(selectedClip) else shownClip.d()
                            // Only the AUDIO tool changes the text. With neither M nor a selected
                            // audio, it becomes the tap-a-sound prompt; a muted clip gets the
                            // muted wrapper. Every other tool keeps the text as built.
                            if (tool != ju1.AUDIO) {
                                composer.g0(1848377296)
                                composer.r(false)
                            } else if (state.M == null && selectedAudio == null) {
                                clipText = yx0.m(composer, 1848380053, R.string.edit_tap_a_sound, composer, false)
                            } else if (muted) {
                                composer.g0(1848382234)
                                clipText = av8.F(R.string.edit_clip_muted, arrayOf<Any?>(clipText), composer)
                                composer.r(false)
                            } else {
                                composer.g0(1848384464)
                                composer.r(false)
                            }
                            ib6.b(
                                clipText, rowScope.b(root, 1.0f, true), textColor, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, textStyle, composer, 0, 0, 131064
                            )
                            // A scope toggle needs W0() and at least two clips. The tool's
                            // switch-map value then picks the flag: 3 gives W, 4 gives
                            // editEffects, 5 gives Y, and anything else gives none.
                            val applyToAll: Boolean?
                            if (state.W0() && clips.size >= 2) {
                                val switchIndex = if (tool != null) xq1.`$SwitchMap$unnamed$nr`[tool.ordinal] else -1
                                applyToAll = when (switchIndex) {
                                    3 -> state.W
                                    4 -> editEffects
                                    5 -> state.Y
                                    else -> null
                                }
                            } else {
                                applyToAll = null
                            }
                            // Precedence: the scope toggle when a flag was found; else a trim chip
                            // when X0() is false, the clip is not a photo and the tool is not
                            // AUDIO; else the total duration.
                            if (applyToAll != null) {
                                composer.g0(1465675424)
                                val invalid = viewModelChanged() or stateChanged()
                                var onToggle = composer.S()
                                if (invalid || onToggle === empty) {
                                    // k(viewModel, state) is rebuilt when either input changed,
                                    // using the helpers at the top of the function.
                                    onToggle = k(viewModel, state, 22.toByte())
                                    composer.p0(onToggle)
                                }
                                applyScopeToggle(applyToAll, onToggle as li2, composer, 0)
                                composer.r(false)
                            } else if (!state.X0() && !currentClip.p && tool != ju1.AUDIO) {
                                composer.g0(1466119189)
                                val trimLabel = av8.F(R.string.edit_trim_clip, arrayOf<Any?>(clipNumber), composer)
                                val buttonModifier = tp5.h(root, 48.0f, 0.0f, 2)
                                val role = u65(0)
                                var onTrim = composer.S()
                                if (viewModelChanged() || onTrim === empty) {
                                    onTrim = uq1(viewModel, 0.toByte())
                                    composer.p0(onTrim)
                                }
                                val clickable = oy7.v(buttonModifier, false, null, role, onTrim as ji2, 11)
                                val labelChanged = composer.g(trimLabel)
                                var semantics = composer.S()
                                if (labelChanged || semantics === empty) {
                                    semantics = p8(trimLabel, 24.toByte())
                                    composer.p0(semantics)
                                }
                                val boxModifier = mh5.b(clickable, false, semantics as li2)
                                val boxPolicy = p60.c(x5a.I, false)
                                val boxKeyHash = composer.U.hashCode()
                                val boxLocalMap = composer.m()
                                val boxMaterialized = t61.E(composer, boxModifier)
                                composer.j0()
                                if (composer.T) {
                                    composer.l(constructor)
                                } else {
                                    composer.s0()
                                }
                                r5b.R(setMeasurePolicy, composer, boxPolicy)
                                r5b.R(setLocalMap, composer, boxLocalMap)
                                tv0.v(boxKeyHash, composer, setCompositeKeyHash, composer)
                                r5b.R(setModifier, composer, boxMaterialized)
                                val chipModifier = az4.y(r77.i(root, (composer.k(theme) as lo3).a.c, t75.a), 12.0f, 6.0f)
                                val spacing = w61(10.toByte())
                                val chipPolicy = x75.a(wo(6.0f, true, spacing), verticalAlignment, composer, 54)
                                val chipKeyHash = composer.U.hashCode()
                                val chipLocalMap = composer.m()
                                val chipMaterialized = t61.E(composer, chipModifier)
                                composer.j0()
                                if (composer.T) {
                                    composer.l(constructor)
                                } else {
                                    composer.s0()
                                }
                                r5b.R(setMeasurePolicy, composer, chipPolicy)
                                r5b.R(setLocalMap, composer, chipLocalMap)
                                tv0.v(chipKeyHash, composer, setCompositeKeyHash, composer)
                                r5b.R(setModifier, composer, chipMaterialized)
                                val icon = i13.B(R.drawable.ic_content_cut, 0, composer)
                                val iconModifier = tp5.l(root, 16.0f)
                                val chipColors = (composer.k(theme) as lo3).a
                                eu2.a(icon, null, iconModifier, chipColors.d, composer, 440, 0)
                                val labelStyle = (composer.k(theme) as lo3).b.n
                                ib6.b(
                                    trimLabel, null, (composer.k(theme) as lo3).a.d, 0L, df2.J, null, 0L, null, null,
                                    0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002
                                )
                                composer.r(true)
                                composer.r(true)
                                composer.r(false)
                            } else {
                                composer.g0(1465843072)
                                ib6.b(
                                    totalText, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    textStyle, composer, 0, 0, 131066
                                )
                                composer.r(false)
                            }
                            composer.r(false)
                        } else {
                            composer.g0(1463321594)
                            // A current clip whose f() is false shows the text from zj6.w,
                            // followed by the total duration.
                            val missingText = zj6.w(currentClip, composer)
                            ib6.b(
                                missingText, rowScope.b(root, 1.0f, true), textColor, 0L, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064
                            )
                            ib6.b(
                                totalText, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                textStyle, composer, 0, 0, 131066
                            )
                            composer.r(false)
                            composer.r(false)
                        }
                    }
                }
                composer.r(true)
            } else {
                composer.a0()
            }
            composer.v()?.d = cw0(state, viewModel, actions, changed, 6.toByte())
        }

        /**
         * Narrows value to the table's element width. In a ByteArray, 200 is stored as -56 and
         * read back as 200 through tableGet's 0xff mask, so values up to 255 (65535 for a
         * ShortArray) survive the round trip.
         */
        @JvmStatic
        fun tableSet(index: Int, value: Int, table: Any) {
            if (table is ByteArray) {
                table[index] = value.toByte()
                return
            }
            if (table is ShortArray) {
                table[index] = value.toShort()
                return
            }
            (table as IntArray)[index] = value
        }

        /**
         * A two-segment selector: segment 0 shows edit_this_clip and segment 1 edit_all_clips.
         * Clicking a segment passes its index to onSelect through rl0.
         */
        @JvmStatic
        fun applyScopeToggle(allClips: Boolean, onSelect: li2, composer: kk2, changed: Int) {
            val setModifier = hq2.I
            val setCompositeKeyHash = hq2.L
            val setLocalMap = hq2.J
            val setMeasurePolicy = hq2.K
            composer.h0(-199005322)
            // allClips fills the 4/2 slot and onSelect the 32/16 slot.
            val dirty = changed or (if (composer.h(allClips)) 4 else 2) or (if (composer.i(onSelect)) 32 else 16)
            // 0x13 keeps bits 0, 1 and 4. The masked value equals 18 only when bit 0 is clear and
            // the two slots reported 2 and 16.
            if (composer.X(dirty and 1, (dirty and 0x13) != 18)) {
                val colors = (composer.k(no3.a) as lo3).a
                val root = pw3.D
                val rowModifier = r77.b0(root)
                val verticalAlignment = x5a.O
                val measurePolicy = x75.a(g55.a, verticalAlignment, composer, 48)
                val keyHash = composer.U.hashCode()
                val localMap = composer.m()
                val modifier = t61.E(composer, rowModifier)
                composer.j0()
                val inserting = composer.T
                val constructor = k93.v0
                if (inserting) {
                    composer.l(constructor)
                } else {
                    composer.s0()
                }
                r5b.R(setMeasurePolicy, composer, measurePolicy)
                r5b.R(setLocalMap, composer, localMap)
                tv0.v(keyHash, composer, setCompositeKeyHash, composer)
                r5b.R(setModifier, composer, modifier)
                composer.g0(-1895187420)
                for ((index, value) in io9.P(R.string.edit_this_clip, R.string.edit_all_clips).withIndex()) {
                    val labelRes = (value as Number).toInt()
                    // A segment is selected when allClips equals (index == 1), so allClips true
                    // highlights segment 1 and false highlights segment 0.
                    val selected = allClips == (index == 1)
                    val shape = t75.b(if (index == 0) 6 else 9)
                    val itemModifier = tp5.h(root, 48.0f, 0.0f, 2)
                    val role = u65(3)
                    // The click lambda is rebuilt when onSelect's slot is exactly 32 or composer.e
                    // reports a change in index. Unlike editStatusBar, there is no composer.i
                    // recheck here.
                    val invalid = ((dirty and 0x70) == 32) or composer.e(index)
                    var onClick = composer.S()
                    if (invalid || onClick === iq0.a) {
                        onClick = rl0(onSelect, index, 1.toByte())
                        composer.p0(onClick)
                    }
                    val selectable = tq3.P(itemModifier, selected, false, role, onClick as ji2, 10)
                    val boxPolicy = p60.c(x5a.I, false)
                    val boxKeyHash = composer.U.hashCode()
                    val boxLocalMap = composer.m()
                    val boxModifier = t61.E(composer, selectable)
                    composer.j0()
                    if (composer.T) {
                        composer.l(constructor)
                    } else {
                        composer.s0()
                    }
                    r5b.R(setMeasurePolicy, composer, boxPolicy)
                    r5b.R(setLocalMap, composer, boxLocalMap)
                    tv0.v(boxKeyHash, composer, setCompositeKeyHash, composer)
                    r5b.R(setModifier, composer, boxModifier)
                    val label = av8.E(labelRes, composer)
                    val style = (composer.k(no3.a) as lo3).b.n
                    val weight: df2?
                    val textColor: Long
                    // A selected segment uses weight df2.J, text colour b and background a. An
                    // unselected one uses colour q, background F and the default weight. Both
                    // share the B border drawn by vbb.i.
                    if (selected) {
                        weight = df2.J
                        textColor = colors.b
                    } else {
                        textColor = colors.q
                        weight = null
                    }
                    val sizeModifier = tp5.g(root, 32.0f)
                    val background = if (selected) colors.a else colors.F
                    ib6.b(
                        label,
                        az4.z(tp5.s(vbb.i(r77.i(sizeModifier, background, shape), 1.0f, colors.B, shape)), 12.0f, 0.0f, 2),
                        textColor, 0L, weight, null, 0L, null, null, 0L, 0, false, 1, 0, style, composer, 0, 24576, 114616
                    )
                    composer.r(true)
                }
                composer.r(false)
                composer.r(true)
            } else {
                composer.a0()
            }
            composer.v()?.d = c7(allClips, onSelect, changed, 1.toByte())
        }

        /**
         * Builds the ge6 row for one ordinary clip. Invalid clips (g() false) get a bare
         * placeholder keyed by id, and missing clips get only duration, mute and photo flags.
         * Otherwise tags, badges, thumbnails and a description are computed.
         */
        @JvmStatic
        fun clipTimelineItem(
            clip: qq1,
            singleClip: Boolean,
            cropFlag: Boolean,
            waveform: FloatArray?,
            missing: Boolean,
            audioState: ej0,
            muted: Boolean,
            distance: Long,
            position: Long,
            step: Long,
            composer: kk2,
            changed: Int,
        ): ge6 {
            val valid = clip.g()
            val end = clip.e
            val start = clip.d
            val effectId = clip.h
            val isPhoto = clip.p
            val id = clip.a
            val speed = clip.f
            // The placeholder keeps only the id key and clip.k; duration and every flag stay at
            // zero or false.
            if (!valid) {
                composer.g0(1906777343)
                composer.r(false)
                return ge6(
                    id.toString(), 0L, null, null, null, false, 0.0f, clip.k, 0L, null, false, false, false, false,
                    null, 0L, 0L, 262012
                )
            }
            // A missing clip still reports its duration, mute state and photo flag, but no
            // thumbnails, tags or description.
            if (missing) {
                composer.g0(1906887238)
                composer.r(false)
                return ge6(
                    id.toString(), clip.c(), null, null, null, muted, 0.0f, null, clip.c(), null, clip.p, false,
                    false, false, null, 0L, 0L, 258780
                )
            }
            composer.g0(1907192464)
            // tags are machine keys. "adjust" and "effects" are added only when singleClip is
            // false, and because the badges below read tagList, their badges disappear too.
            val tags = io9.z()
            if (isPhoto) {
                tags.add("photo")
            }
            // The speed tag is au1.y0(speed) for any speed other than exactly 1.0.
            if (speed != 1.0f) {
                tags.add(au1.y0(speed))
            }
            if (clip.e(cropFlag)) {
                tags.add("crop")
            }
            if (hq2.f(clip.u, null) && !singleClip) {
                tags.add("adjust")
            }
            if (effectId != 0 && !singleClip) {
                tags.add("effects")
            }
            if (muted) {
                tags.add("mute")
            }
            val detached = ej0.DETACHED
            if (audioState == detached) {
                tags.add("detach")
            }
            val tagList = io9.v(tags)
            composer.g0(615728696)
            val badges = io9.z()
            if (speed == 1.0f) {
                composer.g0(325077441)
                composer.r(false)
            } else {
                composer.g0(10484075)
                badges.add(av8.F(R.string.timeline_speed_badge, arrayOf<Any?>(au1.y0(speed)), composer))
                composer.r(false)
            }
            // Badge order is speed, then the d21.i entries, adjusted, effect name, muted and
            // detached. The description joins them in this order.
            badges.addAll(d21.i(clip, cropFlag, composer))
            if (tagList.contains("adjust")) {
                composer.g0(10489644)
                badges.add(av8.E(R.string.edit_adjusted, composer))
            } else {
                composer.g0(325220289)
            }
            composer.r(false)
            if (tagList.contains("effects")) {
                composer.g0(10494309)
                // An effect id not found in au1.a adds no badge, even though the "effects" tag is
                // set.
                val effect = au1.a.firstOrNull { (it as gx1).a.toInt() == effectId } as gx1?
                if (effect == null) {
                    composer.g0(325323580)
                } else {
                    composer.g0(325323581)
                    badges.add(av8.E(effect.b, composer))
                }
                composer.r(false)
            } else {
                composer.g0(325358177)
            }
            composer.r(false)
            if (muted) {
                composer.g0(10496361)
                badges.add(av8.E(R.string.edit_muted, composer))
            } else {
                composer.g0(325425633)
            }
            composer.r(false)
            if (audioState == detached) {
                composer.g0(10499250)
                badges.add(av8.E(R.string.edit_sound_detached, composer))
            } else {
                composer.g0(325523841)
            }
            composer.r(false)
            val badgeList = io9.v(badges)
            composer.r(false)
            val key = id.toString()
            val duration = clip.c()
            val thumbnails: List<*>
            if (isPhoto) {
                composer.g0(615753367)
                thumbnails = jh6.a0(clip.b, clip.g, clip.l, clip.m, composer)
                composer.r(false)
            } else {
                composer.g0(615756099)
                // Video thumbnails get the source range start..end, the step, the distance and a
                // seek time: position passed through vr3.n with 0 and the clip duration, times
                // speed, plus start. For a vr3.n result of 2000, speed 2.0 and start 500, that is
                // 4500.
                thumbnails = jh6.Y(
                    clip.b, start, end, step, clip.g, clip.l, clip.m, distance,
                    (vr3.n(position, 0L, clip.c()) * speed + start).toLong(), composer, changed and 0x1c00000, 0
                )
                composer.r(false)
            }
            val joined = lk0.A0(badgeList, ", ", null, null, null, 62)
            // An empty badge list gives a null description rather than an empty string.
            val description = if (joined.length == 0) null else joined
            val aspect = clip.j
            val length = clip.c()
            val photo = clip.p
            val hasSound = audioState != ej0.NONE
            // hasSound is true for any audioState other than NONE, the detached flag for DETACHED,
            // and a further flag marks speeds above 4.0. start and end are widened to Long.
            val item = ge6(
                key, duration, thumbnails, tagList, description, muted, aspect, null, length, waveform, photo,
                hasSound, audioState == detached, speed > 4.0f, null, start.toLong(), end.toLong(), 34944
            )
            composer.r(false)
            return item
        }

        /**
         * Builds timeline rows for every clip and chooses a thumbnail step for each regular clip.
         * Every step starts at a default; clips near the playhead are then refined while a budget
         * of 128 lasts. Clips with f() false render a preview frame from the project instead.
         */
        @JvmStatic
        fun clipTimelineItems(state: iu1, composer: kk2): ArrayList<ge6> {
            val clips = state.R
            val missing = state.E0
            val zoom = state.T
            val playhead = state.x
            val singleClip = clips.size < 2
            val durations = rq1.c(clips, state.l())
            val offsets = state.r()
            // The LongArray from S() keeps a playhead value. It is created once from x and
            // refreshed on each call only while y is false, so with y true the step planning keeps
            // using the last value saved.
            var holder = composer.S()
            val empty = iq0.a
            if (holder === empty) {
                holder = longArrayOf(playhead.toLong())
                composer.p0(holder)
            }
            val lastPlayhead = holder as LongArray
            // When y is true, the stored value stays frozen, so distances and refinement choices
            // do not shift with every new x.
            if (!state.y) {
                lastPlayhead[0] = playhead.toLong()
            }
            composer.g0(1169652506)
            val screenWidth = (composer.k(gr0.e) as we1).T(((composer.k(gr0.p) as de3).a() shr 32).toInt())
            composer.r(false)
            // visibleWindow scales the screen width by 1000 / zoom; width 400 at zoom 50 gives
            // 8000. Requests farther away than this are never refined.
            val visibleWindow = (screenWidth / zoom * 1000.0f).toLong()
            val requests = ArrayList<oh6?>(mk0.j0(clips, 10))
            for ((index, item) in clips.withIndex()) {
                val clip = item as qq1
                // Only clips with f() true that are not photos, have g() true and whose b is not
                // in missing get a request. Others get null and a step of 0.
                val request: oh6?
                if (clip.f() && !clip.p && clip.g() && !missing.contains(clip.b)) {
                    val start = clip.d.toLong()
                    val end = clip.e
                    val clipSpeed = clip.f
                    // stepEstimate is 52 divided by vr3.k(zoom, 1, 120), times 1000, times the
                    // clip's speed. If vr3.k gives 26 at speed 1.0, the estimate is 2000.
                    val stepEstimate = 52.0f / vr3.k(zoom, 1.0f, 120.0f) * 1000.0f * clipSpeed
                    val at = lastPlayhead[0]
                    val offset = offsets[index]
                    // The distance from the saved playhead is 0 inside the clip and otherwise the
                    // gap to the nearer edge. Offset 10000, duration 5000 and playhead 18000 give
                    // max(-8000, 3000) = 3000.
                    val distance = Math.max(0L, Math.max(offset - at, at - (offset + durations[index])))
                    request = oh6(start, end, stepEstimate.toLong(), distance)
                } else {
                    request = null
                }
                requests.add(request)
            }
            val steps = ArrayList<Long>(mk0.j0(requests, 10))
            for (request in requests) {
                val stepValue: Long
                if (request == null) {
                    stepValue = 0L
                } else {
                    // Default step: the span divided by 8 and rounded up, then rounded up to a
                    // power of two. A span of 1000 gives 125, then 128.
                    val raw = Math.max(1L, (request.b - request.a + 7L) / 8L)
                    var rounded = java.lang.Long.highestOneBit(raw)
                    if (rounded != raw) {
                        rounded = rounded shl 1
                    }
                    stepValue = rounded
                }
                steps.add(stepValue)
            }
            val chosenSteps = ArrayList<Long>(steps)
            val nearby = ArrayList<Any?>()
            // Keeps the index values from io9.E(requests) whose request exists and lies within
            // visibleWindow; only these are considered for refinement.
            for (value in io9.E(requests)) {
                val request = requests[(value as Number).toInt()]
                if (request != null && request.d <= visibleWindow) {
                    nearby.add(value)
                }
            }
            // Refine the nearest clips first while the extra-segment budget lasts.
            var budget = 128
            for (number in lk0.L0(nearby, tw1(requests, 1.toByte())) as List<*>) {
                val index = (number as Number).toInt()
                val request = requests[index]!!
                val span = request.b - request.a
                val requestStep = request.c
                // coarse (span/64) and fine (span/8) are both rounded up to powers of two and
                // bound the estimate. fine equals the default step, so a candidate is never larger
                // than the default.
                val coarseRaw = Math.max(1L, (span + 63L) / 64L)
                var coarse = java.lang.Long.highestOneBit(coarseRaw)
                if (coarse != coarseRaw) {
                    coarse = coarse shl 1
                }
                val fineRaw = Math.max(1L, (span + 7L) / 8L)
                var fine = java.lang.Long.highestOneBit(fineRaw)
                if (fine != fineRaw) {
                    fine = fine shl 1
                }
                val stepRaw = Math.max(1L, requestStep)
                var stepRounded = java.lang.Long.highestOneBit(stepRaw)
                if (stepRounded != stepRaw) {
                    stepRounded = stepRounded shl 1
                }
                // Example: a span of 1000 with an estimate of 40 gives coarse 16 and fine 128, the
                // estimate rounds up to 64, and the candidate is max(16, min(128, 64)) = 64.
                val candidate = Math.max(coarse, Math.min(fine, stepRounded))
                // The cost is the growth in hq2.B's result size when moving from the current step
                // to the candidate. A candidate whose cost exceeds the remaining budget is
                // skipped, but later cheaper ones can still fit.
                val cost = hq2.B(request.a, request.b, candidate).size -
                    hq2.B(request.a, request.b, chosenSteps[index]).size
                if (cost <= budget) {
                    chosenSteps[index] = candidate
                    budget -= cost
                }
            }
            composer.g0(1169673159)
            val items = ArrayList<ge6>(mk0.j0(clips, 10))
            for ((index, item) in clips.withIndex()) {
                val clip = item as qq1
                val id = clip.a
                val path = clip.b
                composer.e0(213316069, id)
                val timelineItem: ge6
                // Clips with f() false must have a non-null v. It is rendered as an intro or outro
                // preview at a height of 52, converted by B0.
                if (!clip.f()) {
                    composer.g0(213317494)
                    val bumper = clip.v!!
                    val kind = bumper.a
                    val context = (composer.k(yb.b) as Context).applicationContext
                    val heightPx = (composer.k(gr0.e) as we1).B0(52.0f)
                    val project = zj6.v(state)
                    val clipSizes = state.p()
                    val aspectSource = state.m0()
                    // Aspect is D / E of m0() when present, so 1080 / 1920 gives 0.5625. Otherwise
                    // it is the fixed 1.7777778.
                    val aspect = if (aspectSource != null) {
                        (aspectSource.D as Number).toInt().toFloat() / (aspectSource.E as Number).toInt()
                    } else {
                        1.7777778f
                    }
                    val layers = ArrayList<Any?>()
                    // Only project layers whose p is null are passed on to vz0.j.
                    for (layer in project.a) {
                        if ((layer as si0).p == null) {
                            layers.add(layer)
                        }
                    }
                    // The wj6 loader is rebuilt when context, bumper, project, clip sizes, height
                    // or aspect changes. The frame holder is created only once, and the xs5 effect
                    // is rebuilt whenever the loader is.
                    val invalid = composer.i(context) or composer.i(bumper) or composer.i(project) or
                        composer.i(clipSizes) or composer.e(heightPx) or composer.d(aspect)
                    var loader = composer.S()
                    if (invalid || loader === empty) {
                        loader = wj6(context, bumper, project, clipSizes, heightPx, aspect, null)
                        composer.p0(loader)
                    }
                    val renderer = loader as zi2
                    var frameHolder = composer.S()
                    if (frameHolder === empty) {
                        frameHolder = androidx.compose.runtime.e.h(null)
                        composer.p0(frameHolder)
                    }
                    val frame = frameHolder as r14
                    val rendererChanged = composer.i(renderer)
                    var effect = composer.S()
                    if (rendererChanged || effect === empty) {
                        effect = xs5(renderer, frame, null, 4.toByte())
                        composer.p0(effect)
                    }
                    vz0.j(bumper, layers, heightPx, aspect, effect as zi2, composer)
                    val preview = frame.value as ld?
                    val description = av8.F(
                        if (kind == gi6.INTRO) R.string.timeline_intro else R.string.timeline_outro,
                        arrayOf<Any?>(av8.E(zj6.D(kind, bumper.e().a), composer), v33.h(clip.c(), composer)),
                        composer
                    )
                    val key = clip.a.toString()
                    // Before frame.value holds an ld, io9.Q receives null. Once it does, a single
                    // ui0 spanning 0..0 wraps it.
                    val thumbnails = io9.Q(if (preview != null) ui0(0L, 0L, preview) else null)
                    val length = clip.c()
                    timelineItem = ge6(
                        key, durations[index], thumbnails, xy1.D, description, false, 1.0f, null, length, null,
                        false, false, false, false, false, kind, 0L, 0L
                    )
                    composer.r(false)
                } else {
                    composer.g0(213328374)
                    val cropFlag = state.s0
                    val start = clip.d.toLong()
                    val end = clip.e.toLong()
                    val waveform = if (path != null) state.I.get(eg4(start, end, path)) as FloatArray? else null
                    val isMissing = missing.contains(path)
                    val audioState = state.f(clip)
                    val muted = state.t1(clip)
                    val offset = offsets[index]
                    val clipEnd = offset + durations[index]
                    val at = playhead.toLong()
                    // Unlike the planning pass above, this distance is measured from the live x,
                    // not the saved playhead.
                    val distance = Math.max(0L, Math.max(offset - at, at - clipEnd))
                    val position = at - offsets[index]
                    val step = chosenSteps[index]
                    val base = clipTimelineItem(
                        clip, singleClip, cropFlag, waveform, isMissing, audioState, muted, distance, position, step,
                        composer, 0
                    )
                    // Copies the row from clipTimelineItem with only the second field replaced by
                    // durations[index] from rq1.c; every other field is kept.
                    timelineItem = ge6(
                        base.a, durations[index], base.c, base.d, base.e, base.f, base.g, base.h, base.i, base.j,
                        base.k, base.l, base.m, base.n, base.o, base.p, base.q, base.r
                    )
                    composer.r(false)
                }
                composer.r(false)
                items.add(timelineItem)
            }
            composer.r(false)
            return items
        }

        /**
         * Draws a 9-unit square through g75.b. The semantics lambda is built only once, while the
         * draw lambda lc is rebuilt when color's slot reads 4.
         */
        @JvmStatic
        fun colorSwatch(color: Long, composer: kk2, changed: Int) {
            composer.h0(2072758253)
            // composer.f(color) sets the slot to 4, otherwise 2. The body is skipped only when bit
            // 0 is clear and the slot reads 2.
            val dirty = (if (composer.f(color)) 4 else 2) or changed
            if (composer.X(dirty and 1, (dirty and 3) != 2)) {
                val sizeModifier = tp5.l(pw3.D, 9.0f)
                var semantics = composer.S()
                val empty = iq0.a
                if (semantics === empty) {
                    semantics = rh2(23.toByte())
                    composer.p0(semantics)
                }
                val modifier = mh5.a(sizeModifier, semantics as li2)
                var onDraw = composer.S()
                if ((dirty and 0xe) == 4 || onDraw === empty) {
                    onDraw = lc(color, 15.toByte())
                    composer.p0(onDraw)
                }
                g75.b(modifier, onDraw as li2, composer, 0)
            } else {
                composer.a0()
            }
            composer.v()?.d = wv1(color, changed)
        }

        /**
         * Builds the fe6 row for one audio part. defaults bit 4 replaces labelRes with 0, and bit
         * 8 replaces label with null. Detached callers pass a label with 4; soundtrack and voice
         * callers pass a resource with 8.
         */
        @JvmStatic
        fun audioTimelineItem(
            state: iu1,
            audioRef: us,
            labelRes: Int,
            label: String?,
            composer: kk2,
            changed: Int,
            defaults: Int,
        ): fe6 {
            val labelResource = if ((defaults and 4) != 0) 0 else labelRes
            var text: String? = if ((defaults and 8) != 0) null else label
            val kind = audioRef.a
            val index = audioRef.b
            val tracks = state.Z0(kind)
            val missing = state.E0
            // audioRef.b indexes the list Z0 returns for its kind, so an index past the end throws
            // from get.
            val audio = tracks.get(index) as zr
            val span = state.m1(audioRef)
            val start = if (span != null) span.b else audio.b
            val length: Long
            if (span != null) {
                val end = span.d
                // length is the span from c to d divided by the speed h. A d of 0 or less uses
                // iu1.g1(audio) instead. For example, d 10000, c 2000 and h 2.0 give 4000; with no
                // span, length is 0.
                length = (((if (end <= 0L) iu1.g1(audio) else end) - span.c) / audio.h).toLong()
            } else {
                length = 0L
            }
            // With a span, trimStart comes from its c and start from its b; without one, they come
            // from audio.d and audio.b.
            val trimStart = if (span != null) span.c else audio.d
            val duration = audio.c
            val path = audio.a
            val speed = audio.h
            val fade = if (span != null) span.e else 0L
            val selected = i13.i(state.L, audioRef)
            val waveform = if (path != null) state.I.get(eg4(0L, audio.c, path)) as FloatArray? else null
            val volume = audio.f
            val muted = volume == 0.0f
            composer.g0(-1654422795)
            composer.g0(-1654426169)
            composer.g0(-1654430552)
            // Without a label, the text is built from labelResource with the part number index +
            // 1, the start time and the end time start + length.
            if (text == null) {
                composer.g0(-1654434783)
                text = av8.F(
                    labelResource,
                    arrayOf<Any?>(index + 1, x5a.w(start.toInt()), x5a.w((start + length).toInt())),
                    composer
                )
                composer.r(false)
            } else {
                composer.g0(-1654435062)
                composer.r(false)
            }
            // A speed other than 1.0 appends the speed badge, and volume 0.0 appends the muted
            // text, each after a comma. A missing path then wraps the whole text.
            if (speed == 1.0f) {
                composer.g0(1604518631)
            } else {
                composer.g0(1604515988)
                text = text + ", " + av8.F(R.string.timeline_speed_badge, arrayOf<Any?>(au1.y0(speed)), composer)
            }
            composer.r(false)
            composer.r(false)
            if (audio.f == 0.0f) {
                composer.g0(-363732060)
                text = text + ", " + av8.E(R.string.edit_muted, composer)
            } else {
                composer.g0(-363730471)
            }
            composer.r(false)
            composer.r(false)
            // The missing check wraps the text that already includes the speed and mute parts, so
            // they appear inside the missing wording.
            if (missing.contains(path)) {
                composer.g0(864891867)
                text = av8.F(R.string.timeline_part_missing, arrayOf<Any?>(text), composer)
            } else {
                composer.g0(864893611)
            }
            composer.r(false)
            composer.r(false)
            val isMissing = missing.contains(path)
            // muted means a volume of exactly 0.0. The last argument passes audio.h as the speed.
            return fe6(
                start, length, trimStart, duration, fade, selected, waveform, volume, text, isMissing, muted,
                null, null, null, audio.h
            )
        }

        /**
         * A dialog choosing which version to keep. The version with the smallest g is the
         * fallback, and one whose a equals selectedId.value wins when present. The title is the
         * duplicate wording only for DUPLICATE; null and every other mode use the edit wording.
         */
        @JvmStatic
        fun keepEditDialog(
            mode: y43?,
            versions: List<*>,
            onKeep: ji2,
            onSelect: li2,
            onDismiss: ji2,
            composer: kk2,
            changed: Int,
        ) {
            composer.h0(-344829655)
            // mode gets no slot of its own here. versions, onKeep, onSelect and onDismiss fill the
            // 0x70, 0x380, 0x1c00 and 0xe000 slots.
            val dirty = changed or (if (composer.g(versions)) 32 else 16) or (if (composer.i(onKeep)) 256 else 128) or
                (if (composer.i(onSelect)) 2048 else 1024) or (if (composer.i(onDismiss)) 16384 else 8192)
            if (composer.X(dirty and 1, (dirty and 0x2493) != 9362)) {
                // minByOrNull returns null for an empty list, so shown can be null when no version
                // matches either.
                val oldest = versions.minByOrNull { (it as xu4).g } as xu4?
                var saver = composer.S()
                if (saver === iq0.a) {
                    saver = j23(1.toByte())
                    composer.p0(saver)
                }
                val selectedId = xh7.L(arrayOfNulls<Any>(0), saver as ji2, composer, 48) as r14
                var chosen: Any? = null
                for (version in versions) {
                    val current = selectedId.value as Long?
                    if (current != null && (version as xu4).a == current) {
                        chosen = version
                        break
                    }
                }
                // An id with no matching version falls back to the oldest version rather than to
                // nothing.
                val shown = chosen as xu4? ?: oldest
                val isEdit = mode != y43.DUPLICATE
                // (dirty shr 9) and 0x70 moves onDismiss's 16384/8192 down to 32/16, the slot for
                // jy9.b's second argument.
                jy9.b(
                    av8.E(if (isEdit) R.string.keep_edit_title else R.string.keep_dup_title, composer),
                    onDismiss, null, false, null,
                    h00.j0(74605757, a53(isEdit, versions, onKeep, shown, onSelect, onDismiss, selectedId, oldest), composer),
                    composer, ((dirty shr 9) and 0x70) or 0xc00000, 124
                )
            } else {
                composer.a0()
            }
            composer.v()?.d = fl0(mode, versions, onKeep, onSelect, onDismiss, changed)
        }

        /**
         * Codes 0, 1 and 2 map to ARGB_8888, ALPHA_8 and RGB_565. Codes 3 and 4 map to RGBA_F16
         * and HARDWARE only on API 26 and above. Any other code, and 3 or 4 below API 26, falls
         * back to ARGB_8888.
         */
        @JvmStatic
        fun bitmapConfigFor(config: Int): Bitmap.Config {
            if (config == 0) {
                return Bitmap.Config.ARGB_8888
            }
            if (config == 1) {
                return Bitmap.Config.ALPHA_8
            }
            if (config == 2) {
                return Bitmap.Config.RGB_565
            }
            // RGBA_F16 and HARDWARE were added in API 26, so on older devices these codes fall
            // through to the default.
            if (Build.VERSION.SDK_INT >= 26) {
                if (config == 3) {
                    return Bitmap.Config.RGBA_F16
                }
                if (config == 4) {
                    return Bitmap.Config.HARDWARE
                }
            }
            return Bitmap.Config.ARGB_8888
        }

        /**
         * A dialog whose three action callbacks go into a z43 content block passed to r5b.e. All
         * four lambdas feed the dirty mask.
         */
        @JvmStatic
        fun actionDialog(first: ji2, second: ji2, third: ji2, onDismiss: ji2, composer: kk2, changed: Int) {
            composer.h0(1186314077)
            val dirty = (if (composer.i(first)) 4 else 2) or changed or (if (composer.i(second)) 32 else 16) or
                (if (composer.i(third)) 256 else 128) or (if (composer.i(onDismiss)) 2048 else 1024)
            if (composer.X(dirty and 1, (dirty and 0x493) != 1170)) {
                // (dirty shr 9) and 0xe moves onDismiss's 2048/1024 down to 4/2, the first slot of
                // r5b.e.
                r5b.e(
                    onDismiss, null, h00.j0(599743476, z43(first, second, third, 0.toByte()), composer), composer,
                    ((dirty shr 9) and 0xe) or 0x180, 2
                )
            } else {
                composer.a0()
            }
            composer.v()?.d = e20(first, second, third, onDismiss, changed, 7.toByte())
        }

        /**
         * Warning level without a throwable, so the message is written unchanged.
         */
        @JvmStatic
        fun logWarning(tag: String, message: String) {
            synchronized(LOG_LOCK) {
                Log.w(tag, appendThrowable(message, null))
            }
        }

        /**
         * Resolves the observer, keeps a dg3 holder built from its h(), and passes both with
         * onChange to stateObserverContent.
         */
        @JvmStatic
        fun stateObserver(key: Boolean?, source: j3, observer: wf3?, onChange: li2, composer: kk2, changed: Int) {
            var current: wf3? = observer
            composer.h0(696924721)
            var dirty = if ((changed and 6) == 0) (if (composer.i(key)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(source)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The observer's slot is set to 0x80 instead of being compared; it is cleared
                // again before the slots are passed on.
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onChange)) 2048 else 1024)
            }
            if (composer.X(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.c0()
                // When changed has bit 0 set and C() is false, a0 runs and the observer argument
                // is kept. Otherwise the observer is replaced by what composer.k gives for sj3.a.
                if ((changed and 1) != 0 && !composer.C()) {
                    composer.a0()
                } else {
                    current = composer.k(sj3.a) as wf3
                }
                val updatedDirty = dirty and 0x380.inv()
                composer.s()
                // The holder is rebuilt with current's h() whenever key, source or the resolved
                // observer changes. current!! throws if both paths left it null.
                val invalid = composer.g(key) or composer.g(source) or composer.g(current)
                var holder = composer.S()
                if (invalid || holder === iq0.a) {
                    holder = dg3(current!!.h())
                    composer.p0(holder)
                }
                // (updatedDirty shr 3) and 0x380 moves onChange's 2048/1024 down to 256/128, where
                // stateObserverContent reads onChange. The other slots arrive as 0 and are
                // recomputed there.
                stateObserverContent(current!!, holder as dg3, onChange, composer, (updatedDirty shr 3) and 0x380)
            } else {
                composer.a0()
            }
            val finalObserver = current
            // Stores current, not the original observer argument, so a re-run starts from the
            // resolved observer.
            composer.v()?.d = m8(key, source, finalObserver, onChange, changed, 4.toByte())
        }

        /**
         * Warning level with the throwable's stack text indented under the message.
         */
        @JvmStatic
        fun logWarning(tag: String, message: String, throwable: Throwable?) {
            synchronized(LOG_LOCK) {
                Log.w(tag, appendThrowable(message, throwable))
            }
        }

        /**
         * Builds the pg effect from observer, holder and onChange and passes it to vz0.f.
         */
        @JvmStatic
        fun stateObserverContent(observer: wf3, holder: dg3, onChange: li2, composer: kk2, changed: Int) {
            composer.h0(228371534)
            var dirty = if ((changed and 6) == 0) (if (composer.i(observer)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(holder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onChange)) 256 else 128)
            }
            if (composer.X(dirty and 1, (dirty and 0x93) != 146)) {
                // The effect is rebuilt when holder or observer changes, or when onChange's slot
                // is exactly 256.
                val invalid = composer.i(holder) or ((dirty and 0x380) == 256) or composer.i(observer)
                var effect = composer.S()
                if (invalid || effect === iq0.a) {
                    effect = pg(observer, holder, onChange, 26.toByte())
                    composer.p0(effect)
                }
                vz0.f(observer, holder, effect as li2, composer)
            } else {
                composer.a0()
            }
            composer.v()?.d = z6(16.toByte(), changed, observer, holder, onChange)
        }

        /**
         * Adds pairs as long extras only when the o68.V2 flag read through zzba.zzc() is true. A
         * pair is kept when its first is a non-empty string and its second a positive Long.
         */
        @JvmStatic
        fun buildTimingBundle(vararg pairs: Pair<*, *>): Bundle {
            val bundle = Bundle()
            val flag = o68.V2
            if (zzba.zzc().a(flag) as Boolean) {
                // Exactly pairs[0] and pairs[1] are read, so fewer than two pairs throws
                // ArrayIndexOutOfBoundsException and any further pairs are ignored.
                for (i in 0 until 2) {
                    val pair = pairs[i]
                    if (!TextUtils.isEmpty(pair.first as CharSequence?) && (pair.second as Long) > 0L) {
                        bundle.putLong(pair.first as String, pair.second as Long)
                    }
                }
            }
            return bundle
        }

        /**
         * An alert row: an icon and the message in colour w, then an optional replace button and
         * an optional remove button. A null callback hides its button.
         */
        @JvmStatic
        fun missingMediaBanner(
            message: String,
            onReplace: ji2?,
            onRemove: ji2?,
            replaceLabel: String,
            removeLabel: String,
            composer: kk2,
            changed: Int,
        ) {
            composer.h0(2010168623)
            // Five slots: message 4/2, onReplace 32/16, onRemove 256/128, replaceLabel 2048/1024
            // and removeLabel 16384/8192. Mask 0x2493 keeps bit 0 and the low bit of each slot;
            // matching 9362 means every slot reported its lower value and bit 0 is clear.
            val dirty = changed or (if (composer.g(message)) 4 else 2) or (if (composer.i(onReplace)) 32 else 16) or
                (if (composer.i(onRemove)) 256 else 128) or (if (composer.g(replaceLabel)) 2048 else 1024) or
                (if (composer.g(removeLabel)) 16384 else 8192)
            if (composer.X(dirty and 1, (dirty and 0x2493) != 9362)) {
                val theme = no3.a
                val alertColor = (composer.k(theme) as lo3).a.w
                val root = pw3.D
                val rowModifier = tp5.h(az4.B(tp5.e(root, 1.0f), 16.0f, 0.0f, 8.0f, 0.0f, 10), 48.0f, 0.0f, 2)
                val verticalAlignment = x5a.O
                val measurePolicy = x75.a(wo(6.0f, true, w61(10.toByte())), verticalAlignment, composer, 54)
                val keyHash = composer.U.hashCode()
                val localMap = composer.m()
                val modifier = t61.E(composer, rowModifier)
                composer.j0()
                if (composer.T) {
                    composer.l(k93.v0)
                } else {
                    composer.s0()
                }
                r5b.R(hq2.K, composer, measurePolicy)
                r5b.R(hq2.J, composer, localMap)
                r5b.R(hq2.L, composer, keyHash)
                r5b.O(composer)
                r5b.R(hq2.I, composer, modifier)
                eu2.a(
                    i13.B(R.drawable.ic_status_alert, 0, composer), null, tp5.l(root, 16.0f), alertColor, composer,
                    440, 0
                )
                val style = (composer.k(theme) as lo3).b.l
                ib6.b(
                    message, aa3(1.0f, true), alertColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                    composer, dirty and 0xe, 0, 131064
                )
                val empty = iq0.a
                // Each button's semantics lambda p8 carries its label and is built before the
                // h13.A button that uses it.
                if (onReplace == null) {
                    composer.g0(-760655369)
                    composer.r(false)
                } else {
                    composer.g0(-760655368)
                    var semantics = composer.S()
                    // The slot equal to 2048 means replaceLabel changed, so the semantics lambda
                    // is rebuilt with the new label.
                    if ((dirty and 0x1c00) == 2048 || semantics === empty) {
                        semantics = p8(replaceLabel, 25.toByte())
                        composer.p0(semantics)
                    }
                    h13.A(
                        onReplace, mh5.b(root, false, semantics as li2), false, null, pn2.f(composer), null, mza.E,
                        composer, 805306368, 492
                    )
                    composer.r(false)
                }
                if (onRemove == null) {
                    composer.g0(-760478855)
                } else {
                    composer.g0(-760478854)
                    var semantics = composer.S()
                    if ((dirty and 0xe000) == 16384 || semantics === empty) {
                        semantics = p8(removeLabel, 26.toByte())
                        composer.p0(semantics)
                    }
                    h13.A(
                        onRemove, mh5.b(root, false, semantics as li2), false, null, pn2.f(composer), null, mza.F,
                        composer, 805306368, 492
                    )
                }
                composer.r(false)
                composer.r(true)
            } else {
                composer.a0()
            }
            composer.v()?.d = fl0(message, onReplace, onRemove, replaceLabel, removeLabel, changed, 1.toByte())
        }

        /**
         * Wraps a sheet in tq3.b. It computes dirty slots, applies defaults, builds hide and
         * dismiss callbacks from sheetState, scope and onDismissRequest, and runs an a60 effect
         * while sheetState reports Expanded.
         */
        @JvmStatic
        fun bottomSheet(
            onDismissRequest: ji2,
            modifier: sw3,
            sheetState: tn5,
            sheetMaxWidth: Float,
            sheetGesturesEnabled: Boolean,
            shape: ml5,
            containerColor: Long,
            contentColor: Long,
            scrimColor: Long,
            dragHandle: ep0,
            contentWindowInsets: ay0,
            properties: mw3,
            content: ep0,
            composer: kk2,
            changed: Int,
        ) {
            var maxWidth = sheetMaxWidth
            var gesturesEnabled = sheetGesturesEnabled
            var windowInsets = contentWindowInsets
            composer.h0(1904798512)
            var dirty = if ((changed and 6) == 0) (if (composer.i(onDismissRequest)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(sheetState)) 256 else 128)
            }
            // The slots for sheetMaxWidth (0x400) and sheetGesturesEnabled (0x6000), and later
            // 0x6000000, are set to fixed bits instead of being tested.
            var dirty2 = (if ((changed and 0xc00) == 0) dirty or 0x400 else dirty) or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.g(shape)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.f(containerColor)) 1048576 else 524288)
            }
            var dirty3 = (if ((0xc00000 and changed) == 0) {
                dirty2 or (if (composer.f(contentColor)) 8388608 else 4194304)
            } else {
                dirty2
            }) or 0x6000000
            if ((0x30000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.f(scrimColor)) 536870912 else 268435456)
            }
            if (composer.X(dirty3 and 1, (dirty3 and 0x12492493) != 306783378)) {
                composer.c0()
                val flags: Int
                // On the defaults branch, maxWidth 640, gestures enabled and ay0(25) insets
                // replace the passed values. Only the a0 branch keeps the arguments as given.
                if ((changed and 1) != 0 && !composer.C()) {
                    composer.a0()
                    flags = dirty3 and 0x1c00.inv()
                } else {
                    flags = dirty3 and 0x1c00.inv()
                    windowInsets = ay0(25.toByte())
                    maxWidth = 640.0f
                    gesturesEnabled = true
                }
                composer.s()
                var scopeHolder = composer.S()
                val empty = iq0.a
                if (scopeHolder === empty) {
                    scopeHolder = vz0.G(composer)
                    composer.p0(scopeHolder)
                }
                val scope = scopeHolder as my0
                // sheetStateBits exceeds 256 only when bit 0x200 of flags is set. 0x200 xor 0x180
                // gives 0x380 (896), while 0x100 gives 128 and 0x80 gives 256.
                val sheetStateBits = (flags and 0x380) xor 0x180
                // sheetState counts as changed when that selector bit is set and
                // composer.g(sheetState) agrees, or when its slot is exactly 256. Together with
                // scope and onDismissRequest's slot 4, this decides whether the w50 callbacks are
                // rebuilt.
                val invalidHide = ((sheetStateBits > 256 && composer.g(sheetState)) || (flags and 0x180) == 256) or
                    composer.i(scope)
                val dismissChanged = (flags and 0xe) == 4
                var onHide = composer.S()
                if ((invalidHide or dismissChanged) || onHide === empty) {
                    // hide (tag 2) goes into the sheet content, while onDismiss (tag 3) becomes
                    // tq3.b's own dismiss callback. Both are built from the same three inputs.
                    onHide = w50(sheetState, scope, onDismissRequest, 2.toByte())
                    composer.p0(onHide)
                }
                val hide = onHide as ji2
                val sheetStateChanged = (sheetStateBits > 256 && composer.g(sheetState)) || (flags and 0x180) == 256
                val invalidDismiss = sheetStateChanged or composer.i(scope) or ((flags and 0xe) == 4)
                var onDismiss = composer.S()
                if (invalidDismiss || onDismiss === empty) {
                    onDismiss = w50(sheetState, scope, onDismissRequest, 3.toByte())
                    composer.p0(onDismiss)
                }
                // (flags shr 18) and 0x70 moves contentColor's 8388608/4194304 down to 32/16, the
                // slot for tq3.b's second argument.
                tq3.b(
                    onDismiss as ji2, contentColor, properties,
                    h00.j0(
                        -1328793519,
                        kw3(
                            sheetState, properties, hide, scrimColor, modifier, onDismissRequest, maxWidth,
                            gesturesEnabled, dragHandle, windowInsets, shape, containerColor, contentColor, content
                        ),
                        composer
                    ),
                    composer, ((flags shr 18) and 0x70) or 0xd80
                )
                // The a60 effect is registered only while c(un5.Expanded) holds for
                // sheetState.e.f(). It is rebuilt when sheetState changes.
                if (sheetState.e.f().c(un5.Expanded)) {
                    composer.g0(748189566)
                    val invalidExpand = (sheetStateBits > 256 && composer.g(sheetState)) || (flags and 0x180) == 256
                    var expand = composer.S()
                    if (invalidExpand || expand === empty) {
                        expand = a60(sheetState, null, 8.toByte())
                        composer.p0(expand)
                    }
                    vz0.i(expand as zi2, composer, sheetState)
                    composer.r(false)
                } else {
                    composer.g0(748547058)
                    composer.r(false)
                }
            } else {
                composer.a0()
            }
            // Stores maxWidth, gesturesEnabled and windowInsets after defaults were applied, so a
            // re-run on the defaults branch sees 640, true and ay0(25) again.
            composer.v()?.d = lw3(
                onDismissRequest, modifier, sheetState, maxWidth, gesturesEnabled, shape, containerColor,
                contentColor, scrimColor, dragHandle, windowInsets, properties, content, changed
            )
        }

        /**
         * Shows a this-or-all selector for two tools only: ordinal 6 reads y0 and ordinal 7 reads
         * B0 for the selected index. Any other tool, or no tool, stores a wq1 with tag 0 or 1 and
         * returns without drawing.
         */
        @JvmStatic
        fun applyToAllSelector(state: iu1, viewModel: vw1, composer: kk2, changed: Int) {
            composer.h0(184125777)
            val dirty = (if (composer.i(state)) 4 else 2) or changed or (if (composer.i(viewModel)) 32 else 16)
            if (composer.X(dirty and 1, (dirty and 0x13) != 18)) {
                val tool = state.v
                if (tool == null) {
                    composer.v()?.d = wq1(state, viewModel, changed, 0.toByte())
                    return
                }
                val selectedIndex: Int
                // selectedIndex is 1 when the tool's flag is true and 0 otherwise, matching the
                // order of the options list below.
                when (tool.ordinal) {
                    6 -> selectedIndex = if (state.y0) 1 else 0
                    7 -> selectedIndex = if (state.B0) 1 else 0
                    else -> {
                        composer.v()?.d = wq1(state, viewModel, changed, 1.toByte())
                        return
                    }
                }
                val boxModifier = az4.y(tp5.e(pw3.D, 1.0f), 16.0f, 6.0f)
                val boxPolicy = p60.c(x5a.E, false)
                val keyHash = composer.U.hashCode()
                val localMap = composer.m()
                val modifier = t61.E(composer, boxModifier)
                composer.j0()
                if (composer.T) {
                    composer.l(k93.v0)
                } else {
                    composer.s0()
                }
                r5b.R(hq2.K, composer, boxPolicy)
                r5b.R(hq2.J, composer, localMap)
                r5b.R(hq2.L, composer, keyHash)
                r5b.O(composer)
                r5b.R(hq2.I, composer, modifier)
                val options: List<*>
                // The labels are chosen by the switch-map value, not the ordinal: value 6 gives
                // the join wording and anything else the photo wording.
                when (xq1.`$SwitchMap$unnamed$nr`[tool.ordinal]) {
                    6 -> {
                        composer.g0(85657039)
                        options = io9.P(
                            av8.E(R.string.edit_this_join, composer),
                            av8.E(R.string.edit_all_joins, composer)
                        )
                        composer.r(false)
                    }
                    else -> {
                        composer.g0(85660785)
                        options = io9.P(
                            av8.E(R.string.edit_this_photo, composer),
                            av8.E(R.string.edit_all_photos, composer)
                        )
                        composer.r(false)
                    }
                }
                // k(viewModel, tool) is rebuilt when viewModel changed or composer.e reports a new
                // tool ordinal. io9.k receives the options, the selected index and this callback.
                val invalid = ((dirty and 0x70) == 32 || composer.i(viewModel)) or composer.e(tool.ordinal)
                var onSelect = composer.S()
                if (invalid || onSelect === iq0.a) {
                    onSelect = k(viewModel, tool, 23.toByte())
                    composer.p0(onSelect)
                }
                io9.k(options, selectedIndex, onSelect as li2, composer, 0)
                composer.r(true)
            } else {
                composer.a0()
            }
            composer.v()?.d = wq1(state, viewModel, changed, 2.toByte())
        }

        /**
         * Assembles everything jh6.z needs: detached, soundtrack and voice audio rows, clip rows,
         * selection and pick keys, layer items and lanes, and cached callbacks. It then draws one
         * of three panels below the timeline.
         */
        @JvmStatic
        fun editTimeline(
            state: iu1,
            viewModel: vw1,
            actions: xn1,
            scrollOffset: Float?,
            timelineState: ph6,
            composer: kk2,
            changed: Int,
        ) {
            val sourcePath = state.J
            val tool = state.v
            composer.h0(-999206320)
            // Same slot scheme as editStatusBar for state, viewModel and actions. scrollOffset and
            // timelineState add 2048/1024 and 16384/8192.
            var dirtyBits = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.g(state) else composer.i(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirtyBits = dirtyBits or
                    (if (if ((changed and 0x40) == 0) composer.g(viewModel) else composer.i(viewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirtyBits = dirtyBits or
                    (if (if ((changed and 0x200) == 0) composer.g(actions) else composer.i(actions)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirtyBits = dirtyBits or (if (composer.g(scrollOffset)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirtyBits = dirtyBits or (if (composer.g(timelineState)) 16384 else 8192)
            }
            val dirty = dirtyBits
            val stateBits = dirty and 0xe
            val viewModelBits = dirty and 0x70
            val actionsBits = dirty and 0x380
            fun stateChanged() = stateBits == 4 || (dirty and 8) != 0 && composer.i(state)
            fun viewModelChanged() = viewModelBits == 32 || (dirty and 0x40) != 0 && composer.i(viewModel)
            fun actionsChanged() = actionsBits == 256 || (dirty and 0x200) != 0 && composer.i(actions)

            if (composer.X(dirty and 1, (dirty and 0x2493) != 9362)) {
                val singleSource = state.G0()
                val isAudio = tool == ju1.AUDIO
                // For the LAYERS tool, all three audio row lists are empty.
                val showTracks = tool != ju1.LAYERS
                val none = xy1.D
                val detachedItems: List<*>
                if (showTracks) {
                    composer.g0(1063356339)
                    val detached = state.B()
                    val items = ArrayList<fe6>(mk0.j0(detached, 10))
                    for (entry in detached) {
                        val sound = entry as kf1
                        val itemChanged = 8 or (dirty and 0xe)
                        val clipIndex = sound.e
                        val inPlace = sound.h
                        val position = sound.c
                        val origin = sound.g
                        // clipNumber is 1-based and is 1 when e is null. shift compares position c
                        // with origin g in whole steps of 100, truncated toward zero: a shift of
                        // -250 gives -2 (early, with text for 200), and a shift of 50 gives 0.
                        val clipNumber = (clipIndex ?: 0) + 1
                        val shift: Long? = if (origin != null) position - origin else null
                        val shiftSteps: Long? = if (shift != null) shift / 100L else null
                        val shiftText = v33.h(Math.abs(shiftSteps ?: 0L) * 100L, composer)
                        val label: String
                        // Label choice: no origin gives detached-deleted; negative steps give
                        // early; positive steps give late; zero steps with h set give in place;
                        // anything else gives plain detached.
                        if (shiftSteps == null) {
                            label = yx0.m(composer, -443166647, R.string.timeline_detached_deleted, composer, false)
                        } else if (shiftSteps < 0L) {
                            composer.g0(-443164168)
                            label = av8.F(R.string.timeline_detached_early, arrayOf<Any?>(clipNumber, shiftText), composer)
                            composer.r(false)
                        } else if (shiftSteps > 0L) {
                            composer.g0(-443161225)
                            label = av8.F(R.string.timeline_detached_late, arrayOf<Any?>(clipNumber, shiftText), composer)
                            composer.r(false)
                        } else if (inPlace && origin != null && (position - origin) / 100L == 0L) {
                            composer.g0(-443158222)
                            label = av8.F(R.string.timeline_detached_in_place, arrayOf<Any?>(clipNumber), composer)
                            composer.r(false)
                        } else {
                            composer.g0(-443155671)
                            label = av8.F(R.string.timeline_detached, arrayOf<Any?>(clipNumber), composer)
                            composer.r(false)
                        }
                        // defaults 4 makes audioTimelineItem ignore the resource id and use label
                        // as the text.
                        val item = audioTimelineItem(
                            state, us(nr.DETACHED, sound.a), 0, label, composer, 8 or (itemChanged and 0xe), 4
                        )
                        // originalStart is f. The hint mirrors the label: starts early or late
                        // with the same shift text, in place for zero steps with h set, and null
                        // otherwise, including when there is no origin.
                        val originalStart = sound.f
                        val hint: String?
                        if (shiftSteps != null) {
                            if (shiftSteps < 0L) {
                                composer.g0(-443144498)
                                hint = av8.F(R.string.timeline_starts_early, arrayOf<Any?>(shiftText), composer)
                                composer.r(false)
                            } else if (shiftSteps <= 0L) {
                                if (inPlace && origin != null && (position - origin) / 100L == 0L) {
                                    hint = yx0.m(composer, -443138943, R.string.timeline_in_place, composer, false)
                                } else {
                                    composer.g0(-852340058)
                                    composer.r(false)
                                    hint = null
                                }
                            } else {
                                composer.g0(-443141747)
                                hint = av8.F(R.string.timeline_starts_late, arrayOf<Any?>(shiftText), composer)
                                composer.r(false)
                            }
                        } else {
                            composer.g0(-852613850)
                            composer.r(false)
                            hint = null
                        }
                        // fe6.a copies the row with originalStart, origin and hint filled in;
                        // 18431 is passed to it unchanged.
                        items.add(fe6.a(item, originalStart, origin, hint, 18431))
                    }
                    composer.r(false)
                    detachedItems = items
                } else {
                    composer.g0(1835418299)
                    composer.r(false)
                    detachedItems = none
                }
                val soundtrackItems: List<*>
                if (showTracks) {
                    composer.g0(1063474666)
                    // One soundtrack row per value from io9.E(state.r). Each uses the
                    // soundtrack-part resource and defaults 8, so the label text is generated.
                    val parts = io9.E(state.r)
                    val items = ArrayList<fe6>(mk0.j0(parts, 10))
                    for (partIndex in parts) {
                        items.add(
                            audioTimelineItem(
                                state, us(nr.SOUNDTRACK, partIndex), R.string.timeline_soundtrack_part, null,
                                composer, 8 or (dirty and 0xe), 8
                            )
                        )
                    }
                    composer.r(false)
                    soundtrackItems = items
                } else {
                    composer.g0(1835424379)
                    composer.r(false)
                    soundtrackItems = none
                }
                val pickState = androidx.compose.runtime.e.b(viewModel.f, composer)
                val voiceItems: List<*>
                if (!showTracks) {
                    composer.g0(1063861391)
                    composer.r(false)
                    voiceItems = none
                } else {
                    composer.g0(1063912355)
                    val takes = state.K
                    val items = ArrayList<fe6>(mk0.j0(takes, 10))
                    for ((takeIndex, take) in takes.withIndex()) {
                        val audio = take as zr
                        var item = audioTimelineItem(
                            state, us(nr.VOICE, takeIndex), R.string.timeline_voice_take, null, composer,
                            8 or (dirty and 0xe), 8
                        )
                        val start = audio.b
                        val highlighted = state.Q
                        // A voice take whose start b equals Q is copied through fe6.a with 32765
                        // and no other new values.
                        if (highlighted != null && start == highlighted) {
                            item = fe6.a(item, null, null, null, 32765)
                        }
                        items.add(item)
                    }
                    composer.r(false)
                    voiceItems = items
                }
                var joinHighlight: Int? = null
                val clipItems: List<*>
                // Single-source mode shows one clip row from vw1.C0, with distance 0 and the live
                // playhead as the position.
                if (singleSource) {
                    composer.g0(1064313836)
                    val clip = vw1.C0(state, state.m0)
                    val cropFlag = state.s0
                    val sourceStart = state.a
                    val sourceEnd = state.b
                    val waveform = if (sourcePath != null) {
                        state.I.get(eg4(sourceStart, sourceEnd, sourcePath)) as FloatArray?
                    } else {
                        null
                    }
                    // The missing status uses the source path. The audio state and mute state come
                    // from the first clip of L0().
                    val isMissing = lk0.q0(state.E0 as Iterable<*>, sourcePath)
                    val audioState = state.f(state.L0().get(0) as qq1)
                    val muted = state.t1(state.L0().get(0) as qq1)
                    val playhead = state.x
                    val span = clip.e - clip.d
                    val zoom = state.T
                    val clipSpeed = clip.f
                    val spanLong = span.toLong()
                    // The step uses the same coarse, fine and estimate bounds as
                    // clipTimelineItems, with no budget and no distance check.
                    val stepEstimate = (52.0f / vr3.k(zoom, 1.0f, 120.0f) * 1000.0f * clipSpeed).toLong()
                    val coarseRaw = Math.max(1L, (spanLong + 63L) / 64L)
                    val coarseHighest = java.lang.Long.highestOneBit(coarseRaw)
                    val coarse = if (coarseHighest != coarseRaw) coarseHighest shl 1 else coarseHighest
                    val fineRaw = Math.max(1L, (spanLong + 7L) / 8L)
                    val fineHighest = java.lang.Long.highestOneBit(fineRaw)
                    val fine = if (fineHighest != fineRaw) fineHighest shl 1 else fineHighest
                    val stepRaw = Math.max(1L, stepEstimate)
                    val stepHighest = java.lang.Long.highestOneBit(stepRaw)
                    val step = Math.max(coarse, Math.min(fine, if (stepHighest != stepRaw) stepHighest shl 1 else stepHighest))
                    clipItems = io9.O(
                        clipTimelineItem(
                            clip, true, cropFlag, waveform, isMissing, audioState, muted, 0L, playhead.toLong(), step,
                            composer, 12582960
                        )
                    )
                    composer.r(false)
                } else {
                    composer.g0(1064788198)
                    clipItems = clipTimelineItems(state, composer)
                    composer.r(false)
                }
                val columnModifier = az4.B(tp5.e(pw3.D, 1.0f), 0.0f, 4.0f, 0.0f, 0.0f, 13)
                val columnPolicy = om0.a(g55.c, x5a.Q, composer, 0)
                val keyHash = composer.U.hashCode()
                val localMap = composer.m()
                val modifier = t61.E(composer, columnModifier)
                composer.j0()
                if (composer.T) {
                    composer.l(k93.v0)
                } else {
                    composer.s0()
                }
                r5b.R(hq2.K, composer, columnPolicy)
                r5b.R(hq2.J, composer, localMap)
                r5b.R(hq2.L, composer, keyHash)
                r5b.O(composer)
                r5b.R(hq2.I, composer, modifier)
                val clips = state.R
                // applyAll requires W0() plus the flag matching the tool: SPEED uses W, ADJUST
                // uses Y and EFFECTS uses X.
                val applyAll = state.W0() &&
                    (tool == ju1.SPEED && state.W || tool == ju1.ADJUST && state.Y || tool == ju1.EFFECTS && state.X)
                val selection: List<*>
                // There is no selection for AUDIO, JOIN, LAYERS or applyAll. PHOTO with B0 selects
                // every valid photo id; an empty clip list selects [0]; otherwise only S is
                // selected.
                if (tool != ju1.AUDIO && tool != ju1.JOIN && (tool != ju1.LAYERS && !applyAll)) {
                    if (tool == ju1.PHOTO && state.B0) {
                        val photos = ArrayList<Any?>()
                        for (item in clips) {
                            val clip = item as qq1
                            if (clip.p && clip.g()) {
                                photos.add(item)
                            }
                        }
                        val ids = ArrayList<Int>(mk0.j0(photos, 10))
                        for (photo in photos) {
                            ids.add((photo as qq1).a)
                        }
                        selection = ids
                    } else if (clips.isEmpty()) {
                        selection = io9.O(0)
                    } else {
                        selection = io9.Q(state.S)
                    }
                } else {
                    selection = none
                }
                val selectedKeys = ArrayList<String>(mk0.j0(selection, 10))
                for (value in selection) {
                    val id = (value as Number).toInt()
                    // In single-source mode every selected id maps to the key of the one clip row,
                    // since that is the only row.
                    selectedKeys.add(if (singleSource) (clipItems.get(0) as ge6).a else id.toString())
                }
                val picked = state.M
                // The picked id M maps to a key the same way; null means nothing is picked.
                val pickedKey: String? = if (picked != null) {
                    val id = picked.toInt()
                    if (singleSource) (clipItems.get(0) as ge6).a else id.toString()
                } else {
                    null
                }
                val empty = iq0.a
                var releasePick = composer.S()
                if (viewModelChanged() || releasePick === empty) {
                    releasePick = x01(0, viewModel, vw1::class.java, "releasePick", "releasePick()V", 0, 5.toByte())
                    composer.p0(releasePick)
                }
                val releasePickRef = releasePick as kj2
                val layerItems: ArrayList<*>?
                if (tool == ju1.LAYERS) {
                    composer.g0(895513531)
                    layerItems = p83.z(state, composer)
                    composer.r(false)
                } else {
                    composer.g0(1991141943)
                    composer.r(false)
                    layerItems = null
                }
                val totalDuration = state.P0()
                var setLayerSpan = composer.S()
                if (viewModelChanged() || setLayerSpan === empty) {
                    setLayerSpan = b21(3, viewModel, vw1::class.java, "setLayerSpan", "setLayerSpan(IJJ)V", 0, 1.toByte())
                    composer.p0(setLayerSpan)
                }
                val setLayerSpanRef = setLayerSpan as kj2
                val layerLanes: List<*>
                if (tool != ju1.LAYERS && tool != ju1.AUDIO) {
                    composer.g0(895524857)
                    composer.g0(290877158)
                    val layers = state.F0
                    val lanes = ArrayList<lh6>(mk0.j0(layers, 10))
                    for (entry in layers) {
                        val layer = entry as i63
                        lanes.add(lh6(layer.a, layer.b, p83.q(layer, composer), state.a1(layer), layer.f))
                    }
                    composer.r(false)
                    composer.r(false)
                    layerLanes = lanes
                } else {
                    composer.g0(895525649)
                    composer.r(false)
                    layerLanes = none
                }
                var onSeek = composer.S()
                if (actionsChanged() || onSeek === empty) {
                    onSeek = m(1, actions, xn1::class.java, "onTimelineSeek", "onTimelineSeek(J)V", 0, 16.toByte())
                    composer.p0(onSeek)
                }
                val onSeekRef = onSeek as kj2
                var onScrubbing = composer.S()
                if (actionsChanged() || onScrubbing === empty) {
                    onScrubbing = m(
                        1, actions, xn1::class.java, "onTimelineScrubbing", "onTimelineScrubbing(Z)V", 0, 17.toByte()
                    )
                    composer.p0(onScrubbing)
                }
                val onScrubbingRef = onScrubbing as kj2
                var moveClip = composer.S()
                if (viewModelChanged() || moveClip === empty) {
                    moveClip = sg0(2, viewModel, vw1::class.java, "moveClip", "moveClip(II)Z", 0, 2.toByte())
                    composer.p0(moveClip)
                }
                val moveClipRef = moveClip as kj2
                val zoom = state.T
                var setZoom = composer.S()
                if (viewModelChanged() || setZoom === empty) {
                    setZoom = m(1, viewModel, vw1::class.java, "setZoom", "setZoom(F)V", 0, 18.toByte())
                    composer.p0(setZoom)
                }
                val setZoomRef = setZoom as kj2
                var onAddClips = composer.S()
                if (actionsChanged() || onAddClips === empty) {
                    onAddClips = x01(0, actions, xn1::class.java, "onAddClips", "onAddClips()V", 0, 6.toByte())
                    composer.p0(onAddClips)
                }
                val onAddClipsRef = onAddClips as kj2
                val highlightedTake = state.Q
                val stateFlags = dirty and 0xe
                val childChanged = 8 or stateFlags
                val markers = v33.g(state, composer)
                val currentJoin = state.x0
                if (tool == ju1.JOIN) {
                    joinHighlight = currentJoin
                }
                var openJoin = composer.S()
                if (viewModelChanged() || openJoin === empty) {
                    openJoin = m(1, viewModel, vw1::class.java, "openJoin", "openJoin(I)V", 0, 15.toByte())
                    composer.p0(openJoin)
                }
                val openJoinRef = openJoin as kj2
                val introState = zj6.x(state, viewModel, gi6.INTRO)
                val outroState = zj6.x(state, viewModel, gi6.OUTRO)
                // firstVisible and lastVisible are sq1 instances with tags 0 and 1, rebuilt when
                // singleSource, state or pickState changes.
                val invalidFirst = composer.h(singleSource) or stateChanged() or composer.g(pickState)
                var firstVisible = composer.S()
                if (invalidFirst || firstVisible === empty) {
                    firstVisible = sq1(singleSource, state, pickState, 0.toByte())
                    composer.p0(firstVisible)
                }
                val firstVisibleRef = firstVisible as ji2
                val onSeekLambda = onSeekRef as li2
                val invalidClipTap = stateChanged() or viewModelChanged() or actionsChanged() or composer.h(singleSource)
                var onClipTap = composer.S()
                if (invalidClipTap || onClipTap === empty) {
                    onClipTap = bf(actions, state, viewModel, singleSource)
                    composer.p0(onClipTap)
                }
                val onClipTapRef = onClipTap as li2
                val invalidClipLongPress = stateChanged() or viewModelChanged() or actionsChanged()
                var onClipLongPress = composer.S()
                if (invalidClipLongPress || onClipLongPress === empty) {
                    onClipLongPress = pg(state, viewModel, actions, 15.toByte())
                    composer.p0(onClipLongPress)
                }
                val onClipLongPressRef = onClipLongPress as li2
                val moveClipLambda = moveClipRef as zi2
                val setZoomLambda = setZoomRef as li2
                val onAddClipsLambda = onAddClipsRef as ji2
                val invalidAudioTap = viewModelChanged() or composer.h(singleSource) or actionsChanged()
                var onAudioTap = composer.S()
                if (invalidAudioTap || onAudioTap === empty) {
                    onAudioTap = b7(viewModel, singleSource, actions, 2.toByte())
                    composer.p0(onAudioTap)
                }
                val onAudioTapRef = onAudioTap as li2
                val invalidPick = viewModelChanged() or composer.h(singleSource)
                var onPick = composer.S()
                if (invalidPick || onPick === empty) {
                    onPick = wz(viewModel, singleSource, 4.toByte())
                    composer.p0(onPick)
                }
                val onPickRef = onPick as li2
                val releasePickLambda = releasePickRef as ji2
                val invalidLast = composer.h(singleSource) or stateChanged() or composer.g(pickState)
                var lastVisible = composer.S()
                if (invalidLast || lastVisible === empty) {
                    lastVisible = sq1(singleSource, state, pickState, 1.toByte())
                    composer.p0(lastVisible)
                }
                val lastVisibleRef = lastVisible as ji2
                var onDragAudio = composer.S()
                if (viewModelChanged() || onDragAudio === empty) {
                    onDragAudio = tq1(viewModel, 1.toByte())
                    composer.p0(onDragAudio)
                }
                val onDragAudioRef = onDragAudio as zi2
                var onTrimAudio = composer.S()
                if (viewModelChanged() || onTrimAudio === empty) {
                    onTrimAudio = tq1(viewModel, 0.toByte())
                    composer.p0(onTrimAudio)
                }
                val onTrimAudioRef = onTrimAudio as zi2
                var onMoveAudio = composer.S()
                if (viewModelChanged() || onMoveAudio === empty) {
                    onMoveAudio = wa0(viewModel, 3.toByte())
                    composer.p0(onMoveAudio)
                }
                val onMoveAudioRef = onMoveAudio as aj2
                var onSelectTake = composer.S()
                if (viewModelChanged() || onSelectTake === empty) {
                    onSelectTake = ew0(viewModel, 2.toByte())
                    composer.p0(onSelectTake)
                }
                val onSelectTakeRef = onSelectTake as li2
                val openJoinLambda = openJoinRef as li2
                val onScrubbingLambda = onScrubbingRef as li2
                val invalidLayerTap = viewModelChanged() or actionsChanged()
                var onLayerTap = composer.S()
                if (invalidLayerTap || onLayerTap === empty) {
                    onLayerTap = vq1(viewModel, actions, 0.toByte())
                    composer.p0(onLayerTap)
                }
                val onLayerTapRef = onLayerTap as li2
                val setLayerSpanLambda = setLayerSpanRef as aj2
                val invalidLaneTap = viewModelChanged() or actionsChanged()
                var onLaneTap = composer.S()
                if (invalidLaneTap || onLaneTap === empty) {
                    onLaneTap = vq1(viewModel, actions, 1.toByte())
                    composer.p0(onLaneTap)
                }
                // (dirty shr 9) and 0x7e moves scrollOffset's 2048/1024 down to 4/2 and
                // timelineState's 16384/8192 down to 32/16 for jh6.z.
                jh6.z(
                    clipItems, selectedKeys, firstVisibleRef, onSeekLambda, onClipTapRef, onClipLongPressRef,
                    moveClipLambda, null, zoom, setZoomLambda, 0.0f, onAddClipsLambda, null, isAudio, onAudioTapRef,
                    pickedKey, onPickRef, releasePickLambda, detachedItems, soundtrackItems, voiceItems,
                    highlightedTake, lastVisibleRef, onDragAudioRef, onTrimAudioRef, onMoveAudioRef, onSelectTakeRef,
                    false, null, markers, joinHighlight, openJoinLambda, onScrubbingLambda, layerItems,
                    onLayerTapRef, setLayerSpanLambda, layerLanes, onLaneTap as li2, introState, outroState,
                    scrollOffset, timelineState, totalDuration, composer, 0, (dirty shr 9) and 0x7e
                )
                // The panel below the timeline depends on the switch-map value: 1 gives p83.d, 2
                // gives zj6.i, and anything else, including -1 for no tool, gives editStatusBar.
                val panel = if (tool == null) -1 else xq1.`$SwitchMap$unnamed$nr`[tool.ordinal]
                if (panel != 1) {
                    if (panel != 2) {
                        composer.g0(895637545)
                        // Bits 0x8 and 0x40 are added to the three slots. They enable the
                        // composer.i recheck in editStatusBar's stateChanged and viewModelChanged
                        // helpers.
                        editStatusBar(state, viewModel, actions, composer, stateFlags or 0x48 or viewModelBits or actionsBits)
                        composer.r(false)
                    } else {
                        composer.g0(895636342)
                        zj6.i(state, composer, childChanged)
                        composer.r(false)
                    }
                } else {
                    composer.g0(895634806)
                    p83.d(state, composer, childChanged)
                    composer.r(false)
                }
                composer.r(true)
            } else {
                composer.a0()
            }
            // This single assignment covers both the drawn and the bypassed path, storing a g30
            // with tag 2 built from the original arguments and changed.
            composer.v()?.d = g30(state, viewModel, actions, scrollOffset, timelineState, changed, 2.toByte())
        }

        /**
         * Appends the throwable's text below the message. With null or empty details, the message
         * comes back unchanged and without a newline.
         */
        @JvmStatic
        fun appendThrowable(message: String, throwable: Throwable?): String {
            val details = getThrowableString(throwable)
            return if (!TextUtils.isEmpty(details)) {
                // Every line of the details is indented by two spaces and a final newline is
                // added. Message "Failed" with details "A\nB" gives "Failed\n  A\n  B\n".
                message + "\n  " + details!!.replace("\n", "\n  ") + "\n"
            } else {
                message
            }
        }

        /**
         * Returns image.a for an ld. Otherwise cf4.p receives the message and null is returned.
         */
        @JvmStatic
        fun asAndroidBitmap(image: ld?): Bitmap? {
            if (image is ld) {
                return image.a
            }
            cf4.p("Unable to obtain android.graphics.Bitmap")
            return null
        }

        /**
         * Returns three items: the header itself, its pre-skip in nanoseconds, and a fixed
         * 80000000. The last two are written as 8-byte longs in native byte order.
         */
        @JvmStatic
        fun buildOpusInitializationData(header: ByteArray): ArrayList<ByteArray> {
            // Pre-skip is the little-endian 16-bit value in bytes 10 and 11, counted in 48 kHz
            // samples. Multiplying before dividing keeps precision: 312 samples gives 312 × 10^9 /
            // 48000 = 6500000 ns. header must hold at least 12 bytes.
            val preSkipNs = (((header[11].toInt() and 0xff) shl 8) or (header[10].toInt() and 0xff)).toLong() *
                1000000000L / 48000L
            val data = ArrayList<ByteArray>(3)
            data.add(header)
            // ByteOrder.nativeOrder() means the byte layout of these two entries depends on the
            // device's CPU, not on the header.
            data.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array())
            data.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            return data
        }

        /**
         * A strict descendant test: a view equal to ancestor is never its own descendant.
         * Otherwise the parent chain is walked by identity until it ends at null.
         */
        @JvmStatic
        fun isDescendant(ancestor: View, view: View): Boolean {
            if (view != ancestor) {
                var parent = view.parent
                while (parent != null) {
                    if (parent === ancestor) {
                        return true
                    }
                    parent = parent.parent
                }
            }
            return false
        }

        /**
         * Inclusive on every edge: x from a to c and y from b to d all count, so a point on the
         * border is inside. A rect with a greater than c contains no point.
         */
        @JvmStatic
        fun containsPoint(rect: vz4, x: Float, y: Float): Boolean {
            val left = rect.a
            if (x <= rect.c && left <= x) {
                val top = rect.b
                if (y <= rect.d && top <= y) {
                    return true
                }
            }
            return false
        }

        /**
         * buckets must be a power of two from 2 to 2^30. The element type is the narrowest that
         * tableGet reads back unsigned: 256 gives a ByteArray, 1024 a ShortArray and 131072 an
         * IntArray.
         */
        @JvmStatic
        fun newTable(buckets: Int): Any? {
            if (buckets >= 2 && buckets <= 1073741824 && Integer.highestOneBit(buckets) == buckets) {
                if (buckets <= 256) {
                    return ByteArray(buckets)
                }
                if (buckets <= 65536) {
                    return ShortArray(buckets)
                }
                return IntArray(buckets)
            }
            // Any other size, such as 1 or 3, goes to cf4.A with the offending value, and null is
            // returned.
            cf4.A(qc4.m(buckets, "must be power of 2 between 2^1 and 2^30: "))
            return null
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        /**
         * Uses the fixed tag DefaultCodec at debug level, with the exception's stack text appended
         * under LOG_LOCK.
         */
        @JvmStatic
        fun logCodecError(exception: Exception) {
            synchronized(LOG_LOCK) {
                Log.d("DefaultCodec", appendThrowable("MediaCodec error", exception))
            }
        }

        @JvmStatic
        fun logDebug(tag: String, message: String) {
            synchronized(LOG_LOCK) {
                Log.d(tag, appendThrowable(message, null))
            }
        }

        /** Dot product of row [row] of [left] with column [column] of [right] (4×4, row-major). */
        @JvmStatic
        fun dot(row: Int, column: Int, left: FloatArray, right: FloatArray): Float {
            // Reads left along row row (entries row*4 to row*4+3) and right down column column
            // (column, +4, +8, +12). Row 1, column 2 sums left[4..7] times right[2], right[6],
            // right[10] and right[14].
            val rowStart = row shl 2
            val first = left[rowStart] * right[column]
            val second = left[rowStart + 1] * right[4 + column] + first
            val third = left[rowStart + 2] * right[8 + column] + second
            // Terms are added in a fixed order from first to last, so the same inputs always give
            // the same float result.
            return left[rowStart + 3] * right[12 + column] + third
        }

        /**
         * Error level without a throwable; the message is written unchanged under the same lock as
         * the other log helpers.
         */
        @JvmStatic
        fun logError(tag: String, message: String) {
            synchronized(LOG_LOCK) {
                Log.e(tag, appendThrowable(message, null))
            }
        }
    }
}
