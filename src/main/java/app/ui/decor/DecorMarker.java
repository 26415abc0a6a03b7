package app.ui.decor;

/** An entry of a title bar's action list (TitleBar$ActionList); the list asks nothing of it. */
public interface DecorMarker {
}
