/*
 * Blocking coroutine body that fetches one series' details from the configured server and turns
 * the JSON reply into a SeriesInfoPayload. It builds the request URL from the activity's stored
 * server settings and runs the call synchronously on the activity's HTTP client. The episodes in
 * the reply are grouped by season key; they are flattened into one list in numeric season order,
 * each tagged with its season number and decoded to the episode DTO. Five text fields are read
 * from the "info" object. A non-success status, a missing body or non-object JSON gives an empty
 * payload, while network and I/O errors reach the caller.
 */
package app.series;

import app.storage.ContextHolder;
import app.storage.ServerConfig;
import com.selvabex.saas.data.api.model.XtreamEpisodeDto;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SeriesEpisodesActivity activity;
   public final String seriesId;

   public SeriesInfoLoader(SeriesEpisodesActivity activity, Continuation completion, String seriesId) {
      super(2, completion);
      this.activity = activity;
      this.seriesId = seriesId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SeriesInfoLoader(this.activity, completion, this.seriesId);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invokeSuspend returns the payload, so invoke passes that value back instead of Unit.
      return ((SeriesInfoLoader) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         kotlin.ResultKt.throwOnFailure(result);
         SeriesEpisodesActivity activity = this.activity;
         // storage is late-initialized on the activity; this throws if it has not been set yet.
         ContextHolder storage = activity.storage;
         if (storage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
            throw null;
         }

         ServerConfig server = storage.serverConfig();
         String port = server.port;
         boolean blankPort = kotlin.text.StringsKt.isBlank(port);
         String host = server.host;
         String url = new StringBuilder(!blankPort && !port.equals("80") ? "http://" + host + ":" + port
               : "http://" + host).append("/player_api.php?username=").append(android.net.Uri.encode(server.username))
               .append("&password=").append(android.net.Uri.encode(server.password)).append("&action=get_series_info&series_id=").append(this.seriesId)
               .toString();
         okhttp3.OkHttpClient http = activity.http;
         if (http == null) {
            Intrinsics.throwUninitializedPropertyAccessException("http");
            throw null;
         }

         okhttp3.Request.Builder request = new okhttp3.Request.Builder();
         request.url(url);
         // execute blocks the current thread until the response headers arrive; an I/O failure
         // throws here, so none of the parsing below runs.
         okhttp3.Response response = http.newCall(request.build()).execute();
         SeriesInfoPayload payload;
         // the response is closed whether parsing succeeds or fails
         try {
            if (!response.isSuccessful()) {
               payload = new SeriesInfoPayload();
            } else {
               okhttp3.ResponseBody body = response.body();
               if (body == null) {
                  payload = new SeriesInfoPayload();
               } else {
                  // string() reads the whole body into memory, and a body can be read only once.
                  String text = body.string();
                  Object parsed;
                  try {
                     // Parsing is wrapped in the same way as runCatching: malformed JSON or a
                     // top-level array becomes a Failure, the next step turns it into null, and
                     // null gives an empty payload.
                     parsed = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
                  } catch (Throwable e) {
                     parsed = kotlin.ResultKt.createFailure(e);
                  }

                  com.google.gson.JsonObject root = (com.google.gson.JsonObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                  if (root == null) {
                     payload = new SeriesInfoPayload();
                  } else {
                     List episodes = kotlin.collections.CollectionsKt.emptyList();
                     // "episodes" is read as an object that maps season keys to arrays; when it is
                     // absent, the episode list stays empty.
                     com.google.gson.JsonObject seasons = (com.google.gson.JsonObject) root.get("episodes");
                     if (seasons != null) {
                        List collected = new ArrayList();
                        // Seasons are sorted by numeric key, and a non-numeric key counts as 0, so
                        // keys "10", "2" and "x" come out as "x", "2", "10". sortedWith is stable,
                        // so equal keys keep the server's order.
                        for (Map.Entry season : (List<Map.Entry>) kotlin.collections.CollectionsKt.sortedWith((Iterable) seasons.entrySet(), java.util.Comparator.comparing((Map.Entry<String, ?> e) -> {
                           Integer n = kotlin.text.StringsKt.toIntOrNull(e.getKey());
                           return n != null ? n : 0;
                        }))) {
                           Object array;
                           try {
                              // A season whose value is not an array is skipped rather than
                              // failing the whole load.
                              array = ((com.google.gson.JsonElement) season.getValue()).getAsJsonArray();
                           } catch (Throwable e) {
                              array = kotlin.ResultKt.createFailure(e);
                           }

                           if (array instanceof kotlin.Result.Failure) {
                              array = null;
                           }

                           com.google.gson.JsonArray episodeArray = (com.google.gson.JsonArray) array;
                           if (episodeArray == null) {
                              continue;
                           }

                           for (com.google.gson.JsonElement element : episodeArray) {
                              Object item;
                              try {
                                 // Elements of a season array that are not objects are dropped in
                                 // the same way.
                                 item = element.getAsJsonObject();
                              } catch (Throwable e) {
                                 item = kotlin.ResultKt.createFailure(e);
                              }

                              if (item instanceof kotlin.Result.Failure) {
                                 item = null;
                              }

                              com.google.gson.JsonObject source = (com.google.gson.JsonObject) item;
                              if (source == null) {
                                 continue;
                              }

                              // copy the episode object and tag it with its season number
                              com.google.gson.JsonObject episode = new com.google.gson.JsonObject();
                              Iterator iterator = source.entrySet().iterator();
                              while (iterator.hasNext()) {
                                 Map.Entry field = (Map.Entry) iterator.next();
                                 episode.add((String) field.getKey(), (com.google.gson.JsonElement) field.getValue());
                              }

                              Object key = season.getKey();
                              Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
                              Integer seasonNumber = kotlin.text.StringsKt.toIntOrNull((String) key);
                              Integer number = seasonNumber != null ? seasonNumber.intValue() : 0;
                              // add replaces any existing "season" field, so the season always
                              // comes from the map key: key "3" gives 3, and key "S1" gives 0.
                              episode.add("season", new com.google.gson.JsonPrimitive(number));
                              Object decoded;
                              try {
                                 com.google.gson.Gson gson = activity.getGson();
                                 // If one episode fails to decode, only that episode is dropped;
                                 // the others in the season are kept.
                                 Object value = gson.fromJson(episode, com.google.gson.reflect.TypeToken.get(XtreamEpisodeDto.class));
                                 // Primitives.wrap returns a non-primitive class unchanged, so
                                 // this step is a checked cast of Gson's result to the DTO.
                                 decoded = (XtreamEpisodeDto) com.google.gson.internal.Primitives.wrap(XtreamEpisodeDto.class).cast(value);
                              } catch (Throwable e) {
                                 decoded = kotlin.ResultKt.createFailure(e);
                              }

                              if (decoded instanceof kotlin.Result.Failure) {
                                 decoded = null;
                              }

                              XtreamEpisodeDto dto = (XtreamEpisodeDto) decoded;
                              if (dto != null) {
                                 collected.add(dto);
                              }
                           }
                        }

                        List built = collected;
                        if (built != null) {
                           episodes = built;
                        }
                     }

                     // "info" may be absent, in which case null is passed to infoString for every
                     // field. The release date is looked up under three spellings, given in this
                     // order.
                     com.google.gson.JsonObject info = (com.google.gson.JsonObject) root.get("info");
                     payload = new SeriesInfoPayload(episodes, SeriesEpisodesActivity.infoString(info, "cast"),
                           SeriesEpisodesActivity.infoString(info, "plot"),
                           SeriesEpisodesActivity.infoString(info, "genre"),
                           SeriesEpisodesActivity.infoString(info, "director"),
                           SeriesEpisodesActivity.infoString(info, "releaseDate", "release_date", "releasedate"));
                  }
               }
            }
         } catch (Throwable e) {
            // On failure the response is closed with the error passed as the cause, and the
            // original throwable is then rethrown; if closing also throws, that error is added to
            // the original as suppressed.
            try {
               throw e;
            } finally {
               kotlin.io.CloseableKt.closeFinally(response, e);
            }
         }

         // On success the response is closed before returning; the payload no longer needs it
         // because the body has already been read into a string.
         kotlin.io.CloseableKt.closeFinally(response, null);
         return payload;
      } catch (Throwable undeclared) {
         // Every throwable, including a checked IOException from execute, is rethrown unchanged
         // rather than wrapped, even though invokeSuspend declares no checked exceptions.
         throw rethrow(undeclared);
      }
   }

   /**
    * The unchecked cast to T lets a checked exception leave a method that declares none. The
    * method never returns normally; its return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
