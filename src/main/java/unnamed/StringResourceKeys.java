/*
 * Builds two static lookup tables from string keys to Android string resource ids, once, when the
 * class is first initialised. One table is for plain strings and one is for plural strings. The
 * plain table is assembled from four separately built maps merged in a fixed order. Each entry in
 * the plural table is a PluralStrings carrying three resource ids. None of the six plural keys
 * appears in the plain table, so each key lives in exactly one of the two.
 */
package unnamed;

import app.normal.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * App strings, keyed by dotted keys (`next.plan.detail`) that resolve to the Android string
 * resources (`next_plan_detail`). Keys with a count resolve to their one/few/other variants.
 */
public abstract class StringResourceKeys {
    /**
     * Ordered table from plain keys to int resource ids; as a LinkedHashMap it iterates in
     * insertion order. Each key must appear only once across the four chunk maps, because a map
     * keeps one value per key. Every R.string name used must exist in the app's resources, or the
     * class will not compile.
     */
    public static final LinkedHashMap resources;
    /**
     * Keys whose text depends on a count, each mapped to a PluralStrings that holds the one, few
     * and other variants. These keys are absent from resources, so a lookup for them must use this
     * map. Each PluralStrings takes its ids in __one, __few, __other order, matching the suffix of
     * each resource name, and all six entries keep that order. The declared type is a plain Map,
     * so the declaration promises no iteration order.
     */
    public static final Map pluralResources;

