/*
 * Downloads an APK through the system DownloadManager and opens it with an installer when it
 * finishes. downloadApk registers a completion receiver on the activity, then enqueues the
 * request. When the broadcast arrives, the receiver unregisters itself and queries the download's
 * status, local URI and media type. A successful download then opens an ACTION_VIEW intent, which
 * turns a file URI into a FileProvider URI and finishes the activity.
 */
package com.britetro.apxtv.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.britetro.apxtv.R;

import java.io.File;

public class UpdateDownloader {

    /**
     * The activity registers and unregisters the receiver, serves as the FileProvider context and
     * is finished once the installer starts.
     */
    private Activity activity;

    public UpdateDownloader(Activity activity) {
        this.activity = activity;
    }



    /**
     * An instance field, so the same receiver object that downloadApk registers is the one that
     * later unregisters itself.
     */
    private BroadcastReceiver downloadReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // When the extra is missing, the id is -1. The query then matches nothing and no
            // installer is launched.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,
                    -1);
            // Unregistering before handling the broadcast makes the receiver act on one completion
            // only.
            activity.unregisterReceiver(this);

            // open completed downloaded file
            openCompletedDownload(context, downloadId);

        }
    };

    final void openCompletedDownload(Context context, long downloadId) {

        DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloader.query(query);

        // An unknown id gives an empty cursor, and the method just closes it.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            final String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            final String type = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            // Only a successful download with a local URI launches the installer; failed or
            // pending downloads are ignored.
            if (status == DownloadManager.STATUS_SUCCESSFUL && uri != null) {
                launchInstaller(context, Uri.parse(uri), type);
            }
        }
        cursor.close();
    }


    private void launchInstaller(Context context, Uri uri, String type) {

        if (uri != null) {

            // A file URI is turned into a content URI under the authority "<package>.provider",
            // because Android forbids sharing file URIs with other apps from API 24.
            if ("file".equals(uri.getScheme())) {
                final File file = new File(uri.getPath());
                uri = FileProvider.getUriForFile(activity, context.getApplicationContext().getPackageName() + ".provider", file);
            }


            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, type);
            // Grants the receiving app read access to the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


            try {
                context.startActivity(intent);
                // The activity finishes only after the installer starts. If no app handles the
                // intent, a toast is shown and the activity stays open.
                activity.finish();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, context.getString(R.string.no_application_found), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Used to determine the mime type prior to launching download intent.
     */
    private String getMimeType(String url) {
        String type = null;
        // For example, ".../app.apk" gives the extension "apk". A URL without an extension gives
        // an empty extension, and the lookup then returns null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }


    public void downloadApk(String url) {
        try {
            // A null or empty URL returns before any receiver is registered.
            if (url == null || url.isEmpty()) return;

            Uri uri = Uri.parse(url);
            // The receiver is registered before the request is enqueued, so a quick completion
            // broadcast is not missed.
            activity.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            DownloadManager.Request request =
                    new DownloadManager.Request(uri);
            request.setMimeType(getMimeType(uri.toString()));
            request.setTitle("update.apk");
            request.setDescription("Downloading attachment..");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.
                    Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Every download is saved as "update.apk" in the public Downloads directory.
            request.setDestinationInExternalPublicDir(Environment.
                    DIRECTORY_DOWNLOADS, "update.apk");
            DownloadManager manager = (DownloadManager) activity.
                    getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } catch (IllegalStateException e) {
            Toast.makeText(activity, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }
}
