package unnamed;

/** Stand-in for material3 TextFieldColors: held, not drawn. */
public class TextFieldColors {
}
