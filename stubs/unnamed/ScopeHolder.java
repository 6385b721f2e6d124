package unnamed;

/** Stand-in for FocusRequester under another name. */
public class ScopeHolder extends FocusRequest {
}
