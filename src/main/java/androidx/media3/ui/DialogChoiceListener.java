/*
 * App code kept in a library package: the app's dialog click listeners in one
 * DialogInterface.OnClickListener, chosen by kind. Kind 1: "Remove" on a continue-watching tile
 * removes it (HomeRowAction kind 0). Kind 2: a row of the player's audio and subtitle dialog
 * applies its track, or turns subtitles off; header rows do nothing. Kind 3: "Save" hands the typed
 * parental PIN to the lock callback. Kind 4: "Update" starts the APK download and registers the
 * receiver that verifies and installs it when the download ends.
 */
package androidx.media3.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import app.home.HomeFragment;
import app.home.HomeRowAction;
import app.player.MenuChoice;
import app.player.TrackSelection;
import app.update.UpdateInfo;
import app.update.UpdateInstallReceiver;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogChoiceListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                new HomeRowAction((HomeFragment) first, 0).invoke(second);
                break;
            case 2: {
                Object action = ((MenuChoice) ((List<?>) first).get(which)).action;
                Player player = (Player) second;
                TrackSelectionParameters.Builder params = player.getTrackSelectionParameters().buildUpon();
                if (action instanceof TrackSelection) {
                    TrackSelection track = (TrackSelection) action;
                    params.setOverrideForType(new TrackSelectionOverride(track.group.getMediaTrackGroup(), track.trackIndex))
                            .setTrackTypeDisabled(track.group.getType(), false);
                } else if (action != null) {
                    // The only other action is SubtitlesOff.
                    params.clearOverridesOfType(C.TRACK_TYPE_TEXT).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
                } else {
                    return;
                }
                player.setTrackSelectionParameters(params.build());
                break;
            }
            case 3:
                ((Function1) second).invoke(((EditText) first).getText().toString().trim());
                break;
            default: {
                Context context = ((Activity) first).getApplicationContext();
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
                file.delete();
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                long id = dm.enqueue(new DownloadManager.Request(Uri.parse(((UpdateInfo) second).url))
                        .setTitle("Update")
                        .setDestinationUri(Uri.fromFile(file)));
                ContextCompat.registerReceiver(context, new UpdateInstallReceiver(id, dm, context, file),
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
                Toast.makeText(context, "Downloading update…", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
