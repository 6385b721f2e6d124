/*
 * Chooses which top-level screen to compose from three observed states. Variant 1 applies the
 * theme named in the task info, or "system" when none is loaded, and nests a variant 0 instance
 * built from the same five references. Variant 0 then picks loading, trial-ended, active or
 * onboarding content. Each state is read inside the composable body, so the choice is made again
 * on every run.
 */
package unnamed;

import kotlin.Unit;

public final class TaskSheetContent implements Applier {

    /**
     * 0 picks the screen; 1 wraps that pick in the theme.
     */
    public final int variant;

    public final ActionRepository repository;

    public final TaskStore store;

    public final State taskInfoState;

    public final ValueHolder visibleState;

    public final State statusState;

    public TaskSheetContent(ActionRepository repository, TaskStore store, State taskInfoState, ValueHolder visibleState, State statusState) {
        this.variant = 0;
        this.repository = repository;
        this.store = store;
        this.taskInfoState = taskInfoState;
        this.visibleState = visibleState;
        this.statusState = statusState;
    }

    @Override
    public final Object apply(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Skips to the group end unless shouldExecute agrees, given bit 0 and whether the
                // two low changed bits differ from 2.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    ReminderSettings taskInfo = (ReminderSettings) this.taskInfoState.getValue();
                    // Loading shows while the task info is null or the visible flag is false. Its
                    // colour is looked up from the theme's Background, with
                    // BundleFactory.defaultColor also passed in.
                    if (taskInfo == null || !((Boolean) this.visibleState.getValue()).booleanValue()) {
                        composer.startGroup(-1509734561);
                        LoadingScreens.show(EqualityUtil.colorOf(ThemeColors.Background, Themes.current(composer).colors, BundleFactory.defaultColor), composer, 0);
                        composer.endGroup(false);
                    } else {
                        State state = this.statusState;
                        TrialStatus taskStatus = (TrialStatus) state.getValue();
                        // Once the info is loaded, a status of "ended" takes priority over
                        // everything else; a null status counts as not ended.
                        if (taskStatus == null || !taskStatus.getStatus().equals("ended")) {
                            // With the option enabled the active screens show; otherwise
                            // onboarding continues with the current task info.
                            if (taskInfo.getOptionEnabled()) {
                                composer.startGroup(-1509727218);
                                // The status is read again from the state here and may be null.
                                ActiveTaskScreens.show(this.repository, this.store, (TrialStatus) state.getValue(), composer, 72);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(-1509729327);
                                OnboardingScreens.showOnboardingStep(this.repository, this.store, taskInfo, composer, 584);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startGroup(-1509731451);
                            TrialEndedScreen.show(this.repository, this.store, composer, 72);
                            composer.endGroup(false);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    ReminderSettings taskInfo2 = (ReminderSettings) this.taskInfoState.getValue();
                    // The theme name falls back to "system" while the task info is null. The
                    // nested content reuses the same references, so both variants see the same
                    // states.
                    Themes.withTheme(taskInfo2 != null ? taskInfo2.getTheme() : "system", ArrayUtils.composableLambda(-1775870712, new TaskSheetContent(this.repository, this.store, this.taskInfoState, this.visibleState, this.statusState), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 1. The task info state comes first here, unlike the variant 0 constructor.
     */
    public TaskSheetContent(ValueHolder taskInfoState, ActionRepository repository, TaskStore store, ValueHolder visibleState, ValueHolder statusState) {
        this.variant = 1;
        this.taskInfoState = taskInfoState;
        this.repository = repository;
        this.store = store;
        this.visibleState = visibleState;
        this.statusState = statusState;
    }
}
