/*
 * Composes the body of a settings info section in the given palette. Kind 0 shows the privacy
 * text. Any other kind shows the app name in the title colour, then the tagline and a version line
 * in the hint colour.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.Collections;
import kotlin.Unit;

/** Text sections of the settings screen: kind 0 Privacy, kind 1 About (the app, its tagline and version). */
public final class InfoContent implements Applier {
    public final ColorPalette colors;
    public final int kind;

    public InfoContent(ColorPalette colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = ((Integer) obj2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            long color = this.colors.hintColor;
            TextStyleSpec style = TextStyles.body;
            if (this.kind == 0) {
                TextViews.text(Messages.text("settings.privacy.body", null, composer, 2), null, color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            } else {
                // The version comes from the package manager's record of the app's own package,
                // read through the context that the composition supplies.
                Context context = (Context) composer.consume(Locals.CONTEXT);
                String version;
                try {
                    version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // A failed lookup is rethrown unchecked, so the composition fails instead of
                    // showing a version line with no version.
                    throw new IllegalStateException(e);
                }
                TextViews.text(Messages.text("app.name", null, composer, 2), null, this.colors.titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                TextViews.text(Messages.text("app.tagline", null, composer, 2), null, color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                TextViews.text(Messages.text("settings.version", Collections.singletonMap("version", version), composer, 2), null, color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            }
        } else {
            // Nothing changed and skipping is allowed, so the earlier output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
