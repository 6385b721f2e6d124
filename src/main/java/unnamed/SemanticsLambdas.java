/*
 * One Callback class covers several semantics blocks, each made with its own kind; invoke receives
 * the semantics receiver and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** Semantics blocks of the Today cards: kind 5 (the suggestion), 6 (the easy-day banner) and 7 (the day complete) are live regions read when they change. */
public final class SemanticsLambdas implements Callback {
    private final int kind;

    public SemanticsLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
