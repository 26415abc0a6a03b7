/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core.impl;

import java.util.Set;

/** A set of options, each stored at a priority. */
public interface Config {
    void findOptions(String idSearchString, OptionMatcher matcher);

    OptionPriority getOptionPriority(Option<?> opt);

    Set<Option<?>> listOptions();

    boolean containsOption(Option<?> id);

    <ValueT> ValueT retrieveOption(Option<ValueT> id);

    <ValueT> ValueT retrieveOption(Option<ValueT> id, ValueT valueIfMissing);

    <ValueT> ValueT retrieveOptionWithPriority(Option<ValueT> id, OptionPriority priority);

    Set<OptionPriority> getPriorities(Option<?> option);

    /** Told of each option whose id matches a search. */
    interface OptionMatcher {
    }

    enum OptionPriority {
        OPTIONAL
    }

    /** An option: its id and the class of its value. */
    final class Option<T> {
        public final String id;
        public final Class<?> valueClass;

        private Option(String id, Class<?> valueClass) {
            this.id = id;
            this.valueClass = valueClass;
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id, valueClass);
        }
    }
}
