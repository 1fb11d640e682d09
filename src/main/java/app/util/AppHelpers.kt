/*
 * Collects unrelated static helpers in a companion object beside an abstract class that reports a
 * view's vertical translation and leaves typed write methods to subclasses. The helpers convert
 * sign-in factor records into factor objects, check byte ranges, classify view visibility and
 * content titles, and build device identifiers shaped like MAC addresses. The suspend helpers run
 * DAO callables either directly or on a transaction context, and callers chain them in a fixed
 * order, clearing tables before inserting. No helper keeps state of its own; the only shared state
 * is the transaction dispatcher cached on the database.
 */
package app.util

import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo

import androidx.core.view.ViewCompat
import core.ViewCompatImpl

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CancellationSignal
import android.provider.Settings
import android.text.TextUtils
import android.util.Property
import android.view.View
import android.view.ViewParent

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.allViews

import com.selvabex.saas.R
import com.selvabex.saas.data.db.AppDatabase
import com.selvabex.saas.data.db.AppDatabase_Impl
import dagger.hilt.internal.GeneratedComponentManager
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzafq

import dao.AppDao
import dao.DaoCallable
import dao.DaoListCallable

import app.panel.DeviceIdentity as DeviceInfo

import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.Callable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import room.TransactionElement

abstract class AppHelpers : androidx.leanback.transition.CalculateSlide {

    /**
     * Reads the current translationY, which matches the property returned by getProperty(), so both describe
     * the same axis.
     */
    override fun getHere(view: View): Float {
        return view.translationY
    }

    override fun getProperty(): Property<*, *> {
        return View.TRANSLATION_Y
    }

    abstract fun writeBytes(value: com.google.protobuf.ByteString)

    abstract fun writeDouble(value: Double)

    abstract fun writeEnd()

    abstract fun writeLong(value: Long)

    abstract fun writeString(value: String)

