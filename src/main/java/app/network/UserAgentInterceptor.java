/*
 * The main HTTP client's interceptor that puts the configured user agent (DatabaseConfig.userAgent,
 * from Remote Config or App's default) on every request; a blank value leaves the request as is.
 */
package app.network;

import java.io.IOException;

import app.config.DatabaseConfig;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String agent = DatabaseConfig.userAgent;
        if (agent.isBlank()) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build());
    }
}
