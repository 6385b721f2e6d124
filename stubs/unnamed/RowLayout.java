package unnamed;

/** Stand-in for Row's measure policy under another name. */
public class RowLayout extends Rows {
}
