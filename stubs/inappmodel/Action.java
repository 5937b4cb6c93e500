// Stand-in for Firebase In-App Messaging's action model (not served): where a tap leads and its button.
package inappmodel;

public final class Action {
    private final String url;
    private final Button button;

    public Action(String url, Button button) {
        this.url = url;
        this.button = button;
    }

    public String getUrl() {
        return url;
    }

    public Button getButton() {
        return button;
    }
}
