package unnamed;

/** Stand-in for the pointer event context a drag detector hands to TextDragObserver's down callback; the observers here don't read it. */
public interface DragContext {}
