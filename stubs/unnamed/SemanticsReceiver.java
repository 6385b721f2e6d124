package unnamed;

/** Stand-in for Compose's SemanticsPropertyReceiver: what a semantics block says about its node. */
public class SemanticsReceiver {
    public String contentDescription;
    public String role;
    public String stateDescription;
    public boolean heading;
    public boolean testTagsAsResourceId;
    public boolean invisible;
}
