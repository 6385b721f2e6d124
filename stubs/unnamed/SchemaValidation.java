package unnamed;

/** Stand-in for Room's RoomOpenDelegate.ValidationResult. */
public final class SchemaValidation {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public SchemaValidation(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
