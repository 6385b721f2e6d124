package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for ComposeView: the view an activity shows, holding the composition and its node tree.
 * render() prints one line per visible node, indented by depth; tap, type and back act as a person
 * would, then compose again.
 */
public class ComposeHost extends FrameLayout {
    public final Composer composer = new Composer();
    final List<LifecycleEffect> lifecycleEffects = new ArrayList<>();
    boolean resumed;

    public ComposeHost(Context context) {
        super(context);
        composer.rootLocals.put(Locals.view, this);
        // Events come from the activity's callbacks, not from the view tree's LifecycleOwner as in
        // ComposeView, and ON_CREATE is never sent because onActivityCreated does nothing.
        if (context instanceof Activity) {
            ((Activity) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    dispatch(LifecycleEvent.ON_START);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    resumed = true;
                    dispatch(LifecycleEvent.ON_RESUME);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    resumed = false;
                    dispatch(LifecycleEvent.ON_PAUSE);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    dispatch(LifecycleEvent.ON_STOP);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    dispatch(LifecycleEvent.ON_DESTROY);
                }
            });
        }
    }

    /** Runs the lifecycle effects waiting for this event (LifecycleEventEffect). */
    void dispatch(LifecycleEvent event) {
        // Only effects registered when the event arrives run; an androidx Lifecycle observer added
        // later would also get the events it missed up to the current state, but nothing here
        // replays them.
        for (LifecycleEffect effect : new ArrayList<>(lifecycleEffects)) {
            if (effect.event == event) {
                effect.action.invoke();
            }
        }
    }

    /** Shows the composable content (a (Composer, Int) function) in a new host set as the activity's content. */
    public static ComposeHost setContent(Activity activity, Function2 content) {
        // Always makes a new host, while the androidx activity setContent reuses a ComposeView
        // that is already shown as the content.
        ComposeHost host = new ComposeHost(activity);
        activity.setContentView(host);
        host.setContent(content);
        return host;
    }

    /** The host an activity shows, or null. */
    public static ComposeHost of(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static ComposeHost find(View view) {
        if (view instanceof ComposeHost) {
            return (ComposeHost) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ComposeHost host = find(group.getChildAt(i));
                if (host != null) {
                    return host;
                }
            }
        }
        return null;
    }

    public void setContent(Function2 content) {
        composer.setContent(content);
    }

    public void recompose() {
        composer.recompose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        composer.dispose();
    }

    /** The screen: one line per visible node, two spaces per level. */
    public String render() {
        StringBuilder out = new StringBuilder();
        print(composer.root, 0, out);
        return out.toString();
    }

    private static void print(Node node, int depth, StringBuilder out) {
        if (node.hidden) {
            return;
        }
        String line = node.line();
        int childDepth = depth;
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(line).append('\n');
            childDepth = depth + 1;
        }
        if (node.actionable() && !"field".equals(node.role)) {
            // A clickable or toggleable node shows its content's text on its own line (merged semantics).
            for (Node child : node.children) {
                printActions(child, childDepth, out);
            }
            return;
        }
        for (Node child : node.children) {
            print(child, childDepth, out);
        }
    }

    private static void printActions(Node node, int depth, StringBuilder out) {
        if (node.actionable()) {
            print(node, depth, out);
        } else {
            for (Node child : node.children) {
                printActions(child, depth, out);
            }
        }
    }

    /** Visible nodes under top whose text, merged text, label or description is the given text (exact first, then containing). */
    private static List<Node> findAll(Node top, String text) {
        ArrayList<Node> exact = new ArrayList<>();
        ArrayList<Node> partial = new ArrayList<>();
        collect(top, text, exact, partial);
        return exact.isEmpty() ? partial : exact;
    }

    /** What a person can reach: the topmost open dialog or sheet (the last one in the tree), else the whole screen. */
    private Node top() {
        return top(composer.root, composer.root);
    }

    private static Node top(Node node, Node top) {
        if (node.hidden) {
            return top;
        }
        top = "dialog".equals(node.role) || "sheet".equals(node.role) ? node : top;
        for (Node child : node.children) {
            top = top(child, top);
        }
        return top;
    }

    private static void collect(Node node, String text, List<Node> exact, List<Node> partial) {
        if (node.hidden) {
            return;
        }
        for (String own : new String[] {node.text, node.description, node.label, node.actionable() ? node.mergedText() : null}) {
            if (own != null && own.equals(text)) {
                exact.add(node);
                break;
            } else if (own != null && own.contains(text)) {
                partial.add(node);
                break;
            }
        }
        for (Node child : node.children) {
            collect(child, text, exact, partial);
        }
    }

    /** The node a person would act on for this text: the matching node or its nearest actionable ancestor. */
    public Node find(String text) {
        Node top = top();
        List<Node> all = findAll(top, text);
        for (Node match : all) {
            Node target = actionableAround(top, match);
            if (target != null) {
                return target;
            }
        }
        if (all.isEmpty()) {
            throw new IllegalArgumentException("Nothing on screen shows \"" + text + "\":\n" + render());
        }
        return all.get(0);
    }

    private static Node actionableAround(Node from, Node match) {
        if (from == match) {
            return match.actionable() ? match : null;
        }
        for (Node child : from.children) {
            Node found = actionableAround(child, match);
            if (found != null) {
                return found;
            }
            if (contains(child, match) && from.actionable()) {
                return from;
            }
        }
        return null;
    }

    private static boolean contains(Node node, Node match) {
        if (node == match) {
            return true;
        }
        for (Node child : node.children) {
            if (contains(child, match)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the node showing this text (a toggle flips), then composes again. */
    public void tap(String text) {
        Node node = find(text);
        if (!node.enabled) {
            throw new IllegalStateException("\"" + text + "\" is disabled");
        }
        if (node.onClick != null) {
            node.onClick.invoke();
        } else if (node.onValueChange != null && node.checked != null) {
            node.onValueChange.invoke(!node.checked);
        } else {
            throw new IllegalArgumentException("\"" + text + "\" can't be tapped:\n" + render());
        }
        composer.recompose();
    }

    /** Types the value into the text field with this label (replacing its text), then composes again. */
    public void type(String label, String value) {
        Node node = find(label);
        if (!"field".equals(node.role) || node.onValueChange == null) {
            throw new IllegalArgumentException("\"" + label + "\" is not a text field:\n" + render());
        }
        node.onValueChange.invoke(value);
        composer.recompose();
    }

    /** Presses back: the last back handler of the screen (a dialog or sheet's dismiss first). False when none took it. */
    public boolean back() {
        boolean taken = composer.back();
        composer.recompose();
        return taken;
    }
}
