/*
 * Three initialization modes: synchronized, publication, or none.
 */
package unnamed;

public enum InitMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

}
