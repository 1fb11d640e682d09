/*
 * Declares suspending GET calls against an Xtream-style player api. Each call takes the full
 * request url as Url and sends username and password as query parameters. Most calls also send an
 * action value and, where needed, a category, vod or stream id. The trailing Continuation makes
 * each a suspend call whose result is the declared DTO or DTO list.
 */
package app.panel;

import com.selvabex.saas.data.api.model.XtreamAuthResponse;
import com.selvabex.saas.data.api.model.XtreamEpgResponse;
import com.selvabex.saas.data.api.model.XtreamLiveCategoryDto;
import com.selvabex.saas.data.api.model.XtreamLiveChannelDto;
import com.selvabex.saas.data.api.model.XtreamSeriesCategoryDto;
import com.selvabex.saas.data.api.model.XtreamSeriesDto;
import com.selvabex.saas.data.api.model.XtreamVodCategoryDto;
import com.selvabex.saas.data.api.model.XtreamVodInfoResponse;
import com.selvabex.saas.data.api.model.XtreamVodStreamDto;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
import kotlin.coroutines.Continuation;

public interface XtreamApi {
    /**
     * Fetches the vod category list for the action value the caller supplies.
     */
    @GET
    Object getVodCategories(@Url String url, @Query("username") String username, @Query("password") String password,
            @Query("action") String action, Continuation<? super List<XtreamVodCategoryDto>> continuation);

    /**
     * Same parameters as getVodCategories, decoded as series categories.
     */
    @GET
    Object getSeriesCategories(@Url String url, @Query("username") String username, @Query("password") String password,
            @Query("action") String action, Continuation<? super List<XtreamSeriesCategoryDto>> continuation);

    /**
     * categoryId narrows the vod streams to one category.
     */
    @GET
    Object getVodStreams(@Url String url, @Query("username") String username, @Query("password") String password,
            @Query("category_id") String categoryId, @Query("action") String action,
            Continuation<? super List<XtreamVodStreamDto>> continuation);

    /**
     * The only call without an action parameter: it sends just the credentials and yields the
     * account response.
     */
    @GET
    Object authenticate(@Url String url, @Query("username") String username, @Query("password") String password,
            Continuation<? super XtreamAuthResponse> continuation);

    /**
     * vodId selects the single title whose details are returned.
     */
    @GET
    Object getVodInfo(@Url String url, @Query("username") String username, @Query("password") String password,
            @Query("vod_id") String vodId, @Query("action") String action,
            Continuation<? super XtreamVodInfoResponse> continuation);

    /**
     * Shares its parameters and response type with getFullEpg. Only the values the caller passes
     * tell the two apart.
     */
    @GET
    Object getShortEpg(@Url String url, @Query("username") String username, @Query("password") String password,
            @Query("stream_id") String streamId, @Query("action") String action,
            Continuation<? super XtreamEpgResponse> continuation);

    /**
     * stream_id selects the channel whose full guide is returned.
     */
    @GET
    Object getFullEpg(@Url String url, @Query("username") String username, @Query("password") String password,
            @Query("stream_id") String streamId, @Query("action") String action,
            Continuation<? super XtreamEpgResponse> continuation);

    /**
     * Fetches live categories for the given action value.
     */
    @GET
    Object getLiveCategories(@Url String url, @Query("username") String username, @Query("password") String password,
            @Query("action") String action, Continuation<? super List<XtreamLiveCategoryDto>> continuation);

    /**
     * categoryId narrows the live channel list to one category.
     */
    @GET
    Object getLiveStreams(@Url String url, @Query("username") String username, @Query("password") String password,
            @Query("category_id") String categoryId, @Query("action") String action,
            Continuation<? super List<XtreamLiveChannelDto>> continuation);

    /**
     * categoryId narrows the series list to one category.
     */
    @GET
    Object getSeriesList(@Url String url, @Query("username") String username, @Query("password") String password,
            @Query("category_id") String categoryId, @Query("action") String action,
            Continuation<? super List<XtreamSeriesDto>> continuation);

    /**
     * seriesId selects the series whose info and episodes (by season) are returned.
     */
    @GET
    Object getSeriesInfo(@Url String url, @Query("username") String username, @Query("password") String password,
            @Query("series_id") String seriesId, @Query("action") String action, Continuation<? super JsonObject> continuation);
}
