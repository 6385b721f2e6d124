package unnamed;

/** Stand-in for SoftwareKeyboardController: there is no keyboard here, so show and hide change nothing. */
public class InputController {
    public boolean visible;

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }
}
