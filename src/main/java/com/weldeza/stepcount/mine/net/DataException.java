/*
 * Checked exception that carries an integer error code and a message, both changeable through
 * setters, and whose print writes them to the Android error log. The two-argument constructor
 * delegates to the message-only one and then sets the code, so a code never set stays 0. The
 * superclass gets no message, so the text lives only in errorMessage.
 */
package com.weldeza.stepcount.mine.net;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

public final class DataException extends Exception {
    public int errorCode;
    public String errorMessage;

    public DataException(int i, String str) {
        this(str);
        Intrinsics.checkNotNull(str, StringDecoder.decode(""));
        this.errorCode = i;
    }

    public DataException(String str) {
        super();
        Intrinsics.checkNotNull(str, StringDecoder.decode(""));
        this.errorMessage = str;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void print() {
        String decode = StringDecoder.decode("");
        Log.e(decode, StringDecoder.decode("") + this.errorCode + StringDecoder.decode("") + this.errorMessage + "]");
    }

    public final void setErrorCode(int i) {
        this.errorCode = i;
    }

    public final void setErrorMessage(String str) {
        this.errorMessage = str;
    }
}
