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
      return ((SeriesInfoLoader) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         A2.f_2.G(result);
         SeriesEpisodesActivity activity = this.activity;
         ContextHolder storage = activity.storage;
         if (storage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
            throw null;
         }

         ServerConfig server = storage.serverConfig();
         String port = server.port;
         boolean blankPort = u5.f_2.i0(port);
         String host = server.host;
         String url = u.e_2.c(!blankPort && !port.equals("80") ? "http://" + host + ":" + port
               : androidx.media3.common.util.a_2.r("http://", host), "/player_api.php?username=").append(server.username)
               .append("&password=").append(server.password).append("&action=get_series_info&series_id=").append(this.seriesId)
               .toString();
         H5.C_2 http = activity.http;
         if (http == null) {
            Intrinsics.throwUninitializedPropertyAccessException("http");
            throw null;
         }

         B3.E_2 request = new B3.E_2();
         request.l(url);
         H5.J response = http.a(request.c()).g();
         SeriesInfoPayload payload;
         // the response is closed whether parsing succeeds or fails
         try {
            if (!response.d()) {
               payload = new SeriesInfoPayload();
            } else {
               H5.M_2 body = response.o;
               if (body == null) {
                  payload = new SeriesInfoPayload();
               } else {
                  String text = body.i();
                  Object parsed;
                  try {
                     parsed = a.a_2.B(text).j();
                  } catch (Throwable e) {
                     parsed = A2.f_2.m(e);
                  }

                  s4.v_2 root = (s4.v_2) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                  if (root == null) {
                     payload = new SeriesInfoPayload();
                  } else {
                     List episodes = a5.s_2.a;
                     s4.v_2 seasons = (s4.v_2) root.a.get("episodes");
                     if (seasons != null) {
                        b5.c_2 collected = com.bumptech.glide.e_2.g();
                        for (Map.Entry season : (List<Map.Entry>) a5.j.l0(seasons.a.entrySet(), new B.i_2(11))) {
                           Object array;
                           try {
                              array = ((s4.s_2) season.getValue()).i();
                           } catch (Throwable e) {
                              array = A2.f_2.m(e);
                           }

                           if (array instanceof kotlin.Result.Failure) {
                              array = null;
                           }

                           s4.p_2 episodeArray = (s4.p_2) array;
                           if (episodeArray == null) {
                              continue;
                           }

                           for (s4.s_2 element : (ArrayList<s4.s_2>) episodeArray.a) {
                              Object item;
                              try {
                                 item = element.j();
                              } catch (Throwable e) {
                                 item = A2.f_2.m(e);
                              }

                              if (item instanceof kotlin.Result.Failure) {
                                 item = null;
                              }

                              s4.v_2 source = (s4.v_2) item;
                              if (source == null) {
                                 continue;
                              }

                              // copy the episode object and tag it with its season number
                              s4.v_2 episode = new s4.v_2();
                              Iterator iterator = ((u4.j) source.a.entrySet()).iterator();
                              while (((u4.i_2) iterator).hasNext()) {
                                 Map.Entry field = ((u4.i_2) iterator).b();
                                 episode.l((String) field.getKey(), (s4.s_2) field.getValue());
                              }

                              Object key = season.getKey();
                              Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
                              Integer seasonNumber = u5.m_2.Q((String) key);
                              Integer number = seasonNumber != null ? seasonNumber.intValue() : 0;
                              episode.l("season", new s4.w_2(number));
                              Object decoded;
                              try {
                                 s4.n_2 gson = activity.gson;
                                 Object value = gson.f(episode, new z4.a_2<>(XtreamEpisodeDto.class));
                                 decoded = (XtreamEpisodeDto) u4.d_2.m(XtreamEpisodeDto.class).cast(value);
                              } catch (Throwable e) {
                                 decoded = A2.f_2.m(e);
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

                        b5.c_2 built = com.bumptech.glide.e_2.b(collected);
                        if (built != null) {
                           episodes = built;
                        }
                     }

                     s4.v_2 info = (s4.v_2) root.a.get("info");
                     payload = new SeriesInfoPayload(episodes, SeriesEpisodesActivity.infoString(info, "cast"),
                           SeriesEpisodesActivity.infoString(info, "plot"),
                           SeriesEpisodesActivity.infoString(info, "genre"),
                           SeriesEpisodesActivity.infoString(info, "director"),
                           SeriesEpisodesActivity.infoString(info, "releaseDate", "release_date", "releasedate"));
                  }
               }
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               a.a_2.e(response, e);
            }
         }

         a.a_2.e(response, null);
         return payload;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
