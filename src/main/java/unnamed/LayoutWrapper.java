/*
 * Emits one layout node around the wrapped content, in a form chosen by kind. Kind 0 uses the root
 * measure policy with a weight modifier of 1.0. Any other kind uses the fill policy with the empty
 * modifier. Both branches follow the same sequence: gather the policy, key hash, local scope and
 * materialized modifier; start the node; create or reuse it; set policy, locals, key and modifier;
 * then invoke the content and close the node. The changed bits decide whether this body runs at
 * all or the group is skipped.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutWrapper implements Applier {
    public final int kind;
    public final Applier content;

    public LayoutWrapper(int kind, Applier content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldSkipGroup(changed & 1, (changed & 3) != 2)) {
                    // The weight element is built with weight 1.0 and its flag set to true, then
                    // materialized below as this node's modifier.
                    WeightElement weightElement = new WeightElement(1.0f, true);
                    IntrinsicMeasurePolicy measurePolicy = Layouts.measurePolicy(LayoutSlots.ROOT, false);
                    int keyHash = ComposeKeys.currentKeyHash(composer);
                    CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    // The modifier is materialized against the composer before the node starts,
                    // and the result is applied only after the node exists.
                    Modifier2 materialized = CursorCloser.materialize(composer, weightElement);
                    LayoutNodeCompanion.Constructor.getClass();
                    // The setters below target the node opened here, so they have to follow
                    // startNode and the create-or-reuse step.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeDefaults.LAYOUT_NODE_CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(LayoutSlots.SET_MEASURE_POLICY, composer, measurePolicy);
                    Updater.set(LayoutSlots.SET_LOCAL_MAP, composer, currentCompositionLocalScope);
                    CompositeKeyBlock compositeKeyBlock = LayoutSlots.SET_KEY;
                    // The key is written on insert, or when the stored value differs from the
                    // current hash; otherwise the existing key is left untouched.
                    if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Messages.updateCompositeKey(keyHash, composer, keyHash, compositeKeyBlock);
                    }
                    Updater.set(LayoutSlots.SET_MODIFIER, composer, materialized);
                    // Content runs with changed 0 inside the open node, so whatever it emits
                    // becomes the node's children before endWith(true) closes it.
                    this.content.invoke(composer, 0);
                    composer.endWith(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if (composer2.shouldSkipGroup(changed2 & 1, (changed2 & 3) != 2)) {
                    // Differs from kind 0 only in using the fill policy and the empty modifier, so
                    // no weight is attached.
                    IntrinsicMeasurePolicy measurePolicy2 = Layouts.measurePolicy(LayoutSlots.FILL, false);
                    int keyHash2 = ComposeKeys.currentKeyHash(composer2);
                    CompositionLocalMap currentCompositionLocalScope2 = composer2.currentCompositionLocalScope();
                    Modifier2 materialized2 = CursorCloser.materialize(composer2, ModifierDefaults.EMPTY);
                    LayoutNodeCompanion.Constructor.getClass();
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(ComposeDefaults.LAYOUT_NODE_CONSTRUCTOR);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(LayoutSlots.SET_MEASURE_POLICY, composer2, measurePolicy2);
                    Updater.set(LayoutSlots.SET_LOCAL_MAP, composer2, currentCompositionLocalScope2);
                    CompositeKeyBlock compositeKeyBlock2 = LayoutSlots.SET_KEY;
                    if (composer2.inserting || !EqualityUtil.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                        Messages.updateCompositeKey(keyHash2, composer2, keyHash2, compositeKeyBlock2);
                    }
                    Updater.set(LayoutSlots.SET_MODIFIER, composer2, materialized2);
                    this.content.invoke(composer2, 0);
                    composer2.endWith(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
