/*
 * Holds one immutable request body whose fields Gson writes under the names given by
 * SerializedName. The constructor checks only mode, code, firmwareVersion and token for null.
 * copyWith derives a new instance that may change only user, pass, categoryId and search. equals,
 * hashCode and toString cover all sixteen fields in constructor order.
 */
package app.panel;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public final class V6Payload {
    public static final int $stable = 0;
    @SerializedName(value = "catid")
    private final String categoryId;
    @SerializedName(value = "chipid")
    private final String chipId;
    @SerializedName(value = "code")
    private final String code;
    @SerializedName(value = "firmware_ver")
    private final String firmwareVersion;
    /**
     * group is a primitive int, so it is always present when serialised and is compared by value.
     */
    @SerializedName(value = "group")
    private final int group;
    @SerializedName(value = "mac")
    private final String mac;
    @SerializedName(value = "mode")
    private final String mode;
    @SerializedName(value = "model")
    private final String model;
    @SerializedName(value = "movie_id")
    private final String movieId;
    @SerializedName(value = "osd_test")
    private final String osdTest;
    @SerializedName(value = "pass")
    private final String pass;
    @SerializedName(value = "search")
    private final String search;
    @SerializedName(value = "series_id")
    private final String seriesId;
    @SerializedName(value = "sn")
    private final String serialNumber;
    @SerializedName(value = "token")
    private final String token;
    @SerializedName(value = "user")
    private final String user;

    static {
        // the instance is created but not kept
        new Gson();
    }

    /**
     * mac, serialNumber, model and the optional request fields such as chipId, movieId, seriesId,
     * osdTest and search are stored exactly as given.
     */
    public V6Payload(String mode, String code, String mac, String serialNumber, String model, String firmwareVersion, int group, String token, String chipId, String user, String pass, String categoryId, String movieId, String seriesId, String osdTest, String search) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(firmwareVersion, "firmwareVersion");
        Intrinsics.checkNotNullParameter(token, "token");
        this.mode = mode;
        this.code = code;
        this.mac = mac;
        this.serialNumber = serialNumber;
        this.model = model;
        this.firmwareVersion = firmwareVersion;
        this.group = group;
        this.token = token;
        this.chipId = chipId;
        this.user = user;
        this.pass = pass;
        this.categoryId = categoryId;
        this.movieId = movieId;
        this.seriesId = seriesId;
        this.osdTest = osdTest;
        this.search = search;
    }

    /**
     * The payload for one request: mode from type, the device's identity (its serial as sn), no
     * group (0) and no chip id; user, pass, catid and search are added by copyWith where needed.
     */
    public static V6Payload create(RequestType type, String code, DeviceIdentity identity, String token) {
        return new V6Payload(type.name().toLowerCase(java.util.Locale.ROOT), code, identity.mac, identity.serial, identity.model,
                identity.firmware, 0, token, null, null, null, null, null, null, null, null);
    }

    // set bits in mask keep the payload's own user, pass, categoryId and search
    public static V6Payload copyWith(V6Payload payload, String user, String pass, String categoryId, String search, int mask) {
        // Bits 0x200, 0x400, 0x800 and 0x8000 govern user, pass, categoryId and search in turn.
        // For example, mask 0x600 keeps the old user and pass and takes the new categoryId and
        // search. Every other field is always copied from payload.
        String mode = payload.mode;
        String code = payload.code;
        String mac = payload.mac;
        String serialNumber = payload.serialNumber;
        String model = payload.model;
        String firmwareVersion = payload.firmwareVersion;
        int group = payload.group;
        String token = payload.token;
        String chipId = payload.chipId;
        String newUser = (mask & 0x200) != 0 ? payload.user : user;
        String newPass = (mask & 0x400) != 0 ? payload.pass : pass;
        String newCategoryId = (mask & 0x800) != 0 ? payload.categoryId : categoryId;
        String movieId = payload.movieId;
        String seriesId = payload.seriesId;
        String osdTest = payload.osdTest;
        String newSearch = (mask & 0x8000) != 0 ? payload.search : search;
        // These checks run on values taken from payload. copyWith therefore requires payload's
        // mac, serialNumber and model to be non-null, in addition to the four fields the
        // constructor checks.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(firmwareVersion, "firmwareVersion");
        Intrinsics.checkNotNullParameter(token, "token");
        return new V6Payload(mode, code, mac, serialNumber, model, firmwareVersion, group, token, chipId, newUser, newPass, newCategoryId, movieId, seriesId, osdTest, newSearch);
    }

    /**
     * Compares every String field with null-aware equality and group as an int. The first mismatch
     * returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof V6Payload)) {
            return false;
        }
        V6Payload payload = (V6Payload) other;
        if (!Intrinsics.areEqual(this.mode, payload.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, payload.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mac, payload.mac)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serialNumber, payload.serialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, payload.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firmwareVersion, payload.firmwareVersion)) {
            return false;
        }
        if (this.group != payload.group) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, payload.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chipId, payload.chipId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, payload.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pass, payload.pass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, payload.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movieId, payload.movieId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesId, payload.seriesId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osdTest, payload.osdTest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, payload.search)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with the multiply-by-31 scheme in constructor order. hashCode
        // is called directly on mode, code, firmwareVersion and token, while mac, serialNumber,
        // model and chipId through search contribute 0 when null.
        int i = (((((((((((((this.mode.hashCode() * 31) + this.code.hashCode()) * 31) + java.util.Objects.hashCode(this.mac)) * 31) + java.util.Objects.hashCode(this.serialNumber)) * 31) + java.util.Objects.hashCode(this.model)) * 31) + this.firmwareVersion.hashCode()) * 31) + this.group) * 31) + this.token.hashCode();
        int i2 = 0;
        int result = ((((((((((((i * 31) + (this.chipId == null ? 0 : this.chipId.hashCode())) * 31) + (this.user == null ? 0 : this.user.hashCode())) * 31) + (this.pass == null ? 0 : this.pass.hashCode())) * 31) + (this.categoryId == null ? 0 : this.categoryId.hashCode())) * 31) + (this.movieId == null ? 0 : this.movieId.hashCode())) * 31) + (this.seriesId == null ? 0 : this.seriesId.hashCode())) * 31;
        if (this.osdTest != null) {
            i2 = this.osdTest.hashCode();
        }
        return ((result + i2) * 31) + (this.search == null ? 0 : this.search.hashCode());
    }

    /**
     * Lists every field by name in constructor order, token and pass included.
     */
    @Override
    public final String toString() {
        String mode = this.mode;
        String code = this.code;
        String mac = this.mac;
        String serialNumber = this.serialNumber;
        String model = this.model;
        String firmwareVersion = this.firmwareVersion;
        int group = this.group;
        String token = this.token;
        String chipId = this.chipId;
        String user = this.user;
        String pass = this.pass;
        String categoryId = this.categoryId;
        String movieId = this.movieId;
        String seriesId = this.seriesId;
        String osdTest = this.osdTest;
        String search = this.search;
        return "V6Payload(mode=" + mode + ", code=" + code + ", mac=" + mac + ", serialNumber=" + serialNumber + ", model=" + model + ", firmwareVersion=" + firmwareVersion + ", group=" + group + ", token=" + token + ", chipId=" + chipId + ", user=" + user + ", pass=" + pass + ", categoryId=" + categoryId + ", movieId=" + movieId + ", seriesId=" + seriesId + ", osdTest=" + osdTest + ", search=" + search + ")";
    }
}
