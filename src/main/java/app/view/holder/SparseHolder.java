package app.view.holder;

import android.util.SparseArray;
import android.view.View;

public final class SparseHolder {

    public SparseHolder(View parent) {
        new SparseArray<>();
    }
}