    static {
        // First chunk: the app name and greetings, navigation, the Today screen, actions, wins,
        // the movement goal, task editing and the first next.task headline and detail keys. Each
        // entry follows the naming rule in the class comment, with dots turned into underscores
        // and everything else kept as is, so camelCase survives: action.notToday maps to
        // action_notToday. Two entries, action.edit and action.newDate, sit among the task-editing
        // keys and not with the other action keys.
        Map map = MapFactory.mapOf(
                // — names & chrome —
                Pairs.of("app.name", R.string.app_name),
                Pairs.of("app.tagline", R.string.app_tagline),

                Pairs.of("greeting.morning", R.string.greeting_morning),
                Pairs.of("greeting.afternoon", R.string.greeting_afternoon),
                Pairs.of("greeting.evening", R.string.greeting_evening),
                Pairs.of("greeting.night", R.string.greeting_night),

                Pairs.of("nav.today", R.string.nav_today),
                Pairs.of("nav.tasks", R.string.nav_tasks),
                Pairs.of("nav.settings", R.string.nav_settings),
                Pairs.of("nav.back", R.string.nav_back),

                // — Today —
                Pairs.of("today.next.eyebrow", R.string.today_next_eyebrow),
                Pairs.of("today.ask", R.string.today_ask),
                Pairs.of("today.done.headline", R.string.today_done_headline),
                Pairs.of("today.done.detail", R.string.today_done_detail),
                Pairs.of("today.why", R.string.today_why),
                Pairs.of("today.alternatives.eyebrow", R.string.today_alternatives_eyebrow),
                Pairs.of("today.available.eyebrow", R.string.today_available_eyebrow),
                Pairs.of("today.available.any", R.string.today_available_any),
                Pairs.of("today.available.minutes", R.string.today_available_minutes),

                // — actions —
                Pairs.of("action.done", R.string.action_done),
                Pairs.of("action.later", R.string.action_later),
                Pairs.of("action.notToday", R.string.action_notToday),
                Pairs.of("action.somethingElse", R.string.action_somethingElse),
                Pairs.of("action.undo", R.string.action_undo),
                Pairs.of("action.add", R.string.action_add),
                Pairs.of("action.save", R.string.action_save),
                Pairs.of("action.cancel", R.string.action_cancel),
                Pairs.of("action.delete", R.string.action_delete),
                Pairs.of("action.reopen", R.string.action_reopen),
                Pairs.of("action.complete", R.string.action_complete),
                Pairs.of("action.moreOptions", R.string.action_moreOptions),

                // — wins —
                Pairs.of("wins.eyebrow", R.string.wins_eyebrow),
                Pairs.of("wins.eyebrow.easy", R.string.wins_eyebrow_easy),
                Pairs.of("wins.progress", R.string.wins_progress),
                Pairs.of("wins.complete", R.string.wins_complete),
                Pairs.of("wins.complete.easy", R.string.wins_complete_easy),
                Pairs.of("wins.task.empty", R.string.wins_task_empty),
                Pairs.of("wins.slot.task", R.string.wins_slot_task),
                Pairs.of("wins.slot.health", R.string.wins_slot_health),
                Pairs.of("wins.slot.good", R.string.wins_slot_good),
                Pairs.of("wins.replace", R.string.wins_replace),

                // — movement goal —
                Pairs.of("movement.eyebrow", R.string.movement_eyebrow),
                Pairs.of("movement.progress", R.string.movement_progress),
                Pairs.of("movement.rest", R.string.movement_rest),
                Pairs.of("movement.today", R.string.movement_today),
                Pairs.of("movement.goalMet", R.string.movement_goalMet),

                // — tasks & editing —
                Pairs.of("task.add.placeholder", R.string.task_add_placeholder),
                Pairs.of("task.add.submit", R.string.task_add_submit),
                Pairs.of("task.added", R.string.task_added),
                Pairs.of("task.title.label", R.string.task_title_label),
                Pairs.of("task.due.label", R.string.task_due_label),
                Pairs.of("task.due.none", R.string.task_due_none),
                Pairs.of("task.due.today", R.string.task_due_today),
                Pairs.of("task.due.tomorrow", R.string.task_due_tomorrow),
                Pairs.of("task.due.nextWeek", R.string.task_due_nextWeek),
                Pairs.of("task.due.overdue", R.string.task_due_overdue),
                Pairs.of("task.due.on", R.string.task_due_on),
                Pairs.of("task.importance.label", R.string.task_importance_label),
                Pairs.of("task.importance.low", R.string.task_importance_low),
                Pairs.of("task.importance.normal", R.string.task_importance_normal),
                Pairs.of("task.importance.high", R.string.task_importance_high),
                Pairs.of("task.estimate.label", R.string.task_estimate_label),
                Pairs.of("task.estimate.none", R.string.task_estimate_none),
                Pairs.of("task.estimate.minutes", R.string.task_estimate_minutes),
                Pairs.of("task.estimate.hours1", R.string.task_estimate_hours1),
                Pairs.of("task.estimate.hours2", R.string.task_estimate_hours2),
                Pairs.of("task.deleted", R.string.task_deleted),
                Pairs.of("task.completed", R.string.task_completed),
                Pairs.of("task.edit.title", R.string.task_edit_title),
                Pairs.of("task.due.pick", R.string.task_due_pick),
                Pairs.of("action.edit", R.string.action_edit),
                Pairs.of("action.newDate", R.string.action_newDate),

                Pairs.of("tasks.title", R.string.tasks_title),
                Pairs.of("tasks.open.eyebrow", R.string.tasks_open_eyebrow),
                Pairs.of("tasks.done.eyebrow", R.string.tasks_done_eyebrow),
                Pairs.of("tasks.empty", R.string.tasks_empty),

                // — next-step wording —
                Pairs.of("next.task.headline", R.string.next_task_headline),
                Pairs.of("next.task.detail.overdue", R.string.next_task_detail_overdue),
                Pairs.of("next.task.detail.timebox", R.string.next_task_detail_timebox),
                Pairs.of("next.task.detail.start", R.string.next_task_detail_start));
        // Second chunk: the rest of the next.task.detail group, the next.reason wording for each
        // kind of suggestion, the rest, easy-mode and reminder lines, the activity catalogue and
        // the health nudges. An underscore already inside a key segment carries over unchanged, so
        // activity.stretch_session.name maps to activity_stretch_session_name. Because of this,
        // two keys that differ only by a dot or an underscore in the same place would resolve to
        // the same resource name, and both cannot be added. The activity entries list every name
        // first and then every action, in the same activity order.
        Map map1 = MapFactory.mapOf(
                Pairs.of("next.task.detail.quick", R.string.next_task_detail_quick),
                Pairs.of("next.task.detail.estimate", R.string.next_task_detail_estimate),
                Pairs.of("next.task.detail.none", R.string.next_task_detail_none),

                Pairs.of("next.reason.overdue.yesterday", R.string.next_reason_overdue_yesterday),
                Pairs.of("next.reason.overdue.days", R.string.next_reason_overdue_days),
                Pairs.of("next.reason.dueToday", R.string.next_reason_dueToday),
                Pairs.of("next.reason.dueTomorrow", R.string.next_reason_dueTomorrow),
                Pairs.of("next.reason.dueSoon", R.string.next_reason_dueSoon),
                Pairs.of("next.reason.overloaded", R.string.next_reason_overloaded),
                Pairs.of("next.reason.postponed", R.string.next_reason_postponed),
                Pairs.of("next.reason.important", R.string.next_reason_important),
                Pairs.of("next.reason.mainTask", R.string.next_reason_mainTask),
                Pairs.of("next.reason.fits", R.string.next_reason_fits),
                Pairs.of("next.reason.quickest", R.string.next_reason_quickest),
                Pairs.of("next.reason.oldest", R.string.next_reason_oldest),
                Pairs.of("next.reason.best", R.string.next_reason_best),

                Pairs.of("next.move.detail", R.string.next_move_detail),
                Pairs.of("next.reason.move.rhythm", R.string.next_reason_move_rhythm),
                Pairs.of("next.reason.move.fits", R.string.next_reason_move_fits),
                Pairs.of("next.reason.move.afterWork", R.string.next_reason_move_afterWork),
                Pairs.of("next.reason.health", R.string.next_reason_health),

                Pairs.of("next.good.detail", R.string.next_good_detail),
                Pairs.of("next.reason.good", R.string.next_reason_good),
                Pairs.of("next.break.headline", R.string.next_break_headline),
                Pairs.of("next.reason.break", R.string.next_reason_break),
                Pairs.of("next.plan.headline", R.string.next_plan_headline),
                Pairs.of("next.plan.detail", R.string.next_plan_detail),
                Pairs.of("next.reason.plan", R.string.next_reason_plan),

                Pairs.of("next.rest.done.headline", R.string.next_rest_done_headline),
                Pairs.of("next.rest.done.detail", R.string.next_rest_done_detail),
                Pairs.of("next.reason.rest.done", R.string.next_reason_rest_done),
                Pairs.of("next.rest.clear.headline", R.string.next_rest_clear_headline),
                Pairs.of("next.rest.clear.detail", R.string.next_rest_clear_detail),
                Pairs.of("next.reason.rest.clear", R.string.next_reason_rest_clear),
                Pairs.of("next.rest.night.headline", R.string.next_rest_night_headline),
                Pairs.of("next.rest.night.detail", R.string.next_rest_night_detail),
                Pairs.of("next.reason.rest.night", R.string.next_reason_rest_night),
                Pairs.of("next.rest.easy.headline", R.string.next_rest_easy_headline),
                Pairs.of("next.rest.easy.detail", R.string.next_rest_easy_detail),
                Pairs.of("next.reason.rest.easy", R.string.next_reason_rest_easy),

                Pairs.of("next.easy.offer.overloaded", R.string.next_easy_offer_overloaded),
                Pairs.of("next.reminder.tomorrow.first", R.string.next_reminder_tomorrow_first),
                Pairs.of("easy.action", R.string.easy_action),
                Pairs.of("easy.sheet.title", R.string.easy_sheet_title),
                Pairs.of("easy.sheet.intro", R.string.easy_sheet_intro),
                Pairs.of("easy.keep.eyebrow", R.string.easy_keep_eyebrow),
                Pairs.of("easy.keep.empty", R.string.easy_keep_empty),
                Pairs.of("easy.keep.anchor", R.string.easy_keep_anchor),
                Pairs.of("easy.keep.important", R.string.easy_keep_important),
                Pairs.of("easy.keep.yours", R.string.easy_keep_yours),
                Pairs.of("easy.keep.undo", R.string.easy_keep_undo),
                Pairs.of("easy.move.eyebrow", R.string.easy_move_eyebrow),
                Pairs.of("easy.move.hint", R.string.easy_move_hint),
                Pairs.of("easy.move.keep", R.string.easy_move_keep),
                Pairs.of("easy.also.eyebrow", R.string.easy_also_eyebrow),
                Pairs.of("easy.also.movement", R.string.easy_also_movement),
                Pairs.of("easy.also.good", R.string.easy_also_good),
                Pairs.of("easy.also.rest", R.string.easy_also_rest),
                Pairs.of("easy.confirm", R.string.easy_confirm),
                Pairs.of("easy.cancel", R.string.easy_cancel),
                Pairs.of("easy.active", R.string.easy_active),
                Pairs.of("easy.undo", R.string.easy_undo),

                // — activity catalogue: names, then suggested wording —
                Pairs.of("activity.walk.name", R.string.activity_walk_name),
                Pairs.of("activity.run.name", R.string.activity_run_name),
                Pairs.of("activity.cycle.name", R.string.activity_cycle_name),
                Pairs.of("activity.gym.name", R.string.activity_gym_name),
                Pairs.of("activity.home.name", R.string.activity_home_name),
                Pairs.of("activity.stretch_session.name", R.string.activity_stretch_session_name),
                Pairs.of("activity.walk.action", R.string.activity_walk_action),
                Pairs.of("activity.run.action", R.string.activity_run_action),
                Pairs.of("activity.cycle.action", R.string.activity_cycle_action),
                Pairs.of("activity.gym.action", R.string.activity_gym_action),
                Pairs.of("activity.home.action", R.string.activity_home_action),
                Pairs.of("activity.stretch_session.action", R.string.activity_stretch_session_action),

                // — health nudges —
                Pairs.of("health.water", R.string.health_water),
                Pairs.of("health.outside", R.string.health_outside),
                Pairs.of("health.stretch", R.string.health_stretch),
                Pairs.of("health.shoulders", R.string.health_shoulders),
                Pairs.of("health.eyes", R.string.health_eyes),
                Pairs.of("health.bedtime", R.string.health_bedtime));
        // Third chunk: good-deed suggestions, the float and tray labels, every settings group, the
        // reminder notification channel texts and the first onboarding key. onboarding.skip closes
        // this chunk, and the rest of the onboarding keys open the next one, so a search for a
        // whole group has to look across the chunk boundary. The reminder.channel keys sit at the
        // end of the settings.reminders run even though they lack the settings prefix.
        Map map2 = MapFactory.mapOf(
                // — good-deed suggestions —
                Pairs.of("good.thank", R.string.good_thank),
                Pairs.of("good.family", R.string.good_family),
                Pairs.of("good.reply", R.string.good_reply),
                Pairs.of("good.listen", R.string.good_listen),
                Pairs.of("good.shared_space", R.string.good_shared_space),
                Pairs.of("good.compliment", R.string.good_compliment),
                Pairs.of("good.help_close", R.string.good_help_close),
                Pairs.of("good.neighbour", R.string.good_neighbour),
                Pairs.of("good.apologize", R.string.good_apologize),
                Pairs.of("good.local", R.string.good_local),
                Pairs.of("good.give_away", R.string.good_give_away),
                Pairs.of("good.patient", R.string.good_patient),
                Pairs.of("good.assist", R.string.good_assist),
                Pairs.of("good.litter", R.string.good_litter),
                Pairs.of("good.recommend", R.string.good_recommend),
                Pairs.of("good.let_ahead", R.string.good_let_ahead),

                // — the float —
                Pairs.of("float.title", R.string.float_title),
                Pairs.of("float.mode.micro", R.string.float_mode_micro),
                Pairs.of("float.mode.daily", R.string.float_mode_daily),
                Pairs.of("float.open", R.string.float_open),
                Pairs.of("float.hide", R.string.float_hide),
                Pairs.of("float.pin.on", R.string.float_pin_on),
                Pairs.of("float.pin.off", R.string.float_pin_off),
                Pairs.of("float.intro.eyebrow", R.string.float_intro_eyebrow),
                Pairs.of("float.intro.body", R.string.float_intro_body),
                Pairs.of("float.intro.action", R.string.float_intro_action),
                Pairs.of("float.intro.dismiss", R.string.float_intro_dismiss),

                Pairs.of("tray.show", R.string.tray_show),
                Pairs.of("tray.hide", R.string.tray_hide),
                Pairs.of("tray.open", R.string.tray_open),
                Pairs.of("tray.quit", R.string.tray_quit),

                // — settings —
                Pairs.of("settings.title", R.string.settings_title),
                Pairs.of("settings.appearance", R.string.settings_appearance),
                Pairs.of("settings.theme", R.string.settings_theme),
                Pairs.of("settings.theme.system", R.string.settings_theme_system),
                Pairs.of("settings.theme.light", R.string.settings_theme_light),
                Pairs.of("settings.theme.dark", R.string.settings_theme_dark),
                Pairs.of("settings.language", R.string.settings_language),
                Pairs.of("settings.language.system", R.string.settings_language_system),
                Pairs.of("settings.language.en", R.string.settings_language_en),
                Pairs.of("settings.language.hr", R.string.settings_language_hr),
                Pairs.of("settings.language.androidHint", R.string.settings_language_androidHint),
                Pairs.of("settings.language.open", R.string.settings_language_open),

                Pairs.of("settings.movement", R.string.settings_movement),
                Pairs.of("settings.movement.goal", R.string.settings_movement_goal),
                Pairs.of("settings.movement.activity", R.string.settings_movement_activity),
                Pairs.of("settings.movement.minutes", R.string.settings_movement_minutes),

                Pairs.of("settings.suggestions", R.string.settings_suggestions),
                Pairs.of("settings.suggestions.hint", R.string.settings_suggestions_hint),
                Pairs.of("settings.suggestions.move", R.string.settings_suggestions_move),
                Pairs.of("settings.suggestions.good", R.string.settings_suggestions_good),
                Pairs.of("settings.suggestions.health", R.string.settings_suggestions_health),
                Pairs.of("settings.suggestions.break", R.string.settings_suggestions_break),

                Pairs.of("settings.quiet", R.string.settings_quiet),
                Pairs.of("settings.quiet.from", R.string.settings_quiet_from),
                Pairs.of("settings.quiet.until", R.string.settings_quiet_until),
                Pairs.of("settings.quiet.hint", R.string.settings_quiet_hint),

                Pairs.of("settings.float", R.string.settings_float),
                Pairs.of("settings.float.enabled", R.string.settings_float_enabled),
                Pairs.of("settings.float.onTop", R.string.settings_float_onTop),
                Pairs.of("settings.float.onTop.hint", R.string.settings_float_onTop_hint),
                Pairs.of("settings.float.autostart", R.string.settings_float_autostart),
                Pairs.of("settings.float.shortcut", R.string.settings_float_shortcut),
                Pairs.of("settings.float.shortcut.unavailable", R.string.settings_float_shortcut_unavailable),

                Pairs.of("settings.reminders", R.string.settings_reminders),
                Pairs.of("settings.reminders.hint", R.string.settings_reminders_hint),
                Pairs.of("settings.reminders.morning", R.string.settings_reminders_morning),
                Pairs.of("settings.reminders.morning.hint", R.string.settings_reminders_morning_hint),
                Pairs.of("settings.reminders.evening", R.string.settings_reminders_evening),
                Pairs.of("settings.reminders.evening.hint", R.string.settings_reminders_evening_hint),
                Pairs.of("settings.reminders.at", R.string.settings_reminders_at),
                Pairs.of("settings.reminders.test", R.string.settings_reminders_test),
                Pairs.of("settings.reminders.test.title", R.string.settings_reminders_test_title),
                Pairs.of("settings.reminders.test.body", R.string.settings_reminders_test_body),
                Pairs.of("settings.reminders.running", R.string.settings_reminders_running),
                Pairs.of("settings.reminders.blocked", R.string.settings_reminders_blocked),
                Pairs.of("settings.reminders.openSystem", R.string.settings_reminders_openSystem),
                Pairs.of("reminder.channel.name", R.string.reminder_channel_name),
                Pairs.of("reminder.channel.description", R.string.reminder_channel_description),

                // — onboarding —
                Pairs.of("onboarding.skip", R.string.onboarding_skip));
        // Fourth chunk: the remaining onboarding steps with their example idea texts, each idea
        // key followed by a matching .start key, then the privacy footer, the licence and trial
        // texts, and the about and version labels. licence.trial.hint here is a plain string and
        // is separate from the plural licence.trial key. A shared prefix is allowed because keys
        // are compared as whole strings.
        Map map3 = MapFactory.mapOf(
                Pairs.of("onboarding.continue", R.string.onboarding_continue),
                Pairs.of("onboarding.step", R.string.onboarding_step),

                Pairs.of("onboarding.one.title", R.string.onboarding_one_title),
                Pairs.of("onboarding.one.body", R.string.onboarding_one_body),
                Pairs.of("onboarding.one.promise", R.string.onboarding_one_promise),

                Pairs.of("onboarding.two.title", R.string.onboarding_two_title),
                Pairs.of("onboarding.two.body", R.string.onboarding_two_body),
                Pairs.of("onboarding.two.placeholder", R.string.onboarding_two_placeholder),
                Pairs.of("onboarding.two.placeholder.touch", R.string.onboarding_two_placeholder_touch),
                Pairs.of("onboarding.two.ideas", R.string.onboarding_two_ideas),
                Pairs.of("onboarding.two.idea.bill", R.string.onboarding_two_idea_bill),
                Pairs.of("onboarding.two.idea.bill.start", R.string.onboarding_two_idea_bill_start),
                Pairs.of("onboarding.two.idea.call", R.string.onboarding_two_idea_call),
                Pairs.of("onboarding.two.idea.call.start", R.string.onboarding_two_idea_call_start),
                Pairs.of("onboarding.two.idea.form", R.string.onboarding_two_idea_form),
                Pairs.of("onboarding.two.idea.form.start", R.string.onboarding_two_idea_form_start),
                Pairs.of("onboarding.two.idea.appointment", R.string.onboarding_two_idea_appointment),
                Pairs.of("onboarding.two.idea.appointment.start", R.string.onboarding_two_idea_appointment_start),

                Pairs.of("onboarding.three.title", R.string.onboarding_three_title),
                Pairs.of("onboarding.three.body", R.string.onboarding_three_body),
                Pairs.of("onboarding.three.reminders", R.string.onboarding_three_reminders),
                Pairs.of("onboarding.three.reminders.hint", R.string.onboarding_three_reminders_hint),
                Pairs.of("onboarding.three.float", R.string.onboarding_three_float),
                Pairs.of("onboarding.three.float.hint", R.string.onboarding_three_float_hint),
                Pairs.of("onboarding.three.autostart", R.string.onboarding_three_autostart),
                Pairs.of("onboarding.three.movement", R.string.onboarding_three_movement),
                Pairs.of("onboarding.three.movement.none", R.string.onboarding_three_movement_none),
                Pairs.of("onboarding.finish", R.string.onboarding_finish),

                // — footer —
                Pairs.of("settings.privacy", R.string.settings_privacy),
                Pairs.of("settings.privacy.body", R.string.settings_privacy_body),

                // — licence & trial —
                Pairs.of("licence.group", R.string.licence_group),
                Pairs.of("licence.trial.hint", R.string.licence_trial_hint),
                Pairs.of("licence.owned", R.string.licence_owned),
                Pairs.of("licence.ended.title", R.string.licence_ended_title),
                Pairs.of("licence.ended.body", R.string.licence_ended_body),
                Pairs.of("licence.buy", R.string.licence_buy),
                Pairs.of("licence.haveKey", R.string.licence_haveKey),
                Pairs.of("licence.key.label", R.string.licence_key_label),
                Pairs.of("licence.key.placeholder", R.string.licence_key_placeholder),
                Pairs.of("licence.key.submit", R.string.licence_key_submit),
                Pairs.of("licence.key.invalid", R.string.licence_key_invalid),
                Pairs.of("licence.copyTasks", R.string.licence_copyTasks),
                Pairs.of("licence.copied", R.string.licence_copied),
                Pairs.of("licence.reminders.title", R.string.licence_reminders_title),
                Pairs.of("licence.reminders.body", R.string.licence_reminders_body),
                Pairs.of("settings.about", R.string.settings_about),
                Pairs.of("settings.version", R.string.settings_version));
        // Merges the chunks from left to right: map with map1, that result with map2, then that
        // result with map3. Keeping keys unique across the chunks keeps the result independent of
        // how plus settles a clash. The result is stored in a field typed LinkedHashMap, so the
        // value plus returns here must be of that type.
        resources = MapFactory.plus(MapFactory.plus(MapFactory.plus(map, map1), map2), map3);

        // Plural keys: one/few/other variants of the same sentence.
        pluralResources = MapFactory.mapOf(
                Pairs.of("next.task.detail.smallest", new PluralStrings(
                        R.string.next_task_detail_smallest__one,
                        R.string.next_task_detail_smallest__few,
                        R.string.next_task_detail_smallest__other)),
                Pairs.of("next.break.detail", new PluralStrings(
                        R.string.next_break_detail__one,
                        R.string.next_break_detail__few,
                        R.string.next_break_detail__other)),
                Pairs.of("next.easy.offer.pile", new PluralStrings(
                        R.string.next_easy_offer_pile__one,
                        R.string.next_easy_offer_pile__few,
                        R.string.next_easy_offer_pile__other)),
                Pairs.of("next.reminder.tomorrow.many", new PluralStrings(
                        R.string.next_reminder_tomorrow_many__one,
                        R.string.next_reminder_tomorrow_many__few,
                        R.string.next_reminder_tomorrow_many__other)),
                Pairs.of("easy.active.moved", new PluralStrings(
                        R.string.easy_active_moved__one,
                        R.string.easy_active_moved__few,
                        R.string.easy_active_moved__other)),
                Pairs.of("licence.trial", new PluralStrings(
                        R.string.licence_trial__one,
                        R.string.licence_trial__few,
                        R.string.licence_trial__other)));
    }
}
