/*
 * Uses a ContentProvider's onCreate, which the platform runs early at process start, to initialize
 * MMKV and publish one shared store in MmkvHolder.kv. The data methods serve nothing: query,
 * getType and insert return null, and delete and update return -1. Anything needing the store has
 * to read MmkvHolder.kv rather than query this provider.
 */
package app.obmevex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import app.camera2.MmkvHolder;

public final class MmkvProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(context, "context");
        MMKV.initialize(context);
        // Opens the store named by the fixed id with mode 2. MmkvHolder.kv stays unset until this
        // line has run.
        MMKV mMKVWithID = MMKV.defaultMMKV(2, "TemplateToolsBoxKV");
        Intrinsics.checkExpressionValueIsNotNull(mMKVWithID, "defaultMMKV(MMKV.MULTI_P\u2026ODE,\"TemplateToolsBoxKV\")");
        MmkvHolder.kv = mMKVWithID;
        // Returning true tells the system the provider started.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        return null;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        return -1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        return -1;
    }
}
