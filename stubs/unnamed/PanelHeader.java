package unnamed;

/** Stand-in for SnackbarData: a message, an action label, and what the action and dismissal do. */
public interface PanelHeader {
    String getMessage();

    String getActionLabel();

    void performAction();

    void dismiss();
}
