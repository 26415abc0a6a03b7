package com.scanner.ui.home.picker;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

// A drop-down list of choices under a view.
public final class PickerPopup {
    private final ListPopupWindow popup;
    private final Context context;

    public PickerPopup(Context context) {
        this.context = context;
        popup = new ListPopupWindow(context);
        popup.setModal(true);
    }

    public void setItems(String[] items) {
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    public void setOnItemSelected(AdapterView.OnItemClickListener listener) {
        popup.setOnItemClickListener(listener);
    }

    public void show(View anchor) {
        popup.setAnchorView(anchor);
        popup.show();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
