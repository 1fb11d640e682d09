/*
 * Catch-up playback (kind 2, the only kind): the programme chosen in the catch-up picker plays from
 * the panel's archive of the channel in the player screen, through the Xtream timeshift address
 * (/timeshift/user/pass/minutes/yyyy-MM-dd:HH-mm/id.ts) built from the channel's live address.
 */
package app.ui;

import android.content.Intent;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.ui.player.MediaPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.EpgRepository;
import app.livetv.EpgViewModel;
import app.livetv.LiveTvFragment;
import kotlin.Unit;

public final class ChannelCallback implements EpgRepository {
    public final int kind;
    public final LiveTvFragment fragment;
    public final LiveChannelEntity channel;

    public ChannelCallback(int kind, LiveTvFragment fragment, LiveChannelEntity channel) {
        this.kind = kind;
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object entry) {
        XtreamEpgEntryDto programme = (XtreamEpgEntryDto) entry;
        String live = fragment.buildStreamUrl(channel.getStreamId());
        Long start = programme.getStartTimestamp();
        Long stop = programme.getStopTimestamp();
        if (live != null && start != null && stop != null && fragment.isAdded()) {
            int name = live.lastIndexOf('/');
            String url = live.substring(0, name).replace("/live/", "/timeshift/") + "/" + (stop - start) / 60 + "/"
                    + new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(new Date(start * 1000L)) + live.substring(name);
            fragment.startActivity(new Intent(fragment.requireContext(), MediaPlayerActivity.class)
                    .putExtra("url", url).putExtra("title", EpgViewModel.decodeTitle(programme)));
        }
        return Unit.INSTANCE;
    }
}
