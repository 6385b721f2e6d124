package unnamed;

/** Stand-in for material3 Text under another name. */
public class TextComponents extends Texts {
}
