/*
 * Member-less implementation of Marker, used only as a type.
 */
package unnamed;

public final class DefaultKeyMarker implements Marker {}