    companion object {

        @JvmStatic
        fun convertFactor(info: zzafq?): MultiFactorInfo? {
            if (info == null) {
                return null
            }
            if (!TextUtils.isEmpty(info.zze())) {
                val uid = info.zzd()
                val displayName = info.zzc()
                val enrollmentTime = info.zza()
                val phoneNumber = info.zze()
                Preconditions.checkNotEmpty(phoneNumber)
                return PhoneMultiFactorInfo(enrollmentTime, uid, displayName, phoneNumber)
            }
            if (info.zzb() != null) {
                val uid = info.zzd()
                val displayName = info.zzc()
                val enrollmentTime = info.zza()
                val totpInfo = info.zzb()
                Preconditions.checkNotNull(totpInfo, "totpInfo cannot be null.")
                return TotpMultiFactorInfo(uid, displayName, enrollmentTime, totpInfo)
            }
            return null
        }

        @JvmStatic
        fun convertFactors(list: List<zzafq?>?): ArrayList<MultiFactorInfo> {
            if (list != null && !list.isEmpty()) {
                val result = ArrayList<MultiFactorInfo>()
                for (item in list) {
                    val factor = convertFactor(item)
                    if (factor != null) {
                        result.add(factor)
                    }
                }
                return result
            }
            return ArrayList()
        }

        @JvmStatic
        fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun View.visibilityState(): Int {
            // A visible but fully transparent view counts as invisible
            if (alpha == 0f && visibility == View.VISIBLE) {
                return 4
            }
            return when (val visibility = visibility) {
                View.VISIBLE -> 2
                View.INVISIBLE -> 4
                View.GONE -> 3
                else -> throw IllegalArgumentException("Unknown visibility $visibility")
            }
        }

        @JvmStatic
        fun View.releaseListenerHolders() {
            for (child in allViews) {
                // A missing holder is created and stored under the tag, so after this loop every
                // view in the tree has one.
                var holder = child.getTag(R.id.pooling_container_listener_holder_tag) as poolingcontainer.PoolingContainerListenerHolder?
                if (holder == null) {
                    holder = poolingcontainer.PoolingContainerListenerHolder()
                    child.setTag(R.id.pooling_container_listener_holder_tag, holder)
                }
                val listeners = holder.listeners
                val lastIndex = listeners.lastIndex
                if (-1 < lastIndex) {
                    // Any registered listener fails the cast
                    listeners[lastIndex]!!.javaClass
                    throw ClassCastException()
                }
            }
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        suspend fun resetTables(dao: AppDao) {
            executeInTransaction(dao.database as AppDatabase_Impl, DaoCallable(dao, 1))
            executeInTransaction(dao.database as AppDatabase_Impl, DaoCallable(dao, 0))
        }

        @JvmStatic
        fun createTreatment(type: Int): com.google.android.material.shape.CornerTreatment {
            // Any type other than 1, including negatives, gets the same rounded result as type 0.
            return when (type) {
                0 -> com.google.android.material.shape.RoundedCornerTreatment()
                1 -> f3.CutCornerTreatment()
                else -> com.google.android.material.shape.RoundedCornerTreatment()
            }
        }

        @OptIn(DelicateCoroutinesApi::class)
        @JvmStatic
        suspend fun <R> executeCancellable(database: AppDatabase, signal: CancellationSignal?, callable: Callable<R>): R {
            // When both database checks pass, the callable runs at once on the caller's thread.
            // Otherwise it runs in the current transaction context if one exists, or else in the
            // context from room.CoroutinesRoom.getQueryDispatcher.
            if (database.isDatabaseOpen() && database.currentOpenHelper().writableDatabase.inTransaction()) {
                return callable.call()
            }
            val context: CoroutineContext = coroutineContext[TransactionElement.Key]?.transactionDispatcher ?: room.CoroutinesRoom.getQueryDispatcher(database)
            return suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(context) {
                    try {
                        continuation.resume(callable.call())
                    } catch (e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
                continuation.invokeOnCancellation {
                    signal?.cancel()
                    job.cancel()
                }
            }
        }

        @JvmStatic
        suspend fun <R> executeInTransaction(database: AppDatabase, callable: Callable<R>): R {
            // Same shortcut as executeCancellable: when both checks pass, the callable runs
            // directly with no context switch.
            if (database.isDatabaseOpen() && database.currentOpenHelper().writableDatabase.inTransaction()) {
                return callable.call()
            }
            // Work started inside a transaction reuses that transaction's context, so nested calls
            // stay on the same one.
            val transaction = coroutineContext[TransactionElement.Key]
            val context: CoroutineContext
            if (transaction != null) {
                context = transaction.transactionDispatcher
            } else {
                val backingFields = database.backingFieldMap
                // The dispatcher is created from the executor once and cached in the database map
                // under this key, so later calls reuse it.
                var dispatcher = backingFields["TransactionDispatcher"]
                if (dispatcher == null) {
                    val executor = database.internalTransactionExecutor
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property internalTransactionExecutor has not been initialized"
                        )
                    dispatcher = executor.asCoroutineDispatcher()
                    backingFields["TransactionDispatcher"] = dispatcher
                }
                context = dispatcher as CoroutineDispatcher
            }
            return withContext(context) { callable.call() }
        }

        @JvmStatic
        fun buildDeviceInfo(macAddress: String?, storedMac: String?): DeviceInfo {
            // Tries three sources in order: a non-empty macAddress argument, then the eth0 address
            // file, then a hash of the build serial or fingerprint. A missing file or a read error
            // in the second step just falls through to the third.
            val address = macAddress?.takeIf { it.isNotEmpty() }
                ?: runCatching {
                    // Hardware address of the wired interface, when one exists
                    val text = InputStreamReader(FileInputStream(File("/sys/class/net/eth0/address")), Charsets.UTF_8)
                        .use { it.readText() }
                        .trim()
                    // Only a 17-character string of hex digits and colons is accepted, which
                    // matches six two-digit groups such as 00:1a:2b:3c:4d:5e.
                    if (Regex("^[0-9a-fA-F:]{17}$").matches(text)) text.lowercase(Locale.ROOT) else null
                }.getOrNull()
                ?: run {
                    // Address-like string derived from the build
                    val serial = Build.SERIAL
                    // The hash is masked to 48 bits and printed as up to 12 hex digits,
                    // left-padded with zeros, then split into pairs. Example: 0x1a2b3c becomes
                    // 00:00:00:1a:2b:3c.
                    val hash = (serial ?: Build.FINGERPRINT).hashCode().toLong() and 0xffffffffffffL
                    hash.toString(16).padStart(12, '0').take(12).chunked(2).joinToString(":").lowercase(Locale.ROOT)
                }
            val normalized = address.lowercase(Locale.ROOT)
            if (!storedMac.isNullOrEmpty()) {
                storedMac.equals(normalized, ignoreCase = true)
            }
            // The address fills both of the first two fields. The model string is cut to 64
            // characters.
            return DeviceInfo(
                normalized,
                normalized,
                (Build.MANUFACTURER + " " + Build.MODEL).take(64),
                "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")"
            )
        }

        @JvmStatic
        fun resolveComponent(type: Class<*>, component: Any): Any? {
            if (component is dagger.hilt.internal.GeneratedComponent) {
                return type.cast(component)
            }
            if (component !is GeneratedComponentManager<*>) {
                throw IllegalStateException(
                    "Given component holder " + component.javaClass +
                        " does not implement " + dagger.hilt.internal.GeneratedComponent::class.java + " or " + GeneratedComponentManager::class.java
                )
            }
            return resolveComponent(type, component.generatedComponent())
        }

        @JvmStatic
        fun statusCodeString(statusCode: Int): String {
            // Codes missing from the table, such as 1, 9, 11 and 12, fall through to the "unknown
            // status code" text, which includes the number.
            return when (statusCode) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                else -> "unknown status code: $statusCode"
            }
        }

