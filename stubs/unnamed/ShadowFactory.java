package unnamed;

/** Stand-in: something that resolves itself against a scope. */
public interface ShadowFactory {
    ResolvedShadow resolve(ShadowScope scope);
}
