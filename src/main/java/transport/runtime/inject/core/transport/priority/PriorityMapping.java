/*
 * Converts between Priority values and fixed int codes: DEFAULT is 0, VERY_LOW is 1 and HIGHEST is
 * 2. A static initializer fills the forward HashMap and then builds the reverse SparseArray from
 * it. Both lookups throw rather than return null for anything outside those three pairs.
 */
package transport.runtime.inject.core.transport.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Iterator;

public final class PriorityMapping
{
    public static HashMap<Priority, Integer> priorityToValue;
    public static SparseArray<Priority> valueToPriority;

    // Fixed numeric codes for each priority, plus the reverse lookup.
    static
    {
        valueToPriority = new SparseArray();
        priorityToValue = new HashMap();
        priorityToValue.put(Priority.DEFAULT, Integer.valueOf(0));
        priorityToValue.put(Priority.VERY_LOW, Integer.valueOf(1));
        priorityToValue.put(Priority.HIGHEST, Integer.valueOf(2));
        // HashMap key order is unspecified, so codes may reach append out of order;
        // SparseArray.append then falls back to an ordinary sorted insert, so all three entries
        // still land.
        Iterator localIterator = priorityToValue.keySet().iterator();
        while (localIterator.hasNext())
        {
            Priority priority = (Priority) localIterator.next();
            valueToPriority.append(priorityToValue.get(priority).intValue(), priority);
        }
    }

    public static int toValue(@NonNull Priority paramPriority)
    {
        Integer localInteger = priorityToValue.get(paramPriority);
        // A null argument also lands here, since HashMap.get(null) finds no key.
        if (localInteger == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + paramPriority);
        }
        return localInteger.intValue();
    }

    @NonNull
    public static Priority toPriority(int paramInt)
    {
        Priority localPriority = valueToPriority.get(paramInt);
        // Any code without an entry, such as 3 or -1, ends here; for each of the three mapped
        // priorities, toPriority(toValue(p)) returns p.
        if (localPriority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + paramInt);
        }
        return localPriority;
    }
}
