package app.cache;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.packages.info.PackageRecord;

/** A popup shown for a package record, with its handlers and the time it was made. */
public interface Popup {
    void setOnConfirm(Predicate<Context> listener);

    void setOnCancel(Predicate<Context> listener);

    void setOnShow(Predicate<Context> listener);

    void setOnDismiss(Predicate<Context> listener);

    long getCreateTime();

    Dialog show(Activity context, PackageRecord record);
}
