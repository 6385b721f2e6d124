package unnamed;

/** Stand-in for Column's measure policy under another name. */
public class ColumnPolicies extends Columns {
}
