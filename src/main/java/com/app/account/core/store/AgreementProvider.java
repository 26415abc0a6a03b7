/*
 * Manages the locally stored account record: it reads the record row through the content resolver,
 * builds records from a server JSON response plus headers, and marks the account cleared by
 * setting a column to 0 instead of deleting rows. hasRecord caches its answer in the shared
 * DbProvider.cachedHasRecord field, and clearAccount resets that field to null so the next check
 * queries again. requestAgreement and loadRecord wrap ApiClient calls and pass each callback event
 * on to an optional caller callback.
 */
package com.app.account.core.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;
import org.n.account.core.data.DbProvider;
import org.n.account.core.exception.NotAllowLoginException;

import app.tracker.support.util.StringDecoder;

import app.net.http.callback.Callback2;
import app.auth.crypto.RequestParamsHelper;
import app.account.core.core.base.LoginListener;
import com.app.account.core.login.NodeVisitor;
import app.login.prepare.ApiClient;
import app.cache.db.CacheStore;
import app.cache.db.BroadcastSender;
import app.cache.model.Record;
import app.cache.model.Submitter;
import app.net.interceptor.BundleStore;

public class AgreementProvider {

    static {
        StringDecoder.decode("");
    }

    /**
     * The stored record is read before clearAccount runs, so the request carries the record of the
     * account being cleared. Swapping these two lines would read the table only after its column
     * has been zeroed.
     */
    public static void requestAgreement(final Context context, final Callback2<String> callback) {
        Record record = queryRecord(context);
        clearAccount(context);
        new ApiClient(context).request(record, new Callback2<String>() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (callback != null) {
                    callback.onFailure(errorCode, message);
                }
            }

            @Override
            public void onSuccess(String s) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }
        });


    }

    /**
     * 是否存在记录
     */
    public static boolean hasRecord(Context context) {
        // the result is cached in DbProvider until clearAccount resets it
        if (DbProvider.cachedHasRecord == null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(DbProvider.getTableUri(context), null, StringDecoder.decode(""), null, null);
                // True only when the query returned a cursor with at least one row.
                DbProvider.cachedHasRecord = (cursor != null && cursor.moveToFirst()) ? true : false;
            } catch (Exception e) {
                // Leaving the cache null after a failure makes the next call query again instead
                // of remembering a wrong answer. This call then reports false.
                DbProvider.cachedHasRecord = null;
            } finally {
                RequestParamsHelper.closeQuietly(cursor);
            }
        }
        return DbProvider.cachedHasRecord != null ? DbProvider.cachedHasRecord : false;
    }

    /**
     * Only the first row is turned into a Record, and further rows are ignored. Null is returned
     * when the cursor is null or empty, or when readRecord throws, because that exception is
     * swallowed.
     */
    public static Record queryRecord(Context context) {
        Cursor cursor = context.getContentResolver().query(DbProvider.getTableUri(context), null, StringDecoder.decode(""), null, null);
        Record record = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    record = readRecord(cursor);
                }
            } catch (Exception e) {
            } finally {
                RequestParamsHelper.closeQuietly(cursor);
            }
        }
        return record;
    }

    /**
     * Builds a Record from the object nested in the response under a fixed key, plus the optional
     * headers. Any exception while parsing, such as a missing required field or a non-numeric
     * timestamp header, returns null instead of a partial record. The value read into iterations
     * is stored in recipient, and salt is stored in ticket.
     */
    public static Record parseRecord(Context context, JSONObject jsonObject, Map<String, String> headers, int authType) {
        try {
            Record record = new Record();
            JSONObject ret = jsonObject.getJSONObject(StringDecoder.decode(""));
            String userId = ret.getString(StringDecoder.decode(""));
            String token = ret.optString(StringDecoder.decode(""));
            // Only auth types 3 and 14 read this value. For any other type, provider stays null.
            String iv = (authType == 3 || authType == 14) ? ret.optString(StringDecoder.decode("")) : null;
            String loginName = ret.optString(StringDecoder.decode(""));
            ret.optInt(StringDecoder.decode(""));
            if (authType == 14) {
                TextUtils.isEmpty(ret.optString(StringDecoder.decode("")));
            } else {
                ret.optString(StringDecoder.decode(""));
            }
            String iterations = ret.has(StringDecoder.decode("")) ? ret.getString(StringDecoder.decode("")) : null;
            String salt = ret.has(StringDecoder.decode("")) ? ret.getString(StringDecoder.decode("")) : null;
            if (ret.has(StringDecoder.decode(""))) {
                String scene = ret.getString(StringDecoder.decode(""));
                Integer.parseInt(scene);
            }
            record.userId = userId;
            record.token = token;
            record.phone = loginName;
            record.recipient = iterations;
            record.ticket = salt;
            // With null headers, channel, timestamp and sign keep Record's defaults. The timestamp
            // is parsed only when its header exists, so a missing header is accepted but a
            // non-numeric one fails the whole parse.
            if (headers != null) {
                record.channel = headers.get(StringDecoder.decode(""));
                if (headers.get(StringDecoder.decode("")) != null)
                    record.timestamp = Long.parseLong(headers.get(StringDecoder.decode("")));
                record.sign = headers.get(StringDecoder.decode(""));
            }
            record.type = authType;
            // Every parsed record gets status 4 and flag 1, whatever the response contains.
            record.status = 4;
            record.flag = 1;

            record.provider = iv;

            // A missing field defaults to 0, so the shared BundleStore boolean becomes false
            // unless the value is exactly 1. This side effect happens before the record is
            // returned.
            int inX = ret.optInt(StringDecoder.decode(""), 0);
            BundleStore.getInstance().setBoolean(inX == 1);
            return record;
        } catch (Exception x) {
        }
        return null;
    }

    /**
     * Maps one row by column name without moving the cursor, so the caller must position it first,
     * as queryRecord does with moveToFirst. If a column is absent, getColumnIndex returns -1 and
     * the getter fails.
     */
    public static Record readRecord(Cursor cursor) {
        Record record = new Record();
        record.userId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.token = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        record.phone = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.recipient = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.ticket = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.provider = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        record.flag = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        record.channel = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.rowId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        record.name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.memo = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        record.createdAt = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.sign = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        return record;
    }

    /**
     * A stored record with a null sign is replaced by one fetched through ApiClient, and the
     * context is attached to it before delivery. A stored record that has a sign is delivered at
     * once, followed by onFinish. With nothing stored, the callback gets onFailure with code -1
     * and then onFinish.
     */
    public static void loadRecord(final Context context, final Callback2<Record> callback) {
        Record record = queryRecord(context);
        if (record != null) {
            if (record.sign == null) {
                new ApiClient(context).requestRecord(new Callback2<Record>() {
                    @Override
                    public void onFinish() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onStart() {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (callback != null) {
                            callback.onFailure(errorCode, message);
                        }
                    }

                    @Override
                    public void onSuccess(Record record) {
                        record.attachContext(context);
                        if (callback != null) {
                            callback.onSuccess(record);
                        }
                    }
                });
            } else if (callback != null) {
                callback.onSuccess(record);
                callback.onFinish();
            }
        } else if (callback != null) {
            callback.onFailure(-1, "no record stored");
            callback.onFinish();
        }
    }

    /**
     * Does nothing unless RequestParamsHelper.isAllowed(11) holds. It starts a type-11 login only
     * when no record is stored; otherwise the listener is never called. A NotAllowLoginException
     * is printed and swallowed, and the listener is left unattached.
     */
    public static void autoLogin(Context context, LoginListener listener) {
        if (!RequestParamsHelper.isAllowed(11)) {
            return;
        }
        Record record = queryRecord(context);
        if (record == null) {
            try {
                NodeVisitor.accountManager.login(context, 11).addListener(listener);
            } catch (NotAllowLoginException x) {
                x.printStackTrace();
                //不允许登录
            }
        }
    }


    /**
     * Resetting the cache first makes the next hasRecord call query the table again. If any reset
     * step throws, a broadcast is sent and the method returns before the table is updated.
     */
    public static void clearAccount(Context context) {
        ContentValues cv;
        try {
            DbProvider.cachedHasRecord = null;
            Submitter.reset(context);
            BundleStore.getInstance().clear();
            CacheStore.put(context, "");
            cv = new ContentValues();
        } catch (Exception e) {
            BroadcastSender.send(context, StringDecoder.decode(""));
            return;
        }
        String key = StringDecoder.decode("");
        try {
            cv.put(key, 0);// 此账户只是状态=0，并不删除数据
            // Runs through the application context's resolver, so the update does not depend on
            // the caller's context. The broadcast below is sent whether or not this update
            // succeeds.
            context.getApplicationContext().getContentResolver().update(DbProvider.getTableUri(context), cv, StringDecoder.decode(""), null);
        } catch (Exception e) {
            // a failed update is ignored
        }
        BroadcastSender.send(context, StringDecoder.decode(""));
    }
}
