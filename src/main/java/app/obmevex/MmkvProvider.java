package app.obmevex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import runtime.internal.checks.Preconditions;

import app.camera2.MmkvHolder;

/**
 * Exists to set up MMKV in onCreate. A ContentProvider's onCreate runs at process start, before
 * Application.onCreate. Every data method is a stub.
 */
public final class MmkvProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        Preconditions.checkExpressionValueIsNotNull(context, "context");
        Preconditions.checkParameterIsNotNull(context, "context");
        // MMKV must be initialized before any instance is opened.
        MMKV.initialize(context);
        // Mode 2 is MMKV.MULTI_PROCESS_MODE, matching the check message below.
        MMKV mMKVWithID = MMKV.defaultMMKV(2, "TemplateToolsBoxKV");
        Preconditions.checkExpressionValueIsNotNull(mMKVWithID, "defaultMMKV(MMKV.MULTI_P\u2026ODE,\"TemplateToolsBoxKV\")");
        // Published for other code to use; it is set only here.
        MmkvHolder.instance = mMKVWithID;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Preconditions.checkParameterIsNotNull(uri, "uri");
        // No data is served. query, getType and insert always return null.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        Preconditions.checkParameterIsNotNull(uri, "uri");
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Preconditions.checkParameterIsNotNull(uri, "uri");
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Preconditions.checkParameterIsNotNull(uri, "uri");
        // Returns -1 rather than a row count; update behaves the same.
        return -1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Preconditions.checkParameterIsNotNull(uri, "uri");
        return -1;
    }
}
