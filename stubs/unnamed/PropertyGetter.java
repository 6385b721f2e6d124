package unnamed;

/** Stand-in: a property reference whose reflected form is itself. */
public interface PropertyGetter extends ReflectedCallable {}
