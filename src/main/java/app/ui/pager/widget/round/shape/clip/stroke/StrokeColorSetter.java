/*
 * Receives the stroke colour that RoundedClipHelper resolved from the view's current states.
 */
package app.ui.pager.widget.round.shape.clip.stroke;

public interface StrokeColorSetter {
    void setStrokeColor(int strokeColor);

}
