/*
 * Row click of an EPG list. Kind 3 (the catch-up picker): hands the chosen programme to the
 * picker's repository and closes the picker. Kind 1 (an episode row of SeriesEpisodesActivity): plays
 * the episode with the rows on screen as the playlist.
 */
package app.core;

import androidx.fragment.app.DialogFragment;

import app.livetv.EpgListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickCallback implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;

    public ClickCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry) {
        if (kind == 1) {
            app.series.SeriesEpisodeStepsKt.playEpisode((com.selvabex.saas.ui.series.SeriesEpisodesActivity) owner, (com.selvabex.saas.data.api.model.XtreamEpisodeDto) entry);
            return Unit.INSTANCE;
        }
        EpgRepository repository = ((EpgListFragment) owner).repository;
        if (repository != null) {
            repository.invoke(entry);
        }
        ((DialogFragment) owner).dismiss();
        return Unit.INSTANCE;
    }
}
