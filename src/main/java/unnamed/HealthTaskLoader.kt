/*
 * Builds three reminder items for the snapshot's date and stores them, as a resumable suspend
 * state machine. It runs a first database action whose Boolean result can end the run early, then
 * loads period records, history and tasks, and picks what goes in each slot. It then writes a day
 * entry and finally writes one action row per item. Before each suspending call it saves the
 * locals it still needs into the saved fields and sets label, so invokeSuspend can restore them
 * and continue at the matching stage. Reads go through Helpers.runInDatabase with flags true,false
 * and writes with false,true, all against dao.database.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class HealthTaskLoader(
    val repository: ReminderRepository,
    val user: ClockSnapshot,
    val window: MovementWindow,
    val userId: String,
    val accountId: String,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {

    // Locals kept across suspension points; some slots are reused by later states.
    var savedDayOrItems: Any? = null
    var savedText: String? = null
    /**
     * Holds the PeriodRecords in states 3 and 4 and the repository in state 6.
     */
    var savedRecordsOrRepository: Any? = null
    /**
     * Holds the history list in state 4 and the ClockSnapshot scope in state 6.
     */
    var savedHistoryOrScope: Any? = null
    var savedAccount: String? = null
    var savedIterator: Iterator<*>? = null
    /**
     * Only ever set to 1, at the first stage; it is restored into offset and passed to
     * ActivityRules.evaluate.
     */
    var savedOffset = 0
    var savedTarget = 0
    var savedPeriod = 0
    var savedTimestamp = 0L
    /**
     * Resume state: 0 on a fresh run, 1 to 6 after the matching suspension; any other value
     * reaches the illegal-state branch.
     */
    var label = 0

    /**
     * Each call builds a new instance with the given completion, so every run starts at label 0
     * with empty saved fields instead of reusing this object's state.
     */
    override fun invoke(p1: Continuation<Any?>): Any? {
        val userId = this.userId
        val accountId = this.accountId
        return HealthTaskLoader(repository, user, window, userId, accountId, p1).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val user = this.user
        val date = user.date
        var repository = this.repository
        val dao = repository.dataSource
        val state = label
        val userId = this.userId
        val window = this.window
        var value = result
        var today: String? = null
        var moveText: String? = null
        var offset = 0
        var timestamp = 0L
        var moveTarget = 0
        var period = 0
        lateinit var records: PeriodRecords
        lateinit var history: List<*>
        lateinit var items: Iterable<*>
        lateinit var iterator: Iterator<*>
        var scope = user
        var account: String? = null
        var stage = state
        // Restores the locals saved before the suspension that label names, then rethrows any
        // failure carried in the resumed result.
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(value)
                label = 1
                // The result of this action is read as a Boolean at stage 1.
                value = Helpers.runInDatabase(this, TaskAction(date, 12), dao.database, true, false)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                stage = 1
            }
            1 -> ResultChecks.throwOnFailure(value)
            2 -> {
                period = savedPeriod
                moveTarget = savedTarget
                timestamp = savedTimestamp
                offset = savedOffset
                moveText = savedText
                today = savedDayOrItems as String?
                ResultChecks.throwOnFailure(value)
            }
            3 -> {
                moveTarget = savedTarget
                timestamp = savedTimestamp
                offset = savedOffset
                records = savedRecordsOrRepository as PeriodRecords
                moveText = savedText
                today = savedDayOrItems as String?
                ResultChecks.throwOnFailure(value)
            }
            4 -> {
                moveTarget = savedTarget
                timestamp = savedTimestamp
                offset = savedOffset
                history = savedHistoryOrScope as List<*>
                records = savedRecordsOrRepository as PeriodRecords
                moveText = savedText
                today = savedDayOrItems as String?
                ResultChecks.throwOnFailure(value)
            }
            // Only items survive into state 5; the result of the day entry write is not used.
            5 -> {
                items = savedDayOrItems as List<*>
                ResultChecks.throwOnFailure(value)
                scope = user
            }
            // Resumes the write loop with the same iterator, so the next item is the one after the
            // row just written.
            6 -> {
                iterator = savedIterator!!
                account = savedAccount
                scope = savedHistoryOrScope as ClockSnapshot
                repository = savedRecordsOrRepository as ReminderRepository
                ResultChecks.throwOnFailure(value)
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (stage == 1) {
            // A true result ends the run at once, with no further reads or writes.
            if (value as Boolean) {
                return Unit
            }
            timestamp = user.epochMillis
            moveText = window.moveText
            moveTarget = window.moveTarget
            period = window.period
            // Saved before the call because a suspension here resumes in state 2, which reads
            // these fields back.
            savedDayOrItems = date
            savedText = moveText
            savedOffset = 1
            savedTimestamp = timestamp
            savedTarget = moveTarget
            savedPeriod = period
            label = 2
            val loaded = Helpers.runInDatabase(this, TaskAction(userId, 13), dao.database, true, false)
            if (loaded === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            today = date
            value = loaded
            offset = 1
            stage = 2
        }
        if (stage == 2) {
            // Example: with window.period 7 and a loaded list of N rows, records.period is 7 and
            // records.records is that list, and both are handed to ActivityRules.evaluate below.
            records = PeriodRecords(period, value as List<*>)
            savedDayOrItems = today
            savedText = moveText
            savedRecordsOrRepository = records
            savedOffset = offset
            savedTimestamp = timestamp
            savedTarget = moveTarget
            label = 3
            value = Helpers.runInDatabase(this, PairQuery(1, userId, date), dao.database, true, false)
            if (value === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            stage = 3
        }
        if (stage == 3) {
            history = value as List<*>
            savedDayOrItems = today
            savedText = moveText
            savedRecordsOrRepository = records
            savedHistoryOrScope = history
            savedOffset = offset
            savedTimestamp = timestamp
            savedTarget = moveTarget
            label = 4
            // loadTasks suspends on the repository itself rather than through runInDatabase; its
            // result is the task list read at stage 4.
            value = repository.loadTasks(this)
            if (value === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            stage = 4
        }
        if (stage == 4) {
            val tasks = value as List<*>
            val messages = repository.messages
            val goodMessages = messages.first
            val healthMessages = messages.second
            val excluded = CollectionHelpers.toList(window.excludedTypes)
            val day = DateHelpers.parseDay(today)
            // A date that does not parse stops the run before any write, so no day entry or
            // reminder rows are created.
            if (day == null) {
                Errors.illegalArgument("today must be a valid date")
                return null
            }
            val dayNumber = day.toLong()
            val status = ActivityRules.evaluate(today, offset, records.period, records.records)
            val task = Helpers.findTask(tasks, today, timestamp)
            // Always exactly three items, in slot order task, health, good. If findTask returns
            // null, the task slot gets type "empty" and a null id. The health slot becomes a move
            // reminder carrying moveText and moveTarget only when status.shouldMove is true and
            // "move" is not in window.excludedTypes. Otherwise it gets a message picked using
            // history and dayNumber, as the good slot does.
            items = Lists.of(
                arrayOf(
                    ReminderItem("task", if (task != null) "task" else "empty", task?.id, null, null),
                    if (status.shouldMove && !excluded.contains("move")) {
                        ReminderItem("health", "move", null, moveText, moveTarget)
                    } else {
                        ReminderItem("health", "health", null, Helpers.pickMessage(healthMessages, history, dayNumber), null)
                    },
                    ReminderItem("good", "good", null, Helpers.pickMessage(goodMessages, history, dayNumber), null)
                )
            )
            scope = user
            val createdAt = scope.epochMillis
            val entry = DayEntry(date, scope.zoneId, createdAt, createdAt, accountId)
            // From here on only items is needed, so the other object slots are cleared.
            savedDayOrItems = items
            savedText = null
            savedRecordsOrRepository = null
            savedHistoryOrScope = null
            label = 5
            val inserted = Helpers.runInDatabase(this, DaoWrite(5, dao, entry), dao.database, false, true)
            if (inserted === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            stage = 5
        }
        // The iterator is created only on the path coming from the day entry write; state 6
        // restored it above instead.
        if (stage == 5) {
            iterator = items.iterator()
            account = accountId
        }
        while (iterator.hasNext()) {
            val item = iterator.next() as ReminderItem
            val reminderDao = repository.dataSource
            val createdAt = scope.epochMillis
            // Each row's id comes from the snapshot date and the item's slot. The row starts in
            // status "open" and uses the same createdAt for both timestamps.
            val entity = DailyAction(
                ReminderRepository.reminderId(scope.date, item.slot), null, scope.date, item.slot, item.type,
                item.taskId, item.content, item.value, "open", null, createdAt, createdAt, 1, account!!
            )
            savedDayOrItems = null
            savedText = null
            savedRecordsOrRepository = repository
            savedHistoryOrScope = scope
            savedAccount = account
            // Saved so that a resume after this write continues the loop instead of restarting it;
            // when the write does not suspend, the loop simply moves on.
            savedIterator = iterator
            label = 6
            val saved = Helpers.runInDatabase(this, DaoWrite(0, reminderDao, entity), reminderDao.database, false, true)
            if (saved === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
