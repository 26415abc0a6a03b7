/*
 * Gives every ad callback an empty body so a subclass overrides only the events it needs.
 */
package app.navigation;

public class AdEventListener {

    public void onFail(){}

    public void onEvent(String event, String message){}

    public void onSave(){ }

    public void onLoad(){}

    public void onOpen(){}

    public void onClick(){}

    public void onDismiss(){}

    public void onClose(){}

    public void onReward(){}

    public void onReady(){}
}
