/*
 * The home rows' selectors as one function object: kind, fixed at construction, picks the item
 * type and the field read. Kinds 3/4/5 give a movie's id, title and poster, 6/7/8 a series' id,
 * title and poster, 9/10/11 a continue-watching tile's id, title and poster. A movie without a
 * display name is titled "".
 */
package app.panel;

import app.home.ContinueTile;

import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import kotlin.jvm.functions.Function1;

public final class HomeRowSelector implements Function1<Object, Object> {
    public final int kind;

    public HomeRowSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 3:
                return ((MovieEntity) item).getId();
            case 4:
                String name = ((MovieEntity) item).getDisplayName();
                return name == null ? "" : name;
            case 5:
                return ((MovieEntity) item).getStreamIcon();
            case 6:
                return ((SeriesEntity) item).getId();
            case 7:
                return ((SeriesEntity) item).getTitle();
            case 8:
                return ((SeriesEntity) item).getIcon();
            case 9:
                return ((ContinueTile) item).id;
            case 10:
                return ((ContinueTile) item).title;
            default:
                return ((ContinueTile) item).posterUrl;
        }
    }
}
