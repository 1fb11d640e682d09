/*
 * Holds a device's mac, serial, model and firmware as an immutable value with field-by-field
 * equality and a readable toString.
 */
package app.panel;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdentity {
    public final String mac;
    public final String serial;
    public final String model;
    public final String firmware;

    /**
     * Only firmware is checked for null; mac, serial and model are stored as given.
     */
    public DeviceIdentity(String mac, String serial, String model, String firmware) {
        Intrinsics.checkNotNullParameter(firmware, "firmware");
        this.mac = mac;
        this.serial = serial;
        this.model = model;
        this.firmware = firmware;
    }

    /**
     * Two identities are equal when all four fields match, with null equal to null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceIdentity)) {
            return false;
        }
        DeviceIdentity identity = (DeviceIdentity) other;
        if (!Intrinsics.areEqual(this.mac, identity.mac)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serial, identity.serial)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, identity.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firmware, identity.firmware)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four field hashes with multiplier 31 in declaration order, so equal
        // identities give equal hashes; a null mac, serial or model counts as 0.
        int i = ((((java.util.Objects.hashCode(this.mac) * 31) + java.util.Objects.hashCode(this.serial)) * 31) + java.util.Objects.hashCode(this.model)) * 31;
        return i + this.firmware.hashCode();
    }

    @Override
    public final String toString() {
        return "DeviceIdentity(mac=" + this.mac + ", serial=" + this.serial + ", model=" + this.model + ", firmware=" + this.firmware + ")";
    }
}
