/*
 * Reacts to the download-complete broadcast for one download id, and runs once per matching
 * broadcast because it unregisters itself first. It checks that the download finished, then
 * compares the signing signatures of the downloaded archive with those of the installed app. Only
 * if they match does it hand the file to the system installer through a FileProvider content URI.
 * Each failing step shows a toast and stops, and a signature mismatch also deletes the file.
 * Platform calls are wrapped in try/catch, so their exceptions never escape onReceive except from
 * the cursor read.
 */
package app.update;

import kotlin.ResultKt;

import result.ResultWrapper;
import kotlin.Unit;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Collection;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import security.PackageSignatures;

public final class UpdateInstallReceiver extends BroadcastReceiver {
    public final DownloadManager downloadManager;
    public final File file;
    public final Context context;
    public final long downloadId;

    public UpdateInstallReceiver(long downloadId, DownloadManager downloadManager, Context context, File file) {
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
        this.context = context;
        this.file = file;
    }

    public final void onReceive(Context c, Intent i) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(i, "i");
        // Broadcasts for other downloads, or with no id extra (read as -1), return here and leave
        // the receiver registered.
        if (i.getLongExtra("extra_download_id", -1L) != this.downloadId) {
            return;
        }

        try {
            // Unregistering before any further work keeps a repeated broadcast for the same id
            // from running the install twice; a throw here, such as for an already unregistered
            // receiver, is caught so the check still continues.
            this.context.unregisterReceiver(this);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(this.downloadId);
        Cursor cursor = this.downloadManager.query(query);
        // Stays false when the cursor is null or has no row, and both cases are reported as a
        // failed download.
        boolean downloaded = false;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // 8 is DownloadManager's successful status
                    downloaded = cursor.getInt(cursor.getColumnIndexOrThrow("status")) == 8;
                }
            } catch (Throwable e) {
                // Closes the cursor with the original exception attached and then rethrows it, so
                // a failed status read propagates out of onReceive.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
        }
        CloseableKt.closeFinally(cursor, null);
        if (!downloaded) {
            Toast.makeText(this.context, "Update download failed.", 0).show();
            return;
        }

        PackageManager packageManager = this.context.getPackageManager();
        // signing certificates on API 28+, legacy signatures before
        int flags = Build.VERSION.SDK_INT >= 28 ? 134217728 : 64;
        Object archiveResult;
        try {
            // The archive and the installed package are looked up with the same flags, so the two
            // signature collections are comparable.
            archiveResult = packageManager.getPackageArchiveInfo(this.file.getAbsolutePath(), flags);
        } catch (Throwable e) {
            archiveResult = ResultKt.createFailure(e);
        }
        PackageInfo packageInfo = !(archiveResult instanceof kotlin.Result.Failure) ? (PackageInfo) archiveResult : null;
        Object installedResult;
        try {
            installedResult = packageManager.getPackageInfo(this.context.getPackageName(), flags);
        } catch (Throwable e) {
            installedResult = ResultKt.createFailure(e);
        }
        PackageInfo installedInfo = !(installedResult instanceof kotlin.Result.Failure) ? (PackageInfo) installedResult : null;
        Collection packageSignatures = PackageSignatures.signaturesOf(packageInfo);
        Collection installedSignatures = PackageSignatures.signaturesOf(installedInfo);
        // An empty collection on either side counts as a mismatch, so an unreadable archive or a
        // failed installed lookup never passes; otherwise the collections must be equal, and
        // overlap is not enough.
        boolean signaturesMatch = !packageSignatures.isEmpty() && !installedSignatures.isEmpty() && packageSignatures.equals(installedSignatures);
        if (!signaturesMatch) {
            try {
                // Removes the unverified file so it is not left for a later install; a failed
                // delete is ignored and the toast still shows.
                this.file.delete();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
            Toast.makeText(this.context, "Update verification failed — not installed.", 1).show();
            return;
        }
        Object uriResult;
        try {
            // The authority is the package name plus ".fileprovider"; any throw here ends in the
            // "Couldn't open" toast.
            uriResult = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileprovider", this.file);
        } catch (Throwable e) {
            uriResult = ResultKt.createFailure(e);
        }
        Throwable uriError = ResultWrapper.exceptionOf(uriResult);
        if (uriError != null) {
            Toast.makeText(this.context, "Couldn't open the update file.", 0).show();
        } else {
            Uri uri = (android.net.Uri) uriResult;
            // The package-archive MIME type routes the URI to an installer activity.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(1);
            intent.addFlags(268435456);
            Object launchResult;
            try {
                this.context.startActivity(intent);
                launchResult = Unit.INSTANCE;
            } catch (Throwable e) {
                launchResult = ResultKt.createFailure(e);
            }
            // Only a thrown startActivity is reported; a successful launch shows no toast.
            if (ResultWrapper.exceptionOf(launchResult) != null) {
                Toast.makeText(this.context, "Couldn't launch the installer.", 0).show();
            }
        }
    }
}
