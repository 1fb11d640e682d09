/*
 * The home button of the Live TV side-panel headers (kind 0 categories, 1 channels): leaves Live TV
 * for Home, as the exit dialog's "Yes" does.
 */
package app.livetv;

import kotlin.jvm.functions.Function0;

public final class HomeTapHandler implements Function0<Object> {
    public final LiveTvFragment fragment;
    public final int kind;

    public HomeTapHandler(LiveTvFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        new DialogClickListener(fragment, 0).onClick(null, -1);
        return kotlin.Unit.INSTANCE;
    }
}
