package unnamed;

/** Stand-in for a material3 Shape given to Snackbar: held, not drawn. */
public class PanelShape extends RoundedShape {
    public PanelShape(float radius) {
        super(radius);
    }
}
