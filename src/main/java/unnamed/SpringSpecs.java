/*
 * Builds six shared spring specs once, during class initialization, through Defaults.spring. The
 * fast, medium and slow specs share a first argument of 0.9 and differ only in the second. The
 * default, standard and stiff specs share 1.0 and likewise differ only in the second.
 */
package unnamed;

public final class SpringSpecs {
    public static final SpringSpecs Instance;
    public static final ShadowParams defaultSpring;
    public static final ShadowParams fastSpring;
    public static final ShadowParams mediumSpring;
    public static final ShadowParams slowSpring;
    public static final ShadowParams standardSpring;
    public static final ShadowParams stiffSpring;

    static {
        SpringSpecs springSpecs = new SpringSpecs();
        Instance = springSpecs;
        fastSpring = Defaults.spring(0.9f, 1400.0f, null, 4);
        mediumSpring = Defaults.spring(0.9f, 700.0f, null, 4);
        slowSpring = Defaults.spring(0.9f, 300.0f, null, 4);
        defaultSpring = Defaults.spring(1.0f, 1600.0f, null, 4);
        stiffSpring = Defaults.spring(1.0f, 3800.0f, null, 4);
        standardSpring = Defaults.spring(1.0f, 800.0f, null, 4);
    }
}