        @JvmStatic
        fun hashLong(value: Long): Int {
            // Folds the high 32 bits into the low 32 before truncating, so both halves affect the
            // result. Example: 1L shl 32 gives 1.
            return (value xor (value ushr 32)).toInt()
        }

        @JvmStatic
        fun isAdultContent(title: String?): Boolean {
            if (title.isNullOrEmpty()) {
                return false
            }
            val upper = title.uppercase(Locale.ROOT)
            return upper.contains("XXX") || upper.contains("ADULT") || upper.contains("18+") ||
                upper.contains("+18") || upper.contains("NSFW") || upper.contains("PORN")
        }

        @JvmStatic
        suspend fun replaceItems(dao: AppDao, items: ArrayList<*>) {
            executeInTransaction(dao.database as AppDatabase_Impl, DaoCallable(dao, 2))
            executeInTransaction(dao.database as AppDatabase_Impl, DaoListCallable(dao, items, 0))
        }

        @JvmStatic
        suspend fun replaceEntries(dao: AppDao, items: ArrayList<*>) {
            executeInTransaction(dao.database as AppDatabase_Impl, DaoCallable(dao, 0))
            executeInTransaction(dao.database as AppDatabase_Impl, DaoListCallable(dao, items, 1))
        }

        @JvmStatic
        fun updateParentElevation(view: View, drawable: material.MaterialShapeDrawable) {
            val overlay = drawable.drawableState.elevationOverlayProvider
            if (overlay != null && overlay.elevationOverlayEnabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0f
                while (parent is View) {
                    // Touches the class so its static state is initialised
                    ViewCompatImpl.INIT
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.drawableState
                // Writes the sum and calls updateZ() only when it has changed, so repeated calls with
                // the same hierarchy do no extra work.
                if (state.parentAbsoluteElevation != elevation) {
                    state.parentAbsoluteElevation = elevation
                    drawable.updateZ()
                }
            }
        }

        @JvmStatic
        fun setTint(drawable: Drawable, color: Int) {
            DrawableCompat.setTint(drawable, color)
        }

        @JvmStatic
        fun pseudoMacAddress(ctx: Context): String {
            // A failure to read the setting counts the same as a missing value.
            val androidId = runCatching {
                Settings.Secure.getString(ctx.contentResolver, "android_id")
            }.getOrNull()
            // Falls back to the build fingerprint when the id is missing, blank or equal to the
            // one excluded constant.
            val source = androidId?.takeIf { !it.isBlank() && it != "9774d56d682e549c" } ?: Build.FINGERPRINT
            // 64-bit FNV-1a hash of the source string
            var hash = -3750763034362895579L
            for (ch in source) {
                hash = (hash xor ch.code.toLong()) * 1099511628211L
            }
            // Keeps the low 48 bits of the hash and formats them as six colon-separated lowercase
            // hex pairs, the same shape buildDeviceInfo produces. The same source string always
            // gives the same address.
            return (hash and 0xffffffffffffL).toString(16)
                .padStart(12, '0')
                .takeLast(12)
                .chunked(2)
                .joinToString(":")
                .lowercase(Locale.ROOT)
        }
    }
}
