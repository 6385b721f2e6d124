package unnamed;

import kotlin.Unit;

public final class TaskSheetContent implements Applier {

    public final int variant;

    public final ActionRepository repository;

    public final TaskStore store;

    public final State taskInfoState;

    public final ValueHolder visibleState;

    public final State statusState;

    /**
     * Variant 0 renders the sheet body; variant 1 wraps it in a theme.
     */
    public TaskSheetContent(ActionRepository actionRepository, TaskStore taskStore, State state, ValueHolder valueHolder, State state2) {
        this.variant = 0;
        this.repository = actionRepository;
        this.store = taskStore;
        this.taskInfoState = state;
        this.visibleState = valueHolder;
        this.statusState = state2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        boolean zShouldExecute;
        switch (this.variant) {
            case 0:
                Composer table = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i = iIntValue & 1;
                int i2 = iIntValue & 3;
                zShouldExecute = i2 != 2;
                Composer table2 = table;
                // When shouldExecute is false, the whole group is skipped and the earlier output
                // is kept.
                if (!table2.shouldExecute(i, zShouldExecute)) {
                    table2.skipToGroupEnd();
                } else {
                    ReminderSettings taskInfo = (ReminderSettings) this.taskInfoState.getValue();
                    // Null task info or a false visible flag shows the loading screen; the visible
                    // value must be a non-null Boolean.
                    if (taskInfo == null || !((Boolean) this.visibleState.getValue()).booleanValue()) {
                        // Each branch uses its own group key, so switching branches counts as
                        // different content.
                        table2.startGroup(-1509734561);
                        LoadingScreens.show(EqualityUtil.colorOf(ThemeColors.Background, Themes.current(table2).colors, BundleFactory.defaultColor), table2, 0);
                        table2.endGroup(false);
                    } else {
                        State state = this.statusState;
                        TrialStatus taskStatus = (TrialStatus) state.getValue();
                        // An "ended" status shows the ended screen. Otherwise, including a null
                        // status, finished tasks get the active screen and the others get
                        // onboarding.
                        if (taskStatus == null || !taskStatus.getStatus().equals("ended")) {
                            Composer table3 = table2;
                            if (taskInfo.getOptionEnabled()) {
                                table3.startGroup(-1509727218);
                                ActiveTaskScreens.show(this.repository, this.store, (TrialStatus) state.getValue(), table3, 72);
                                table3.endGroup(false);
                            } else {
                                table3.startGroup(-1509729327);
                                OnboardingScreens.showOnboardingStep(this.repository, this.store, taskInfo, table3, 584);
                                table3.endGroup(false);
                            }
                        } else {
                            table2.startGroup(-1509731451);
                            TrialEndedScreen.show(this.repository, this.store, table2, 72);
                            table2.endGroup(false);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer table4 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                int i3 = iIntValue2 & 1;
                int i4 = iIntValue2 & 3;
                zShouldExecute = i4 != 2;
                if (!table4.shouldExecute(i3, zShouldExecute)) {
                    table4.skipToGroupEnd();
                } else {
                    State state2 = this.taskInfoState;
                    ReminderSettings taskInfo2 = (ReminderSettings) state2.getValue();
                    // The theme follows the task's source, or "system" when there is no task info;
                    // the body is a variant-0 instance built from the same fields.
                    Themes.withTheme(taskInfo2 != null ? taskInfo2.getTheme() : "system", ArrayUtils.composableLambda(-1775870712, new TaskSheetContent(this.repository, this.store, state2, this.visibleState, this.statusState), table4), table4, 48);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1. The task info holder comes first here, unlike in the variant-0 constructor.
     */
    public TaskSheetContent(ValueHolder taskInfoState, ActionRepository actionRepository, TaskStore taskStore, ValueHolder visibleState, ValueHolder statusState) {
        this.variant = 1;
        this.taskInfoState = taskInfoState;
        this.repository = actionRepository;
        this.store = taskStore;
        this.visibleState = visibleState;
        this.statusState = statusState;
    }
}
