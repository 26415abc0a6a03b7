// Stand-in for FloatingX's FxGravity (io.github.petterpx:floatingx, not served): where a floating view sits.
package com.petterp.floatingx.assist;

import android.view.Gravity;

public enum FxGravity {
    RIGHT_OR_BOTTOM(Gravity.END | Gravity.BOTTOM);

    private final int value;

    FxGravity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
