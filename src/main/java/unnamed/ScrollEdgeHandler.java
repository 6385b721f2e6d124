/*
 * Applies a scroll delta with edge-stretch effects. Offsets are packed longs that hold a float's
 * raw bits, x in the high 32 bits and y in the low 32. First, an active edge takes the part of the
 * delta that moves against it. The rest goes to the parent scroller. Leftover overscroll can pull
 * an edge, and movement away from a pending edge works toward releasing it. With no edge effects,
 * or a disabled scroller, the delta goes straight to dispatchScroll.
 */
package unnamed;

import android.widget.EdgeEffect;

public final class ScrollEdgeHandler {
    public final NestedScroller scroller;

    public ScrollEdgeHandler(NestedScroller scroller) {
        this.scroller = scroller;
    }

    /**
     * Returns the packed amount consumed: the edges' share plus the parent's share. kind is stored
     * on the scroller first, so the later reads of scroller.kind see this call's value.
     */
    public final long scrollWithEdgeEffect(int kind, long offset) {
        NestedScroller scroller = this.scroller;
        scroller.kind = kind;
        EdgeEffects edgeEffects = scroller.edgeEffects;
        if (edgeEffects != null && scroller.isEnabled()) {
            int currentKind = scroller.kind;
            ScrollBlockContext scrollContext = scroller.scrollContext;
            EdgeState edgeState = edgeEffects.edgeState;
            if (ScrollUtils.isPassive(edgeEffects.mode)) {
                // Passive mode: forward the scroll to the parent without touching edges.
                NestedScroller parentScroller = (NestedScroller) scrollContext.scroller;
                long dispatched = parentScroller.dispatchScroll(parentScroller.state, offset,
                        parentScroller.kind);
                return new PackedOffset(dispatched).packedValue;
            }
            // On first use, each edge that is already active gets a zero pull. Then initialized is
            // set, so this block is skipped on later calls.
            if (!edgeEffects.initialized) {
                if (EdgeState.isActive(edgeState.left)) {
                    edgeEffects.pullLeft(0L);
                }
                if (EdgeState.isActive(edgeState.right)) {
                    edgeEffects.pullRight(0L);
                }
                if (EdgeState.isActive(edgeState.top)) {
                    edgeEffects.pullTop(0L);
                }
                if (EdgeState.isActive(edgeState.bottom)) {
                    edgeEffects.pullBottom(0L);
                }
                edgeEffects.initialized = true;
            }
            int defaultsFlags = OverscrollDefaults.flags;
            float amplification;
            // Kind 2 deltas are multiplied by 4 before pulling edges, and the result is divided
            // back. For example, y = -5 becomes -20; if the top edge consumes -8, consumedY is -8
            // / 4 = -2.
            if (currentKind == 2) {
                amplification = 4.0F;
            } else {
                amplification = 1.0F;
            }
            long amplified = PackedOffset.scale(amplification, offset);
            // The low 32 bits hold y and the high 32 bits hold x, each read back with
            // Float.intBitsToFloat.
            int yBits = (int) (offset & 0xffffffffL);
            float consumedY;
            if (Float.intBitsToFloat(yBits) != 0.0F) {
                if (EdgeState.isActive(edgeState.top) && Float.intBitsToFloat(yBits) < 0.0F) {
                    float consumed = edgeEffects.pullTop(amplified);
                    // If the top edge is no longer active after the pull, its effect is finished.
                    if (!EdgeState.isActive(edgeState.top)) {
                        edgeState.topEffect().finish();
                    }
                    // If the edge took the whole amplified y, the original y is reported exactly,
                    // which avoids rounding from the division.
                    consumedY = consumed == Float.intBitsToFloat((int) (amplified & 0xffffffffL))
                            ? Float.intBitsToFloat(yBits)
                            : consumed / amplification;
                } else if (EdgeState.isActive(edgeState.bottom) && Float.intBitsToFloat(yBits) > 0.0F) {
                    float consumed2 = edgeEffects.pullBottom(amplified);
                    if (!EdgeState.isActive(edgeState.bottom)) {
                        edgeState.bottomEffect().finish();
                    }
                    consumedY = consumed2 == Float.intBitsToFloat((int) (amplified & 0xffffffffL))
                            ? Float.intBitsToFloat(yBits)
                            : consumed2 / amplification;
                } else {
                    consumedY = 0.0F;
                }
            } else {
                consumedY = 0.0F;
            }
            // The signed shift leaves x's bits in the low 32, and the int cast keeps exactly
            // those.
            int xBits = (int) (offset >> 32);
            float consumedX;
            if (Float.intBitsToFloat(xBits) != 0.0F) {
                float consumed3;
                if (EdgeState.isActive(edgeState.left) && Float.intBitsToFloat(xBits) < 0.0F) {
                    consumed3 = edgeEffects.pullLeft(amplified);
                    if (!EdgeState.isActive(edgeState.left)) {
                        edgeState.leftEffect().finish();
                    }
                    // Same exact-match rule as for y: a full pull reports the original x without
                    // division.
                    if (consumed3 == Float.intBitsToFloat((int) (amplified >> 32))) {
                        consumedX = Float.intBitsToFloat(xBits);
                    } else {
                        consumedX = consumed3 / amplification;
                    }
                } else if (!EdgeState.isActive(edgeState.right) || !(Float.intBitsToFloat(xBits) > 0.0F)) {
                    consumedX = 0.0F;
                } else {
                    consumed3 = edgeEffects.pullRight(amplified);
                    if (!EdgeState.isActive(edgeState.right)) {
                        edgeState.rightEffect().finish();
                    }
                    if (consumed3 == Float.intBitsToFloat((int) (amplified >> 32))) {
                        consumedX = Float.intBitsToFloat(xBits);
                    } else {
                        consumedX = consumed3 / amplification;
                    }
                }
            } else {
                consumedX = 0.0F;
            }
            // Repacks the edges' consumption. The mask stops the sign extension of y's int from
            // overwriting x in the high bits.
            long toParent = (long) Float.floatToRawIntBits(consumedX) << 32
                    | Float.floatToRawIntBits(consumedY) & 0xffffffffL;
            // Any consumption by an edge releases the edge effects.
            if (!PackedOffset.isSame(toParent, 0L)) {
                edgeEffects.release();
            }
            // The parent receives the remainder. For example, offset (0, -5) with (0, -2) taken by
            // the top edge sends (0, -3).
            long remaining = PackedOffset.minus(offset, toParent);
            NestedScroller parentScroller2 = (NestedScroller) scrollContext.scroller;
            long dispatched2 = parentScroller2.dispatchScroll(parentScroller2.state, remaining,
                    parentScroller2.kind);
            long consumedByParent = new PackedOffset(dispatched2).packedValue;
            long overscroll = PackedOffset.minus(remaining, consumedByParent);
            // The edges are settled when a non-zero remainder was partly consumed by the parent
            // while any edge is still active.
            if ((Float.intBitsToFloat((int) (remaining >> 32)) != 0.0F
                            || Float.intBitsToFloat((int) (remaining & 0xffffffffL)) != 0.0F)
                    && (Float.intBitsToFloat((int) (consumedByParent >> 32)) != 0.0F
                            || Float.intBitsToFloat((int) (consumedByParent & 0xffffffffL)) != 0.0F)
                    && (EdgeState.isActive(edgeState.left)
                            || EdgeState.isActive(edgeState.top)
                            || EdgeState.isActive(edgeState.right)
                            || EdgeState.isActive(edgeState.bottom))) {
                edgeEffects.settle();
            }
            // Leftover overscroll pulls the matching edge once it passes half a pixel.
            boolean flag;
            // Only kind 1 turns leftover overscroll into pulls: positive x pulls left, negative
            // pulls right, positive y pulls top, and negative pulls bottom.
            if (currentKind == 1) {
                int overscrollX = (int) (overscroll >> 32);
                boolean pulledHorizontal;
                if (Float.intBitsToFloat(overscrollX) > 0.5F) {
                    edgeEffects.pullLeft(overscroll);
                    pulledHorizontal = true;
                } else if (!(Float.intBitsToFloat(overscrollX) < -0.5F)) {
                    pulledHorizontal = false;
                } else {
                    edgeEffects.pullRight(overscroll);
                    pulledHorizontal = true;
                }
                int overscrollY = (int) (overscroll & 0xffffffffL);
                boolean pulledVertical;
                if (Float.intBitsToFloat(overscrollY) > 0.5F) {
                    edgeEffects.pullTop(overscroll);
                    pulledVertical = true;
                } else if (!(Float.intBitsToFloat(overscrollY) < -0.5F)) {
                    pulledVertical = false;
                } else {
                    edgeEffects.pullBottom(overscroll);
                    pulledVertical = true;
                }
                flag = pulledHorizontal || pulledVertical;
            } else {
                flag = false;
            }
            // Scrolling away from a stretched edge releases it.
            if (!PackedOffset.isSame(remaining, 0L)) {
                boolean released;
                if (EdgeState.isPending(edgeState.left) && Float.intBitsToFloat(xBits) < 0.0F) {
                    EdgeEffect effect = edgeState.leftEffect();
                    float delta = Float.intBitsToFloat(xBits);
                    if (effect instanceof DistanceEdgeEffect) {
                        DistanceEdgeEffect distanceEffect = (DistanceEdgeEffect) effect;
                        // A DistanceEdgeEffect adds each delta to its accumulated pull and
                        // releases only once the total's magnitude exceeds releaseThreshold. For
                        // example, with threshold 10, deltas -4 then -7 reach |-11| and release on
                        // the second call. Other effects release at once.
                        if (Math.abs(distanceEffect.accumulatedPull += delta) > distanceEffect.releaseThreshold) {
                            distanceEffect.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    // released records whether the left edge is still pending after that attempt;
                    // the edges below OR their own state into it.
                    released = EdgeState.isPending(edgeState.left);
                } else {
                    released = false;
                }
                if (EdgeState.isPending(edgeState.right) && Float.intBitsToFloat(xBits) > 0.0F) {
                    EdgeEffect effect = edgeState.rightEffect();
                    float delta = Float.intBitsToFloat(xBits);
                    if (effect instanceof DistanceEdgeEffect) {
                        DistanceEdgeEffect distanceEffect = (DistanceEdgeEffect) effect;
                        if (Math.abs(distanceEffect.accumulatedPull += delta) > distanceEffect.releaseThreshold) {
                            distanceEffect.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    released = released || EdgeState.isPending(edgeState.right);
                }
                if (EdgeState.isPending(edgeState.top) && Float.intBitsToFloat(yBits) < 0.0F) {
                    EdgeEffect effect = edgeState.topEffect();
                    float delta = Float.intBitsToFloat(yBits);
                    if (effect instanceof DistanceEdgeEffect) {
                        DistanceEdgeEffect distanceEffect = (DistanceEdgeEffect) effect;
                        if (Math.abs(distanceEffect.accumulatedPull += delta) > distanceEffect.releaseThreshold) {
                            distanceEffect.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    released = released || EdgeState.isPending(edgeState.top);
                }
                if (EdgeState.isPending(edgeState.bottom) && Float.intBitsToFloat(yBits) > 0.0F) {
                    EdgeEffect effect = edgeState.bottomEffect();
                    float delta = Float.intBitsToFloat(yBits);
                    if (effect instanceof DistanceEdgeEffect) {
                        DistanceEdgeEffect distanceEffect = (DistanceEdgeEffect) effect;
                        if (Math.abs(distanceEffect.accumulatedPull += delta) > distanceEffect.releaseThreshold) {
                            distanceEffect.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    released = released || EdgeState.isPending(edgeState.bottom);
                }
                // Combines any overscroll pull with any still-pending edge; if either holds, the
                // edge effects are released once below.
                flag = released || flag;
            }
            if (flag) {
                edgeEffects.release();
            }
            // The leftover overscroll is never counted as consumed; only the edges' share and the
            // parent's share are added.
            return PackedOffset.plus(toParent, consumedByParent);
        }
        // Fallback path: the original offset and kind go straight to this scroller's own
        // dispatchScroll.
        return scroller.dispatchScroll(scroller.state, offset, kind);
    }
}
