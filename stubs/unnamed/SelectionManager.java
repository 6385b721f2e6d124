package unnamed;

/**
 * Stand-in for Compose foundation's TextFieldSelectionManager as a handle's drag observer and the
 * field's focus handler use it: the field's value and state, the handle being dragged and where it
 * is, and whether the floating toolbar shows. A selection change writes a new value to valueState
 * (the field's onValueChange).
 */
public class SelectionManager {
    public FieldState fieldState;

    /** The field's value (a FieldValue). */
    public final MutableState valueState = new MutableState(null);

    /** The handle being dragged (a Handle), null when none. */
    public final MutableState draggingHandle = new MutableState(null);

    /** Where the dragged handle is now (an Offset), null when none. */
    public final MutableState dragPosition = new MutableState(null);

    /** Where the drag began and how far it has moved since, packed offsets. */
    public long dragStart;
    public long dragDistance;

    /** The text offset the drag last reached; -1 before the first step. */
    public int previousOffset = -1;

    public final MutableState toolbarShown = new MutableState(false);

    public FieldValue value() {
        return (FieldValue) valueState.getValue();
    }

    public Offset getDragPosition() {
        return (Offset) dragPosition.getValue();
    }

    /** The toolbar shows when asked to while the field has focus, and hides otherwise. */
    public void updateToolbar(boolean show) {
        toolbarShown.setValue(show && fieldState != null && fieldState.hasFocus());
    }

    /**
     * Where a handle sits: at the bottom of the selection's start or end, on the left of the
     * character at the start or the right of the character before the end.
     */
    public long handlePosition(boolean isStartHandle) {
        long selection = value().selection;
        // Unlike TextFieldSelectionManager, this stub hands the offset to the layout without
        // passing it through the field's offset mapping, and it takes no account of text direction
        // or crossed handles.
        int offset = isStartHandle ? (int) (selection >> 32) : TextRanges.end(selection);
        CaretLayout layout = fieldState.layoutResult().value;
        if (offset > 0 && (!isStartHandle || offset >= layout.getInput().text.value.length())) {
            Bounds box = layout.boundingBox(offset - 1);
            return pack(box.right, box.bottom);
        }
        Bounds box = layout.boundingBox(offset);
        return pack(box.left, box.bottom);
    }

    /**
     * deselect: a selection collapses to the offset under the position, or to its far end without
     * one; the toolbar hides.
     */
    public void clearSelection(Offset position) {
        FieldValue value = value();
        if (!TextRange.isCollapsed(value.selection)) {
            OffsetMapper layout = fieldState == null ? null : fieldState.layout();
            int offset = position != null && layout != null
                ? layout.getOffsetForPosition(position.packedValue, true)
                : Math.max((int) (value.selection >> 32), TextRanges.end(value.selection));
            // Compose's deselect maps this offset back through the field's offset mapping and then
            // sets the handle state; this stub does neither.
            valueState.setValue(new FieldValue(value.text, TextRange.of(offset, offset)));
        }
        updateToolbar(false);
    }

    /**
     * One drag step: the text offset under the position moves the dragged end of the selection (both
     * ends at the start of a selection), the adjustment applies, and a changed range is written.
     * Touch-based selection shows the handles.
     */
    public static void updateSelection(SelectionManager manager, FieldValue value, long position, boolean isStartOfSelection,
                                       boolean isStartHandle, SelectionAdjustment adjustment, boolean isTouchBasedSelection,
                                       IndexedCallback callback) {
        FieldState state = manager.fieldState;
        OffsetMapper layout = state == null ? null : state.layout();
        if (layout == null) {
            return;
        }
        int offset = layout.getOffsetForPosition(position, false);
        if (offset == manager.previousOffset && !isStartOfSelection) {
            return;
        }
        manager.previousOffset = offset;
        int start = isStartHandle || isStartOfSelection ? offset : (int) (value.selection >> 32);
        int end = !isStartHandle || isStartOfSelection ? offset : TextRanges.end(value.selection);
        long range = adjustment.adjust(value, TextRange.of(start, end));
        if (range != value.selection) {
            manager.valueState.setValue(new FieldValue(value.text, range));
        }
        state.handlesVisible.setValue(isTouchBasedSelection);
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
