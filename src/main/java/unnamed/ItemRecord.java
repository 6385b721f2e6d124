/*
 * Records one position, with start and end offsets and anchors that stay null until assigned.
 * isAttached is true while the shared items list contains this record; the match is by identity,
 * since equals is not overridden.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemRecord implements Attachable {
    public final int position;
    public final List items;
    public Float startOffset;
    public Float endOffset;
    public Anchor startAnchor;
    public Anchor endAnchor;

    public ItemRecord(int position, ArrayList items) {
        this.position = position;
        this.items = items;
        this.startOffset = null;
        this.endOffset = null;
        this.startAnchor = null;
        this.endAnchor = null;
    }

    @Override
    public final boolean isAttached() {
        return this.items.contains(this);
    }
}
