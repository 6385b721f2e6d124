package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stand-in for androidx.compose.runtime.Composer: runs composable code over a tree of groups matched by
 * key and order, each with positional slots, and builds the node tree again on every pass from the root.
 * It never skips a group, so every pass shows the current state.
 */
public class UiComposer {
    /** One group: its key, its slots, its children of the last pass, its node if it is a node group. */
    static final class Group {
        final int key;
        final Object dataKey;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        ArrayList<Group> visited;
        int slot;
        int cursor;
        boolean isNew = true;
        Node node;
        RecomposeScope scope;

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    static final int NODE_KEY = 125;
    static final List<UiComposer> live = new CopyOnWriteArrayList<>();
    static final Handler main = new Handler(Looper.getMainLooper());

    /** True while the current group is composed for the first time. */
    public boolean inserting;
    public long compositeKeyHash;
    public long compoundKeyHash;

    public final Node root = new Node("root");
    public final CompositionScope scope = new CompositionScope(main);
    final Map<CompositionLocal, Object> rootLocals = new HashMap<>();
    final List<Function0> backHandlers = new ArrayList<>();
    Function2 content;
    private Group rootGroup = new Group(0, null);
    private final ArrayList<Group> groups = new ArrayList<>();
    private final ArrayList<Boolean> insertingStack = new ArrayList<>();
    private final ArrayList<Long> hashStack = new ArrayList<>();
    private final ArrayList<Node> nodes = new ArrayList<>();
    private final ArrayList<LocalMap> localStack = new ArrayList<>();
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();
    private boolean composing;
    private boolean appendNext;
    private boolean scheduled;

    public UiComposer() {
        live.add(this);
    }

    // ---- the pass ----

    public void setContent(Function2 content) {
        this.content = content;
        recompose();
    }

    /** Composes the content again from the root, now. */
    public void recompose() {
        scheduled = false;
        if (content == null || composing) {
            return;
        }
        composing = true;
        try {
            root.reset();
            backHandlers.clear();
            groups.clear();
            nodes.clear();
            nodes.add(root);
            localStack.clear();
            localStack.add(new LocalMap(rootLocals));
            insertingStack.clear();
            hashStack.clear();
            compositeKeyHash = compoundKeyHash = 0;
            Group group = rootGroup;
            group.slot = 0;
            group.cursor = 0;
            group.visited = new ArrayList<>();
            inserting = group.isNew;
            groups.add(group);
            content.invoke(this, 1);
            finishGroup(group);
            groups.clear();
        } finally {
            composing = false;
        }
        ArrayList<RememberObserver> entered = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver observer : entered) {
            observer.onRemembered();
        }
    }

    /** Asks for a pass from the root on the main looper (a state was written). */
    public void invalidate() {
        if (!scheduled) {
            scheduled = true;
            main.post(this::recompose);
        }
    }

    static void invalidateAll() {
        for (UiComposer composer : live) {
            composer.invalidate();
        }
    }

    /** Leaves the composition: every remembered value is forgotten and the scope cancelled. */
    public void dispose() {
        live.remove(this);
        forget(rootGroup);
        rootGroup = new Group(0, null);
        CoroutineScopeKt.cancel(scope, null);
        root.reset();
    }

    // ---- groups ----

    private Group current() {
        return groups.get(groups.size() - 1);
    }

    private void start(int key, Object dataKey) {
        Group parent = current();
        Group group = null;
        // Matching only scans forward from the cursor, so a group that moved earlier is not found:
        // with children A, B on the last pass and B, A now, B is reused, A is made anew and the
        // old A is forgotten with its slots, where Compose keeps the state of a moved movable
        // group.
        for (int i = parent.cursor; i < parent.children.size(); i++) {
            Group old = parent.children.get(i);
            if (old.key == key && Objects.equals(old.dataKey, dataKey)) {
                group = old;
                parent.cursor = i + 1;
                break;
            }
        }
        if (group == null) {
            group = new Group(key, dataKey);
        }
        parent.visited.add(group);
        group.slot = 0;
        group.cursor = 0;
        group.visited = new ArrayList<>();
        insertingStack.add(inserting);
        hashStack.add(compositeKeyHash);
        inserting = group.isNew;
        appendNext = false;
        compositeKeyHash = compoundKeyHash = Long.rotateLeft(compositeKeyHash, 3) ^ (key ^ (dataKey == null ? 0 : dataKey.hashCode()));
        groups.add(group);
    }

