package unnamed;

/** Stand-in for Compose's IntrinsicMinMax. */
public enum MinMax {
    Min,
    Max
}
