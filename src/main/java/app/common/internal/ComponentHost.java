/*
 * Built from a Cleaner and declares no fields or methods beyond that constructor.
 */
package app.common.internal;

import androidx.annotation.NonNull;

public class ComponentHost {

    public ComponentHost(@NonNull Cleaner cleaner) {

    }

}
