/*
 * The lazy initializer behind MainActivity.sectionButtons: the map from each dock tile's view id
 * to the section it opens, in dock order. The notifications tile is not a section and is left out.
 */
package app.shell;

import com.selvabex.saas.R;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class SectionMapInitializer implements Function0<Object> {
    public SectionMapInitializer(int kind) {
    }

    @Override
    public final Object invoke() {
        LinkedHashMap<Integer, Section> map = new LinkedHashMap<>();
        map.put(R.id.dockHome, Section.HOME);
        map.put(R.id.dockLive, Section.LIVE);
        map.put(R.id.dockMovies, Section.MOVIES);
        map.put(R.id.dockSeries, Section.SERIES);
        map.put(R.id.dockSettings, Section.SETTINGS);
        return map;
    }
}
