/*
 * Exposes no data: the query, insert, update, delete and type methods are stubs returning null or
 * 0. Its only answer comes through call with method isTransferred, which returns a Bundle whose
 * transferred flag comes from the device's transfer state.
 */
package com.torvino.VidTrim;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import unnamed.DeviceFormat;
import unnamed.ObjectUtils;
import unnamed.PurchaseGate;

public final class ProTransferProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        // Returning true reports a successful start, so the provider is available for call.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        // getContext is null before the provider is attached.
        Context context = getContext();
        // only the Pro app may ask, and only after the purchase check passes
        if (context == null || !method.equals("isTransferred") || !ObjectUtils.areEqual(getCallingPackage(), "com.torvino.VidTrimPro") || !PurchaseGate.isPurchased(context)) {
            // Any failed check returns null rather than an empty Bundle, so callers see no
            // transferred key.
            return null;
        }
        Bundle result = new Bundle();
        result.putBoolean("transferred", DeviceFormat.getTransferState(context).isTransferred());
        return result;
    }
}
