package unnamed;

/** Stand-in for material3 SheetState: shown until hidden (animations jump to their targets). */
public class SheetState {
    public boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void hide() {
        visible = false;
    }

    public void show() {
        visible = true;
    }
}
