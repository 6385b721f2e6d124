package unnamed;

/** Stand-in for a material3 colour token: the name of a colour-scheme role. */
public class ColorToken {
    public final String role;

    public ColorToken(String role) {
        this.role = role;
    }
}
