/*
 * The identity the panel knows this device by, for every panel request: the stored MAC and
 * serial, or for a first login a MAC-shaped value made from the build's serial (or fingerprint),
 * which then serves as both.
 */
package app.articles

import android.os.Build
import app.panel.DeviceIdentity

fun buildDeviceInfo(mac: String?, serial: String?): DeviceIdentity {
    val made = (Build.SERIAL.takeUnless { it == Build.UNKNOWN } ?: Build.FINGERPRINT).hashCode().toLong() and 0xffffffffffffL
    val address = mac ?: made.toString(16).padStart(12, '0').chunked(2).joinToString(":")
    return DeviceIdentity(address, serial ?: address, (Build.MANUFACTURER + " " + Build.MODEL).take(64), "Android " + Build.VERSION.RELEASE)
}
