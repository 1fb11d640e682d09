/*
 * Immutable value holding host, port, username and password as strings, with equality, hashing and
 * text form all based on the four fields.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;
import util.HashCodes;

public final class ServerConfig {
    public final String host;
    public final String password;
    public final String port;
    public final String username;

    /**
     * Each argument is null-checked just before its assignment, so a null throws from
     * checkNotNullParameter and no instance is returned.
     */
    public ServerConfig(String host, String port, String username, String password) {
        Intrinsics.checkNotNullParameter(host, "host");
        this.host = host;
        Intrinsics.checkNotNullParameter(port, "port");
        this.port = port;
        Intrinsics.checkNotNullParameter(username, "username");
        this.username = username;
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerConfig)) {
            return false;
        }
        ServerConfig serverConfig = (ServerConfig) other;
        // Two configs are equal only when all four strings are equal; the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.host, serverConfig.host) || !Intrinsics.areEqual(this.port, serverConfig.port) || !Intrinsics.areEqual(this.username, serverConfig.username) || !Intrinsics.areEqual(this.password, serverConfig.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from host's hash times 31 and folds in port and username through
        // HashCodes.combine. Password's hash is added last without a multiply, so equal configs
        // always hash equally.
        return this.password.hashCode() + HashCodes.combine(HashCodes.combine(this.host.hashCode() * 31, 31, this.port), 31, this.username);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ServerConfig(host=");
        sb.append(this.host);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", password=");
        // The text lists every field as stored, password included.
        return sb.append(this.password).append(")").toString();
    }
}
