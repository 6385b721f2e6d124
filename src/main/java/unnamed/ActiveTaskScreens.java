/*
 * Draws the main screens: a tab row over the chosen screen's body, with a Back button and back
 * handling whenever the choice is not Today. The choice lives in a remembered state holding the
 * screen's name. Tabs, Back and system back all change it through show(screen, name, store), which
 * also refreshes the store on the way back to Today. screenBody then picks the composable for that
 * name.
 */
package unnamed;

import kotlin.Unit;

/**
 * The main screens once onboarding is done: the tabs (Today, Tasks, Settings) above the chosen screen. Tasks and
 * Settings have a Back button, and back (the system's too) returns to Today.
 */
public final class ActiveTaskScreens {
    /**
     * The tab order and the names kept in the state; each name also forms its label key, for
     * example nav.tasks.
     */
    static final String[] SCREENS = {"today", "tasks", "settings"};

    public static void show(ActionRepository repository, TaskStore store, TrialStatus status, UiComposer composer, int changed) {
        composer.startRestartGroup(1264398212);
        // When shouldExecute declines, the group is skipped and its earlier output kept.
        if (composer.shouldExecute(changed & 1, true)) {
            AppPalette colors = AppColors.palette(composer);
            Object remembered = composer.rememberedValue();
            // The first composition finds ThemeDefaults.defaultSpacing instead of a stored value
            // and stores a new state set to Today; later compositions reuse that same state.
            if (remembered == ThemeDefaults.defaultSpacing) {
                remembered = new MutableState("today");
                composer.updateRememberedValue(remembered);
            }
            MutableState screen = (MutableState) remembered;
            String current = (String) screen.getValue();
            Action toToday = () -> {
                show(screen, "today", store);
                return Unit.INSTANCE;
            };
            // The handler is on only away from Today, and there it routes back to Today.
            LayoutModifiers.backHandler(!current.equals("today"), toToday, composer, 0);
            Modifier2 modifier = LayoutModifiers.background(SizeModifiers.fillMaxSize, colors.background, InsetModifiers.rectangleShape);
            Material.Column(composer, modifier, (ComposableContent) c -> {
                if (!current.equals("today")) {
                    c.startReplaceGroup(-1940436281);
                    Components.textButton(StringResources.stringResource("nav.back", null, c, 2), null, colors.textSecondary, toToday, c, 0, 2);
                    c.end(false);
                }
                Material.Row(c, SizeModifiers.fillMaxWidth, (ComposableContent) bar -> {
                    for (String name : SCREENS) {
                        Material.Choice(bar, "tab", current.equals(name), () -> {
                            show(screen, name, store);
                            return Unit.INSTANCE;
                        }, StringResources.stringResource("nav." + name, null, bar, 2), null);
                    }
                });
                Material.Box(c, new WeightModifier(1.0F, true), (ComposableContent) body -> screenBody(current, repository, store, body));
            });
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block draws the screens again with the same arguments and the low bit of
            // changed set.
            scopeUpdate.block = (ComposableContent) c -> show(repository, store, status, c, CursorUtil.updateChangedFlags(changed | 1));
        }
    }

    /** Shows a screen; Today is built again on the way back, as the other screens may have changed the tasks. */
    static void show(MutableState screen, String name, TaskStore store) {
        // Going from tasks to today refreshes and then switches; today to today, or any move to
        // tasks or settings, just sets the name.
        if (name.equals("today") && !name.equals(screen.getValue())) {
            store.refresh();
        }
        screen.setValue(name);
    }

    /** The chosen screen, each under its own group key. */
    static void screenBody(String current, ActionRepository repository, TaskStore store, UiComposer composer) {
        switch (current) {
            case "tasks":
                composer.startReplaceGroup(-1940418003);
                TasksScreens.show(repository, composer, 0);
                composer.end(false);
                break;
            case "settings":
                composer.startReplaceGroup(-1940414131);
                ReminderSettingsKt.SettingsScreen(repository, composer, 0);
                composer.end(false);
                break;
            // Today, and any name not listed above, falls here.
            default:
                composer.startReplaceGroup(-1940410259);
                TodayUi.Today(store, (Composer) composer, 0);
                composer.end(false);
        }
    }
}