    private void finishGroup(Group group) {
        for (Group old : group.children) {
            if (!group.visited.contains(old)) {
                forget(old);
            }
        }
        group.children = group.visited;
        group.visited = null;
        while (group.slots.size() > group.slot) {
            Object value = group.slots.remove(group.slots.size() - 1);
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onForgotten();
            }
        }
        group.isNew = false;
    }

    private void forget(Group group) {
        for (Group child : group.children) {
            forget(child);
        }
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            Object value = group.slots.get(i);
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onForgotten();
            }
        }
        group.slots.clear();
    }

    public void startGroup(int key) {
        start(key, null);
    }

    public void startReplaceGroup(int key) {
        start(key, null);
    }

    public void startReplaceableGroup(int key) {
        start(key, null);
    }

    public void startMovableGroup(int key, Object dataKey) {
        start(key, dataKey);
    }

    public UiComposer startRestartGroup(int key) {
        start(key, null);
        Group group = current();
        if (group.scope == null) {
            group.scope = new RecomposeScope(this);
        }
        return this;
    }

    /** Ends the restart group and hands back its scope, where the caller stores the restart block. */
    public RecomposeScope endRestartGroup() {
        // The scope is returned even when the group read no state; Compose's endRestartGroup gives
        // null then, so no restart block gets stored.
        RecomposeScope scope = current().scope;
        end(false);
        return scope;
    }

    /** end(true) ends a node started by startNode/startReusableNode, end(false) a group. */
    public void end(boolean isNode) {
        if (isNode) {
            nodes.remove(nodes.size() - 1);
        }
        Group group = groups.remove(groups.size() - 1);
        finishGroup(group);
        appendNext = false;
        inserting = insertingStack.remove(insertingStack.size() - 1);
        compositeKeyHash = compoundKeyHash = hashStack.remove(hashStack.size() - 1);
    }

    public void endWith(boolean isNode) {
        end(isNode);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endGroup() {
        end(false);
    }

    /** This composer never skips: a pass always runs the body, so the screen follows every state. */
    public boolean shouldExecute(int force, boolean changed) {
        return true;
    }

    public boolean shouldSkipGroup(int force, boolean changed) {
        return shouldExecute(force, changed);
    }

    /** Keeps the group's children and slots as they are. */
    public void skipToGroupEnd() {
        Group group = current();
        group.visited = new ArrayList<>(group.children);
        group.slot = group.slots.size();
        appendNext = false;
    }

    // ---- slots ----

    /** The next slot of the group; while inserting (or past the group's slots) the empty sentinel, read again by the update. */
    Object nextSlot() {
        Group group = current();
        if (inserting || group.slot >= group.slots.size()) {
            appendNext = true;
            return ThemeDefaults.defaultSpacing;
        }
        appendNext = false;
        return group.slots.get(group.slot++);
    }

    /** The value remembered at this position, or the empty sentinel ThemeDefaults.defaultSpacing. */
    public Object rememberedValue() {
        return nextSlot();
    }

    /** Stores a value at the slot just read; while inserting, adds it there. */
    public void updateRememberedValue(Object value) {
        Group group = current();
        Object old = null;
        if (inserting || appendNext) {
            group.slots.add(group.slot++, value);
        } else {
            old = group.slots.set(group.slot - 1, value);
        }
        appendNext = false;
        // The replaced observer hears onForgotten at once, during the pass; Compose holds it back
        // until the composition's changes are applied.
        if (old != value && old instanceof RememberObserver) {
            ((RememberObserver) old).onForgotten();
        }
        if (value instanceof RememberObserver) {
            remembered.add((RememberObserver) value);
        }
    }

    private boolean compare(Object value, boolean same) {
        Object old = nextSlot();
        if (same ? old == value : Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(Object value) {
        return compare(value, false);
    }

    public boolean changedInstance(Object value) {
        return compare(value, true);
    }

    public boolean changed(int value) {
        return compare(value, false);
    }

    public boolean changed(long value) {
        return compare(value, false);
    }

    public boolean changed(float value) {
        return compare(value, false);
    }

    public boolean changed(double value) {
        return compare(value, false);
    }

    public boolean changed(boolean value) {
        return compare(value, false);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    // ---- nodes ----

    public void startNode() {
        start(NODE_KEY, null);
    }

    public void startReusableNode() {
        startNode();
    }

    /** Makes the node of this node group and puts it under the current node. */
    public void createNode(Function0 factory) {
        attach((Node) factory.invoke());
    }

    /** Takes the node made on an earlier pass, emptied, and puts it under the current node. */
    public void useNode() {
        Node node = current().node;
        if (node == null) {
            node = new Node("layout");
        }
        node.reset();
        attach(node);
    }

    private void attach(Node node) {
        current().node = node;
        nodes.get(nodes.size() - 1).children.add(node);
        nodes.add(node);
    }

    /** The node whose group is open: setters apply to it. */
    public Node currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    // ---- composition locals ----

    public LocalMap currentCompositionLocalScope() {
        return localStack.get(localStack.size() - 1);
    }

    public LocalMap currentCompositionLocalMap() {
        return currentCompositionLocalScope();
    }

    public LocalMap getCurrentLocalMap() {
        return currentCompositionLocalScope();
    }

    public LocalMap currentLocals() {
        return currentCompositionLocalScope();
    }

    public Object consume(CompositionLocal local) {
        LocalMap map = currentCompositionLocalScope();
        return map.values.containsKey(local) ? map.values.get(local) : local.defaultValue(this);
    }

    /** Composes content with the local given a value (CompositionLocalProvider). */
    public void provide(CompositionLocal local, Object value, Function2 content, int changed) {
        HashMap<CompositionLocal, Object> values = new HashMap<>(currentCompositionLocalScope().values);
        values.put(local, value);
        localStack.add(new LocalMap(values));
        startGroup(201);
        content.invoke(this, changed);
        end(false);
        localStack.remove(localStack.size() - 1);
    }

    public ComposeHost host() {
        return (ComposeHost) rootLocals.get(Locals.view);
    }

    // ---- back ----

    /** Registers a back handler for this pass; the last one registered gets the back press. */
    public void onBack(Function0 handler) {
        backHandlers.add(handler);
    }

    public boolean back() {
        if (backHandlers.isEmpty()) {
            return false;
        }
        backHandlers.get(backHandlers.size() - 1).invoke();
        return true;
    }
}
