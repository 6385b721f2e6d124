/*
 * Ranks tasks by TaskRanking.rangeScore over the fixed range in its fields, and scores both tasks
 * again on every comparison.
 */
package unnamed;

import java.util.Comparator;

// Orders tasks by their score for the given range, highest first.
public final class ScoreComparator implements Comparator {
    public final long rangeStart;

    public final long rangeEnd;

    public ScoreComparator(long rangeStart, long rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        Task second = (Task) t2;
        long start = this.rangeStart;
        long end = this.rangeEnd;
        // Comparing t2's score to t1's reverses the order: scores 5 and 8 give a positive result,
        // so t2 sorts first.
        return Integer.valueOf(TaskRanking.rangeScore(second, start, end)).compareTo(TaskRanking.rangeScore((Task) t1, start, end));
    }
}
