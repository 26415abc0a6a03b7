/*
 * Routes incoming intents to per-item download actions. dispatch creates the shared Dimensions
 * cache on first use, drops intents with no action, sends a service notification through
 * MediaStoreManager for full-update actions, and passes delete, open and update actions to
 * handleAction. handleAction queries the intent's data URI and reads the first row. It then
 * deletes the row's target file, launches the configured activity with the row's values, or
 * refreshes the row's status. updateStatus relies on the cache field that dispatch sets, so
 * dispatch must run before any path that reaches updateStatus.
 */
package app.config2;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import app.cache4.PackageInfoCache;
import app.tracker.support.util.StringDecoder;

public class CachePolicy {
    /**
     * Set on the first dispatch and reused for every later intent; updateStatus calls cancel on
     * it.
     */
    public Dimensions cache = null;

    /*
     * this is the entry point for all transactions.
     */
    public void dispatch(Context context, Intent intent) {

        // A null intent returns before any state is created.
        if (intent == null) {
            return;
        }

        if (cache == null) {
            cache = new Dimensions(context);
        }

        final String action = intent.getAction();

        // A missing or empty action cannot match any branch, so processing stops early.
        if (action == null || "".equals(action)) {
            return;
        }

        // do a full update
        if (StringDecoder.decode("").equals(action)
                || action.equals(AppConfig.getAction(context.getPackageName()))) {
            // The decoded action and the package-specific action from AppConfig both lead to the
            // same service notification with both flags true.
            MediaStoreManager archiver = MediaStoreManager.getInstance(context);
            archiver.notifyService(true, true);
        } else if (action.equals(AppConfig.getDeleteAction(context.getPackageName()))
                || action.equals(AppConfig.getOpenAction(context.getPackageName()))
                || action.equals(AppConfig.getUpdateAction(context.getPackageName()))) {
            // The three per-item actions share the cursor handling in handleAction; any other
            // action is dropped silently.
            handleAction(context, intent);
        }
    }


    public final void handleAction(Context context, Intent intent) {
        final Uri uri = intent.getData();
        final String action = intent.getAction();

        // Without a data URI there is no row to query.
        if (uri == null) {
            return;
        }

        Cursor cursor = null;
        try {

            cursor = context.getContentResolver().query(uri, null, null, null, null);

            // An empty result leaves nothing to act on; the finally block still closes the cursor.
            if (!cursor.moveToFirst()) {
                return;
            }

            if (action.equals(AppConfig.getDeleteAction(context.getPackageName()))) {
                // The file is removed first, then updateStatus works from the same cursor row.
                deleteFile(context, cursor);
                updateStatus(context, uri, cursor);
            } else if (action.equals(AppConfig.getOpenAction(context.getPackageName()))) {
                DownloadConfig config = MediaStoreManager.getInstance(context).getDownloadInfo();
                // Open needs a configured activity class, otherwise nothing is launched.
                if (config == null || config.activityClass == null) {
                    return;
                }
                final Intent input = new Intent(context, config.activityClass);
                input.setAction(StringDecoder.decode(""));
                // NEW_TASK is needed because the context passed in may not be an Activity.
                input.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final int idx = cursor.getColumnIndex(StringDecoder.decode(""));
                final long id = cursor.getLong(idx);
                final int columnTitle = cursor.getColumnIndex(StringDecoder.decode(""));
                final String title = cursor.getString(columnTitle);
                final int columnStatus = cursor.getColumnIndex(StringDecoder.decode(""));
                final int status = cursor.getInt(columnStatus);
                final int columnTargetFile = cursor.getColumnIndex(StringDecoder.decode(""));
                final String targetFile = cursor.getString(columnTargetFile);
                input.putExtra(StringDecoder.decode(""), id);
                input.putExtra(StringDecoder.decode(""), title);
                input.putExtra(StringDecoder.decode(""), targetFile);

                // A status of 200 sends the value 1 and updates the row; any other status, for
                // example 404, sends 2 and leaves the row as it is.
                if (status == 200) {
                    input.putExtra(StringDecoder.decode(""), 1);
                    updateStatus(context, uri, cursor);
                } else {
                    input.putExtra(StringDecoder.decode(""), 2);
                }
                context.startActivity(input);
            } else if (AppConfig.getUpdateAction(context.getPackageName()).equals(action)) {
                updateStatus(context, uri, cursor);
            }
        } catch (final Exception ex) {
            // failures are ignored; the cursor is closed below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void deleteFile(Context context, Cursor cursor) {
        // getColumnIndexOrThrow throws if the column is absent; when called from handleAction, the
        // catch block absorbs that.
        final int idx = cursor.getColumnIndexOrThrow(
                StringDecoder.decode(""));
        final String targetFile = cursor.getString(idx);
        // A null or empty path shows a long toast and skips the delete.
        if (TextUtils.isEmpty(targetFile)) {
            ShadowToast.show(
                    Toast.makeText(context,
                            context.getString(IntCountingArrayAdapter.emptyMessage),
                            Toast.LENGTH_LONG));
            return;
        }

        PackageInfoCache.delete(context, targetFile);
    }

    public final void updateStatus(Context context, Uri uri, Cursor cursor) {
        // parseId takes the trailing numeric path segment, so a URI ending in /42 yields 42.
        final long id = ContentUris.parseId(uri);
        // trigger an update on this file
        cache.cancel(id);
        final int columnStatus = cursor.getColumnIndexOrThrow(
                StringDecoder.decode(""));
        final int status = cursor.getInt(columnStatus);

        final int columnDeleted = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        final int deleted = cursor.getInt(columnDeleted);
        // The row is written only when CountingLabelWrapper counts the status as completed and the
        // deleted column holds 1; a deleted value of 0 leaves the row unchanged.
        if (CountingLabelWrapper.isCompleted(status) && deleted == 1) {
            final ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(""), 2);
            context.getContentResolver().update(uri, contentValues,
                    null,
                    null);
        }
    }

}
