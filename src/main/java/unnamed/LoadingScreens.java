/*
 * Composes a full-size box filled with the given background and showing the brand mark in the
 * palette's primary text colour, inside a restart group.
 */
package unnamed;

import kotlin.Unit;

/** The screen shown while the settings are read at start: the app's mark on the theme's background. */
public final class LoadingScreens {
    public static void show(long background, UiComposer composer, int changed) {
        composer.startRestartGroup(-1453210985);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppPalette colors = AppColors.palette(composer);
            Modifier2 modifier = LayoutModifiers.background(SizeModifiers.fillMaxSize, background, InsetModifiers.rectangleShape);
            Material.Box(composer, modifier, (ComposableContent) c -> Components.brandMark(colors.textPrimary, c, 0));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block calls show again with the same background and changed | 1; that
            // low bit is the first value shouldExecute reads.
            scopeUpdate.block = (ComposableContent) c -> show(background, c, CursorUtil.updateChangedFlags(changed | 1));
        }
    }
}
