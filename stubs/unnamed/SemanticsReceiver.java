package unnamed;

/** Stand-in for Compose's SemanticsPropertyReceiver: what a semantics block says about its node. */
public class SemanticsReceiver {
    public String contentDescription;
    public boolean testTagsAsResourceId;
}
