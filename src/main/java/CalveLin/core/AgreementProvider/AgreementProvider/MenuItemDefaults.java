/*
 * Default MenuItem setters that forward to the SupportMenuItem and return its result.
 */
package CalveLin.core.AgreementProvider.AgreementProvider;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemDefaults {
    /**
     * MenuItem.setContentDescription 的默认实现，转交给 SupportMenuItem 的同名方法。
     */
    public static MenuItem setContentDescription(SupportMenuItem item, CharSequence contentDescription) {
        // The result is returned as a MenuItem so it fits the MenuItem method signature.
        return item.setContentDescription(contentDescription);
    }

    /**
     * MenuItem.setTooltipText 的默认实现，转交给 SupportMenuItem 的同名方法。
     */
    public static MenuItem setTooltipText(SupportMenuItem item, CharSequence tooltipText) {
        // Delegates to the SupportMenuItem overload, with no extra handling.
        return item.setTooltipText(tooltipText);
    }
}
