/*
 * Inflates a task item row, reads its title, description, button text, colours and icon from XML
 * attributes, and pushes them into child views through refresh. Child views are found through a
 * cache that remembers each successful lookup by id. The SpannableString setters and
 * setItemBtnBackground later replace single parts of what refresh applied.
 */
package app.obmevex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import app.setup.main.ui.ColorIds;
import app.setup.main.ui.DimenIds;
import app.setup.main.ui.AttrIds;
import app.setup.main.ui.ViewIds;
import app.tracker.support.util.StringDecoder;

public final class TaskItemLayout extends FrameLayout {

    // Views already looked up, keyed by id
    public Map<Integer, View> viewCache;
    /**
     * Empty strings mean unset: refresh skips a text whose value is empty, leaving whatever the
     * inflated layout shows.
     */
    public String title = "";
    public String desc = "";
    public String btnText = "";
    /**
     * Zero in any of these resource and colour fields also means unset and is skipped by refresh.
     */
    public int btnBackgroundRes;
    public int backgroundRes;
    public int textColor;
    public int iconRes;

    public TaskItemLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TaskItemLayout(final Context context, AttributeSet attributeSet,
                              int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        viewCache = new LinkedHashMap<>();

        // Inflation must come before refresh, which finds its views among the children added here.
        FrameLayout.inflate(context, DimenIds.taskItem, this);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                AttrIds.taskItemLayout);
        title = typedArray.getString(AttrIds.taskItemTitle);
        // getString returns null for an absent attribute, so each text falls back to empty, which
        // refresh treats as unset.
        if (title == null) {
            title = "";
        }
        desc = typedArray.getString(AttrIds.taskItemDesc);
        if (desc == null) {
            desc = "";
        }
        btnText = typedArray.getString(AttrIds.taskItemBtnText);
        if (btnText == null) {
            btnText = "";
        }
        btnBackgroundRes = typedArray.getResourceId(AttrIds.taskItemBtnBackground,
                ColorIds.taskBtnBackground);
        backgroundRes = typedArray.getResourceId(AttrIds.taskItemBackground,
                ColorIds.taskItemBackground);
        // The fallback colour is parsed from a decoded string, and that parsing runs even when the
        // attribute is present, because Java evaluates the argument before the call.
        textColor = typedArray.getColor(AttrIds.taskItemBtnTextColor,
                Color.parseColor(StringDecoder.decode("")));
        iconRes = typedArray.getResourceId(AttrIds.taskItemIcon,
                ColorIds.taskIcon);
        // Recycling before refresh is fine because each attribute has already been copied into a
        // field.
        typedArray.recycle();
        refresh();
    }

    /**
     * A resource that resolves to no drawable leaves the button's current background unchanged.
     */
    public final void setItemBtnBackground(@DrawableRes int backgroundRes) {
        Drawable background = ContextCompat.getDrawable(getContext(),
                backgroundRes);
        if (background != null) {
            TextView view = (TextView) findCachedView(ViewIds.itemBtn);
            if (view != null) {
                view.setBackground(background);
            }
        }
    }

    /**
     * A null argument is ignored rather than clearing the text; the same holds for the two setters
     * below.
     */
    public final void setItemBtnText(SpannableString spannableString) {
        if (spannableString != null) {
            TextView view = (TextView) findCachedView(ViewIds.itemBtn);
            if (view != null) {
                view.setText(spannableString);
            }
        }
    }

    public final void setItemtaskDesc(SpannableString spannableString) {
        if (spannableString != null) {
            TextView view = (TextView) findCachedView(ViewIds.itemTaskDesc);
            if (view != null) {
                view.setText(spannableString);
            }
        }
    }

    public final void setItemtaskTitle(SpannableString spannableString) {
        if (spannableString != null) {
            TextView view = (TextView) findCachedView(ViewIds.itemTaskTitle);
            if (view != null) {
                view.setText(spannableString);
            }
        }
    }

    /**
     * Only hits are cached, so an id with no matching child is searched again on every call;
     * cached entries are never removed, so a view replaced after inflation would still be returned
     * from the map.
     */
    public View findCachedView(final int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View view2 = findViewById(id);
            if (view2 != null) {
                viewCache.put(id, view2);
                return view2;
            } else {
                return null;
            }
        } else {
            return view;
        }
    }

    public final void refresh() {
        // Each block below applies one field only when it holds a value; the button view is looked
        // up four times but searched in the tree only once when it exists, thanks to the cache.
        if (iconRes != 0) {
            ImageView view = (ImageView) findCachedView(ViewIds.itemIcon);
            if (view != null) {
                view.setImageResource(iconRes);
            }
        }
        if (title.length() > 0) {
            TextView view = (TextView) findCachedView(ViewIds.itemTaskTitle);
            if (view != null) {
                view.setText(title);
            }
        }
        if (desc.length() > 0) {
            TextView view = (TextView) findCachedView(ViewIds.itemTaskDesc);
            if (view != null) {
                view.setText(desc);
            }
        }
        if (btnText.length() > 0) {
            TextView view = (TextView) findCachedView(ViewIds.itemBtn);
            if (view != null) {
                view.setText(btnText);
            }
        }
        if (btnBackgroundRes != 0) {
            TextView view = (TextView) findCachedView(ViewIds.itemBtn);
            if (view != null) {
                Drawable drawable = ContextCompat.getDrawable(getContext(),
                        btnBackgroundRes);
                view.setBackground(drawable);
            }
        }
        if (backgroundRes != 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(ViewIds.itemContainer);
            if (constraintLayout != null) {
                constraintLayout.setBackground(ContextCompat.getDrawable(getContext(),
                        backgroundRes));
            }
        }
        // A colour of 0, fully transparent, cannot be told apart from unset and so is never
        // applied.
        if (textColor != 0) {
            TextView view = (TextView) findCachedView(ViewIds.itemBtn);
            if (view != null) {
                view.setTextColor(textColor);
            }
        }
    }
}
