// Reads the bits of Uuid, which the standard library declares internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalUuidApi::class)

package unnamed

import android.util.Size

import androidx.camera.core.impl.Config

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

import java.io.File
import java.util.Comparator

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Comparator whose kind selects the ordering: report file orders, byte arrays, sizes by area,
 * config options, custom attributes, or UUIDs as unsigned 128-bit values.
 */
class MultiComparator(
    @JvmField val kind: Int,
) : Comparator<Any?> {

    override fun compare(
        a: Any?,
        b: Any?
    ): Int {
        when (kind) {
            0 -> {
                return CrashlyticsReportPersistence.d(a as File?, b as File?)
            }
            1 -> {
                return CrashlyticsReportPersistence.c(a as File?, b as File?)
            }
            2 -> {
                val _a = a as ByteArray
                val _b = b!! as ByteArray
                // Length decides first, so a shorter array sorts before a longer one whatever its
                // bytes: [9] comes before [0, 0].
                if (_a.size == _b.size) {
                    for (i in _a.indices) {
                        // Bytes compare as signed values and their difference is an Int, so it
                        // cannot overflow; e.g. 0x80 (-128) minus 0x01 gives -129, placing 0x80
                        // first.
                        val d = _a[i] - _b[i]
                        if (d != 0) {
                            return d
                        }
                    }
                    return 0
                }
                return _a.size - _b.size
            }
            3 -> {
                val _a = a as Size
                val _b = b!! as Size
                // Areas are computed in Long so sizes such as 70000 x 70000 cannot overflow Int;
                // signum reduces the difference to -1, 0 or 1.
                return java.lang.Long.signum(_a.width.toLong() * _a.height - _b.width.toLong() * _b.height)
            }
            4 -> {
                val _a = a as Config.Option<*>
                val _b = b!! as Config.Option<*>
                return _a.c().compareTo(_b.c())
            }
            5 -> {
                return SessionReportingCoordinator.c(
                    a as CrashlyticsReport.CustomAttribute?,
                    b as CrashlyticsReport.CustomAttribute?
                )
            }
            else -> {
                val _a = a as Uuid
                val _b = b!! as Uuid
                // Unsigned comparison: flipping the sign bit makes signed order match unsigned order
                return if (_a.mostSignificantBits != _b.mostSignificantBits) {
                    java.lang.Long.compare(_a.mostSignificantBits xor Long.MIN_VALUE, _b.mostSignificantBits xor Long.MIN_VALUE)
                } else {
                    java.lang.Long.compare(_a.leastSignificantBits xor Long.MIN_VALUE, _b.leastSignificantBits xor Long.MIN_VALUE)
                }
            }
        }
    }

}
