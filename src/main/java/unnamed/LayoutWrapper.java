package unnamed;

import kotlin.Unit;

/**
 * kind 0 wraps the content in a ROOT-policy node with weight 1 and fill true. Any other kind uses
 * the FILL policy and the EMPTY modifier.
 */
public final class LayoutWrapper implements Applier {
    public final int kind;
    public final Applier content;

    public LayoutWrapper(int i, Applier applier) {
        this.kind = i;
        this.content = applier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        LayoutNodeConstructor layoutNodeConstructor = ComposeDefaults.LAYOUT_NODE_CONSTRUCTOR;
        Applier applier = this.content;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldSkipGroup(intValue & 1, (intValue & 3) != 2)) {
                    // Weight 1.0 with fill set to true.
                    WeightElement weightElement = new WeightElement(1.0f, true);
                    IntrinsicMeasurePolicy measurePolicy = Layouts.measurePolicy(LayoutSlots.ROOT, false);
                    int v = ComposeKeys.currentKeyHash(composer);
                    CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier2 materialize = CursorCloser.materialize(composer, weightElement);
                    LayoutNodeCompanion.Constructor.getClass();
                    composer.startNode();
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Properties must be set before the content runs, so the children are composed
                    // inside this node.
                    Updater.set(LayoutSlots.SET_MEASURE_POLICY, composer, measurePolicy);
                    Updater.set(LayoutSlots.SET_LOCAL_MAP, composer, currentCompositionLocalScope);
                    CompositeKeyBlock compositeKeyBlock = LayoutSlots.SET_KEY;
                    // The key is rewritten only on insert, or when the remembered value differs
                    // from the key hash.
                    if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), Integer.valueOf(v))) {
                        Messages.updateCompositeKey(v, composer, v, compositeKeyBlock);
                    }
                    Updater.set(LayoutSlots.SET_MODIFIER, composer, materialize);
                    applier.invoke(composer, 0);
                    // true closes the node opened by startNode.
                    composer.endWith(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldSkipGroup(intValue2 & 1, (intValue2 & 3) != 2)) {
                    IntrinsicMeasurePolicy measurePolicy2 = Layouts.measurePolicy(LayoutSlots.FILL, false);
                    int v2 = ComposeKeys.currentKeyHash(composer2);
                    CompositionLocalMap currentCompositionLocalScope2 = composer2.currentCompositionLocalScope();
                    Modifier2 materialize2 = CursorCloser.materialize(composer2, ModifierDefaults.EMPTY);
                    LayoutNodeCompanion.Constructor.getClass();
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(layoutNodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(LayoutSlots.SET_MEASURE_POLICY, composer2, measurePolicy2);
                    Updater.set(LayoutSlots.SET_LOCAL_MAP, composer2, currentCompositionLocalScope2);
                    CompositeKeyBlock compositeKeyBlock2 = LayoutSlots.SET_KEY;
                    if (composer2.inserting || !EqualityUtil.areEqual(composer2.rememberedValue(), Integer.valueOf(v2))) {
                        Messages.updateCompositeKey(v2, composer2, v2, compositeKeyBlock2);
                    }
                    Updater.set(LayoutSlots.SET_MODIFIER, composer2, materialize2);
                    applier.invoke(composer2, 0);
                    composer2.endWith(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
