package unnamed;

/** Stand-in for Kotlin's IntRange/IntProgression (first, last, step). */
public class SemanticVersion implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    /**
     * Unlike Kotlin's IntProgression, a zero step is accepted here, and last is kept as given
     * rather than cut to the final element the steps reach.
     */
    public SemanticVersion(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public java.util.Iterator<Integer> iterator() {
        java.util.ArrayList<Integer> values = new java.util.ArrayList<>();
        for (int i = first; step > 0 ? i <= last : i >= last; i += step) {
            values.add(i);
        }
        return values.iterator();
    }
}
