package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for SnackbarHostState: the message shown, until its action or dismiss. */
public class SnackbarState {
    /** One message with an optional action. */
    public final class Message implements PanelHeader {
        public final String message;
        public final String actionLabel;
        final Function0 onAction;

        Message(String message, String actionLabel, Function0 onAction) {
            this.message = message;
            this.actionLabel = actionLabel;
            this.onAction = onAction;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String getActionLabel() {
            return actionLabel;
        }

        @Override
        public void performAction() {
            dismiss();
            if (onAction != null) {
                onAction.invoke();
            }
        }

        @Override
        public void dismiss() {
            if (current.getValue() == this) {
                current.setValue(null);
            }
        }
    }

    public final MutableState current = new MutableState(null);

    /** Shows the message (replacing any other); the action, when given, runs on its button. */
    public void show(String message, String actionLabel, Function0 onAction) {
        // material3's showSnackbar instead suspends until the current message is dismissed or
        // acted on, queueing later messages behind a mutex rather than replacing the one shown.
        current.setValue(new Message(message, actionLabel, onAction));
    }

    public void dismiss() {
        current.setValue(null);
    }
}
