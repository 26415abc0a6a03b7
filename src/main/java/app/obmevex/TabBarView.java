/*
 * Draws a row of tabs from TabItem resources, tracks the selected index and highlights that tab by
 * swapping its icon and text colour. setItems or setItemsNoText rebuild the children from an
 * array, then setupClickListeners attaches a click handler to each child and restyles the current
 * tab. A click goes through onTabClick to selectTab, which notifies selectedTabListener first and
 * then calls setCurrentItem. currentItem and items are shared state: updateTabStyles reads the old
 * currentItem to reset that tab, so the index must only change after restyling.
 */
package app.obmevex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import java.util.LinkedHashMap;

import app.base.ui.core.IdRes2;
import app.ui.pager.internal.LayoutRes2;
import app.tracker.support.util.StringDecoder;

public final class TabBarView extends LinearLayout {
    /**
     * Index of the highlighted tab; it starts at 0 and is kept across setItems calls.
     */
    public int currentItem;
    
    /**
     * Stays null until setItems or setItemsNoText is called, and while it is null updateTabStyles
     * does nothing.
     */
    public TabBarView.TabItem[] items;
    
    public OnTabSelectedListener selectedTabListener;
    
    public static final void onTabClick(TabBarView tabBarView, int position, View view) {
        tabBarView.selectTab(position);
    }
    
    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
    }
    
    public final int getCurrentItem() {
        return this.currentItem;
    }
    
    public final OnTabSelectedListener getSelectedTabListener() {
        return this.selectedTabListener;
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Handles children inflated from the layout XML; on first inflation items is still null,
        // so only the click handlers take effect.
        this.setupClickListeners();
    }
    
    public final void setCurrentItem(int position) {
        // Must run before the assignment, because updateTabStyles uses the still-old currentItem
        // to find the tab to reset; swapping the two lines would leave the previous tab
        // highlighted.
        this.updateTabStyles(position);
        this.currentItem = position;
    }
    
    public final void setItems(TabBarView.TabItem[] tabItems) {
        this.items = tabItems;
        // Old children and their click handlers are dropped, and each item gets a freshly inflated
        // tab showing its unselected icon and colour until setupClickListeners restyles the
        // current one.
        this.removeAllViews();
        TabBarView.TabItem[] itemArray = tabItems;
        int count = tabItems.length;
        
        for(int index = 0; index < count; ++index) {
            TabBarView.TabItem item = itemArray[index];
            View tabView = LayoutInflater.from(this.getContext()).inflate(LayoutRes2.item_tab, this, false);
            ImageView iconView = (ImageView) tabView.findViewById(IdRes2.tab_icon);
            TextView labelView = (TextView) tabView.findViewById(IdRes2.tab_text);
            iconView.setImageResource(item.getIcon());
            labelView.setText(item.getLabel());
            labelView.setTextColor(ContextCompat.getColor(this.getContext(), item.getTextColor()));
            this.addView(tabView);
        }
        
        this.setupClickListeners();
    }
    
    public final void setItemsNoText(TabBarView.TabItem[] tabItems) {
        this.items = tabItems;
        this.removeAllViews();
        TabBarView.TabItem[] itemArray = tabItems;
        int count = tabItems.length;
        
        for(int index = 0; index < count; ++index) {
            TabBarView.TabItem item = itemArray[index];
            // This layout has no label, so only the icon is set and the item's label and text
            // colours go unused here.
            View tabView = LayoutInflater.from(this.getContext()).inflate(LayoutRes2.item_tab_no_text, this, false);
            ImageView iconView = (ImageView) tabView.findViewById(IdRes2.tab_icon);
            iconView.setImageResource(item.getIcon());
            this.addView(tabView);
        }
        
        this.setupClickListeners();
    }
    
    public final void setSelectedTabListener(OnTabSelectedListener listener) {
        this.selectedTabListener = listener;
    }
    
    // Resets the previously selected tab and highlights the tab at the given position.
    public final void updateTabStyles(int position) {
        // Skips when no items were set or no tabs exist; each tab is expected to hold its icon as
        // child 0 and its text as child 1.
        if (this.items != null && this.getChildCount() != 0) {
            ViewGroup oldTab = (ViewGroup) this.getChildAt(this.currentItem);
            ImageView oldIcon = (ImageView) oldTab.getChildAt(0);
            TextView oldText = (TextView) oldTab.getChildAt(1);
            ViewGroup newTab = (ViewGroup) this.getChildAt(position);
            ImageView newIcon = (ImageView) newTab.getChildAt(0);
            TextView newText = (TextView) newTab.getChildAt(1);
            // When the same tab is reselected, the reset is skipped and only the selected styling
            // is reapplied.
            if (position != this.currentItem) {
                TabBarView.TabItem[] oldItems = this.items;
                TabItem oldItem = oldItems[this.currentItem];
                oldIcon.setImageResource(oldItem.getIcon());
                oldText.setTextColor(ContextCompat.getColor(this.getContext(), oldItem.getTextColor()));
            }
            
            TabBarView.TabItem[] newItems = this.items;
            TabItem newItem = newItems[position];
            newIcon.setImageResource(newItem.getSelectedIcon());
            newText.setTextColor(ContextCompat.getColor(this.getContext(), newItem.getSelectedTextColor()));
        }
    }
    
    public final void setupClickListeners() {
        int index = 0;
        Iterator iterator = ViewGroupKt.getChildren((ViewGroup)this).iterator();
        
        while(iterator.hasNext()) {
            // Copied on each loop turn so each lambda captures its own index; tab 0 reports 0 and
            // tab 1 reports 1, matching the child order.
            final int position = index;
            View child = (View)iterator.next();
            child.setOnClickListener((view)
                -> onTabClick(this, position, view));
            ++index;
        }
        
        // Reapplies the highlight for currentItem, since freshly inflated tabs show unselected
        // resources.
        this.updateTabStyles(this.currentItem);
    }
    
    public final void selectTab(int position) {
        OnTabSelectedListener listener = this.selectedTabListener;
        if (listener != null) {
            // The listener runs before currentItem changes, so getCurrentItem inside the callback
            // still returns the previous tab.
            listener.onTabSelected(position);
        }
        
        this.setCurrentItem(position);
    }
    
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
    
    // Resource ids of a tab's icons, text colours and label.
    public static final class TabItem {
        public final int icon;
        
        public final int selectedIcon;
        
        public final int textColor;
        
        public final int selectedTextColor;
        
        public final int label;
        
        public TabItem(int icon, int selectedIcon, int textColor, int selectedTextColor, int label) {
            this.icon = icon;
            this.selectedIcon = selectedIcon;
            this.textColor = textColor;
            this.selectedTextColor = selectedTextColor;
            this.label = label;
        }
        
        public final int getIcon() {
            return this.icon;
        }
        
        public final int getSelectedIcon() {
            return this.selectedIcon;
        }
        
        public final int getTextColor() {
            return this.textColor;
        }
        
        public final int getSelectedTextColor() {
            return this.selectedTextColor;
        }
        
        public final int getLabel() {
            return this.label;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } 
            
            if (!(other instanceof TabBarView.TabItem)) {
                return false;
            } 
            
            TabBarView.TabItem  item = (TabBarView.TabItem ) other;
            if (this.icon != item.icon) {
                return false;
            } 
            
            if (this.selectedIcon != item.selectedIcon) {
                return false;
            } 
            
            if (this.textColor != item.textColor) {
                return false;
            } 
            
            if (this.selectedTextColor != item.selectedTextColor) {
                return false;
            } 
            
            return this.label == item.label;
        }
        
        @Override
        public int hashCode() {
            // Combines the five ids with multiplier 31 in int arithmetic, so overflow wraps; for
            // ids 1, 2, 3, 4, 5 it gives (1*31+2)*31+3 = 1026, then (1026*31+4)*31+5 = 986115.
            int result = this.icon;
            result = (result * 31 + this.selectedIcon) * 31 + this.textColor;
            result = (result * 31 + this.selectedTextColor) * 31 + this.label;
            return result;
        }
        
        @Override
        public String toString() {
            return StringDecoder.decode("") + this.icon
           + StringDecoder.decode("")
           + this.selectedIcon
           + StringDecoder.decode("") + this.textColor
           + StringDecoder.decode("") + this.selectedTextColor
           + StringDecoder.decode("") + this.label + ")";
        }
    }
}
