package unnamed;

import kotlin.jvm.functions.Function4;

/** Stand-in for verticalScroll, rememberScrollState, focusRequester and AnimatedContent, as the onboarding screens name them. */
public class ContentHelpers extends ScreenParts {
    /**
     * focus is ignored and the modifier comes back unchanged, where Compose attaches the requester
     * so that requestFocus can reach this node.
     */
    public static UiModifier focusRequester(Modifier2 modifier, FocusRequest focus) {
        return (UiModifier) modifier;
    }

    /** AnimatedContent(target, ...): animations jump to their target, so the content shows the target state at once. */
    public static void animatedContent(Object targetState, Modifier2 modifier, Object transitionSpec, Object alignment, String label,
            Object contentKey, Function4 content, UiComposer composer, int changed) {
        Nodes.begin(composer, "box", modifier);
        composer.startMovableGroup(-1232474186, targetState);
        content.invoke(LayoutScopeImpl.INSTANCE, targetState, composer, 0);
        composer.end(false);
        composer.end(true);
    }
}
