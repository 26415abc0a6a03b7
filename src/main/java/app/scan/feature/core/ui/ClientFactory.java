/*
 * Builds a dropdown popup that shows a list of strings under an anchor view. The constructor
 * inflates the popup layout, binds an adapter to the shared items list and creates the
 * PopupWindow. Callers then add strings, set an item click listener, call show with an anchor and
 * later call dismiss.
 */
package app.scan.feature.core.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import app.scan.feature.core.DimenRes2;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class ClientFactory {
    public ListView listView;
    public PopupWindow popupWindow;
    public Context context;
    /**
     * Backing data read directly by ItemAdapter; the initial capacity of 5 does not limit how many
     * strings it holds.
     */
    public ArrayList<String> items;



    /**
     * Inner class, so it reads the enclosing instance's items and context rather than keeping its
     * own copy.
     */
    public final class ItemAdapter extends BaseAdapter {

        public ItemAdapter() {

        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is offered; the ViewHolder stored
            // in the tag saves a findViewById call each time a row is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutRes2.item, null);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
                viewHolder.text = (TextView) convertView.findViewById(IdRes2.text);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.text.setText(items.get(position));
            return convertView;
        }

        public final class ViewHolder {
            public TextView text;


        }
    }

    public ClientFactory(Context context) {
        this.context = context;
        this.items = new ArrayList<String>(5);
        View contentView = LayoutInflater.from(context).inflate(LayoutRes2.popupList, null);
        listView = (ListView) contentView.findViewById(IdRes2.list);

        listView.setAdapter(new ItemAdapter());
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(contentView, 100, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The popup width comes from a dimension resource, converted to whole pixels.
        int popupWidth = context.getResources().getDimensionPixelSize(
               DimenRes2.width);
        popupWindow = new PopupWindow(contentView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is needed before outside touches can dismiss the popup on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show(View anchor) {
        // The popup opens below the anchor, shifted 10 px to the right and down by a
        // dimension-resource offset.
        popupWindow.showAsDropDown(anchor, 10, context.getResources().getDimensionPixelSize(
                DimenRes2.offset));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Applies the focusable and outside-touchable settings made after the popup was already
        // shown.
        popupWindow.update();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void addItems(String[] strs) {
        // Appends the strings in array order and keeps duplicates; passing a null array throws.
        for (String string : strs) {
            items.add(string);
        }
    }

}
