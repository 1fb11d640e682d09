/*
 * Turns a JSON string into one of several response types using the Gson instance held by a
 * PanelApi. kind is fixed at construction and selects the target type when invoke runs, so each
 * instance acts as a single-purpose decoder from String to object. Results are cast to List or to
 * the named response class before being returned.
 */
package app.panel;

import com.selvabex.saas.data.api.model.ActivationResponse;
import com.selvabex.saas.data.api.model.PackagesResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseParser implements Function1 {
    /**
     * Values 0 through 11 each pick a specific type. Any other value, negatives included, falls to
     * the profile list decoder.
     */
    public final int kind;
    public final PanelApi api;

    public ResponseParser(PanelApi api, int kind) {
        this.kind = kind;
        this.api = api;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException, and a null string fails
        // the json check in every branch.
        String it = (String) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "json");
                // List targets go through TypeToken subclasses so Gson sees the element type,
                // which a plain List class would not carry.
                return (List) api.gson.fromJson(it, new SeriesListType().getType());
            case 1:
                Intrinsics.checkNotNullParameter(it, "json");
                return (PackagesResponse) api.gson.fromJson(it, PackagesResponse.class);
            case 2:
                Intrinsics.checkNotNullParameter(it, "json");
                // Kinds 2, 7 and 8 all decode the same ActivationResponse type.
                return (ActivationResponse) api.gson.fromJson(it, ActivationResponse.class);
            case 3:
                Intrinsics.checkNotNullParameter(it, "json");
                return (List) api.gson.fromJson(it, new AccountListType().getType());
            case 4:
                Intrinsics.checkNotNullParameter(it, "json");
                return (List) api.gson.fromJson(it, new MovieListType().getType());
            case 5:
                Intrinsics.checkNotNullParameter(it, "json");
                return (List) api.gson.fromJson(it, new ChannelListType().getType());
            case 6:
                Intrinsics.checkNotNullParameter(it, "json");
                return (List) api.gson.fromJson(it, new VodListType().getType());
            case 7:
                Intrinsics.checkNotNullParameter(it, "json");
                return (ActivationResponse) api.gson.fromJson(it, ActivationResponse.class);
            case 8:
                Intrinsics.checkNotNullParameter(it, "json");
                return (ActivationResponse) api.gson.fromJson(it, ActivationResponse.class);
            case 9:
                Intrinsics.checkNotNullParameter(it, "json");
                return (List) api.gson.fromJson(it, new CategoryListType().getType());
            case 10:
                Intrinsics.checkNotNullParameter(it, "json");
                return (List) api.gson.fromJson(it, new EpisodeListType().getType());
            case 11:
                Intrinsics.checkNotNullParameter(it, "json");
                return (List) api.gson.fromJson(it, new EpgListType().getType());
            default:
                Intrinsics.checkNotNullParameter(it, "json");
                return (List) api.gson.fromJson(it, new ProfileListType().getType());
        }
    }
}
