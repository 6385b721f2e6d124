/*
 * Holds two composable bodies in one class, and the constructor's kind picks between them. With
 * kind 0 the title flow holds a string, which is shown as text unless it is blank. With any other
 * kind the same flow holds an Applier, which is invoked as the content of a freshly emitted layout
 * node. Both bodies first test the changed bits, and when that test fails they only skip to the
 * group end.
 */
package unnamed;

import kotlin.Unit;

public final class Header implements Applier {
    /**
     * 0 means title carries a CharSequence; any other value means it carries composable content.
     */
    public final int kind;
    public final StateFlow title;

    public Header(StateFlow title, int kind) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Only the low bit and a check of the two low bits are passed on: changed 2 gives
                // (0, false) and changed 1 gives (1, true). When the call returns false, the
                // earlier output is kept through skipToGroupEnd.
                if (composer.shouldSkipGroup(changed & 1, (changed & 3) != 2)) {
                    if (!Strings.isBlank((CharSequence) this.title.getValue())) {
                        // The text branch and the empty branch use different group keys, so the
                        // two shapes of output stay apart in the composition; a single
                        // endWith(false) closes whichever group was opened.
                        composer.startReplaceableGroup(-327061465);
                        TextComponents.Text((String) this.title.getValue(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.startReplaceableGroup(-1548950640);
                    }
                    composer.endWith(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if (composer2.shouldSkipGroup(changed2 & 1, (changed2 & 3) != 2)) {
                    // The sentinel marks an empty slot, so the callback is built and stored only
                    // once; later passes reuse the remembered instance.
                    Object rememberedValue = composer2.rememberedValue();
                    if (rememberedValue == ThemeDefaults.defaultSpacing) {
                        rememberedValue = new ContentCallback(25, (byte) 0);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Callback callback = (Callback) rememberedValue;
                    Modifier2 modifier = ModifierFactory.create(ModifierDefaults.EMPTY, false, callback);
                    IntrinsicMeasurePolicy measurePolicy = Layouts.measurePolicy(LayoutSlots.ROOT, false);
                    int keyHash = ComposeKeys.currentKeyHash(composer2);
                    CompositionLocalMap currentCompositionLocalScope = composer2.currentCompositionLocalScope();
                    Modifier2 materialized = CursorCloser.materialize(composer2, modifier);
                    LayoutNodeCompanion.Constructor.getClass();
                    // A new node is created only while inserting. On later passes the existing
                    // node is reused, and only its properties are set again.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(ComposeDefaults.LAYOUT_NODE_CONSTRUCTOR);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(LayoutSlots.SET_MEASURE_POLICY, composer2, measurePolicy);
                    Updater.set(LayoutSlots.SET_LOCAL_MAP, composer2, currentCompositionLocalScope);
                    CompositeKeyBlock compositeKeyBlock = LayoutSlots.SET_KEY;
                    // The key hash is written on insert, or when the remembered value no longer
                    // equals the current hash. For example, a stored 17 against a current 42
                    // triggers the update.
                    if (composer2.inserting || !EqualityUtil.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash))) {
                        Messages.updateCompositeKey(keyHash, composer2, keyHash, compositeKeyBlock);
                    }
                    Updater.set(LayoutSlots.SET_MODIFIER, composer2, materialized);
                    ((Applier) this.title.getValue()).invoke(composer2, 0);
                    composer2.endWith(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
