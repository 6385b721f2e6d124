package unnamed

import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Kind 0 refreshes the sync manager. Any other kind saves a time snapshot and then writes to the
 * settings store.
 */
class DailyRefreshCoroutine(val owner: ActionRepository, completion: gr, val kind: Int) : SuspendLambda(2, completion), Applier {
    var state = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
            val scope = value as CoroutineScope2?
            val continuation = completion as gr
            return (create(continuation, scope) as DailyRefreshCoroutine).invokeSuspend(ia2.a)
    }

    /**
     * Any kind other than 0 becomes 1.
     */
    override fun create(completion: gr, value: Any?): gr = when (kind) {
            0 -> DailyRefreshCoroutine(owner, completion, 0)
            else -> DailyRefreshCoroutine(owner, completion, 1)
    }

    override fun invokeSuspend(result: Any?): Any? {

            var outcome: Any? = ia2.a

            val suspended = ss.COROUTINE_SUSPENDED


            if(kind == 0){

                val step = state

                if (step != 0) {

                    if (step == 1) {

                        zq.X(result)

                    } else {

                        Diagnostics.n("call to 'resume' before 'invoke' with coroutine")

                        outcome = null
                    }

                } else {

                    zq.X(result)

                    val sync = owner.sync

                    state = 1

                    if(SyncManager.refresh(sync, this) === suspended) outcome = suspended

                }

                return outcome

            }else {

                val step = state

                if (step != 0) {

                    // Label 1 follows the save and goes on to the settings write. Label 2 follows
                    // that write and finishes.
                    if (step != 1) {

                        if (step == 2) {

                            zq.X(result)

                            return outcome
                        }

                        Diagnostics.n("call to 'resume' before 'invoke' with coroutine")

                        return null
                    }

                    zq.X(result)

                } else {

                        zq.X(result)



                        val dataSource = owner.snapshots

                        // The clock is read once, so every field of the record describes the same
                        // instant.
                        val now = ZonedDateTime.now()

                        val today: LocalDate = now.toLocalDate()

                        // The minute of day at 14:30 is 14 * 60 + 30 = 870. The last field is the
                        // next day's start in the same zone, in epoch milliseconds, so a day
                        // shortened or lengthened by a zone shift is taken into account.
                        val record = TimeSnapshot(
                            now.toInstant().toEpochMilli(),
                            today.toString(),
                            now.hour * 60 + now.minute,
                            now.zone.id,
                            today.plusDays(1L).atStartOfDay(now.zone).toInstant().toEpochMilli()

                        )

                        state = 1

                        if(dataSource.save(record, this) === suspended) return suspended

                }


                val settings = owner.settings

                // Label 2 is set before the write so that a resume finishes without saving or
                // writing again.
                state = 2

                if(ds.w(settings.store as sg1, zt(2, 2, null), this) !== suspended) return outcome

                outcome = suspended

                return outcome


            }

        }


}
