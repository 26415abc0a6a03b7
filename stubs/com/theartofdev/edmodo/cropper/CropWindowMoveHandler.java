// Stand-in for com.theartofdev.edmodo:android-image-cropper (not served): the handler of one crop-window drag, as
// app.crop.window.CropWindowHelper creates it: which edge, corner or the centre is dragged, and where the drag began.
package com.theartofdev.edmodo.cropper;

import app.crop.window.CropWindowHelper;

public final class CropWindowMoveHandler {
    /** The part of the crop window a touch grabbed. */
    public enum Type { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER }

    public final Type type;
    public final CropWindowHelper helper;
    public final float touchX;
    public final float touchY;

    public CropWindowMoveHandler(Type type, CropWindowHelper helper, float touchX, float touchY) {
        this.type = type;
        this.helper = helper;
        this.touchX = touchX;
        this.touchY = touchY;
    }
}
