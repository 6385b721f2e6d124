package unnamed;

import java.util.ArrayList;

/** Stand-in for a semantics-modifier node: changed marks it, updates queues semantics to apply. */
public class EditorNode implements SessionState {
    public boolean changed;
    public final ArrayList<SettingsEditor> updates = new ArrayList<>();
    public boolean invalidated;
}
