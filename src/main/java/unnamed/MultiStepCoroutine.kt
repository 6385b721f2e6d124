package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.normal.NormalApplication
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel

// One suspend lambda class shared by several bodies; [kind] selects the body that runs.
class MultiStepCoroutine: SuspendLambda, Applier {

    /**
     * Fixed at construction, this selects the body in invokeSuspend and the receiver type that
     * create casts to.
     */
    val kind: Int

    /**
     * It must have the type create casts to for this kind, or that cast fails.
     */
    val receiver: Any?

    var state = 0

    /**
     * For kind 5 the index is stored in state, so in that body state holds the target index and
     * not a resume label; create passes it on to the copy.
     */
    constructor(listState: lp0?, index: Int, completion: gr) : super(2, completion) {

        kind = 5
        receiver = listState
        state = index

    }

    /**
     * Every kind except 5 starts at state 0, the first-entry label.
     */
    constructor(target: Any?, completion: gr, kind: Int) : super(2, completion) {

        this.kind = kind

        receiver = target
    }

    /**
     * Every call runs a fresh copy from create, so each body starts at label 0 (kind 5 at its
     * index) and is driven once with the unit value.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = when(kind) {

        5 -> {

            val scope = value as xo1?

            (create(completion as gr, scope) as MultiStepCoroutine).invokeSuspend(ia2.a)

            // The kind 5 body never suspends, so unit is returned directly.
            ia2.a

        }

        7 -> {

            val scope = value as CoroutineScope2?

            (create(completion as gr, scope) as MultiStepCoroutine).invokeSuspend(ia2.a)

            // The kind 7 body's return value is discarded, and the caller always sees
            // COROUTINE_SUSPENDED.
            ss.COROUTINE_SUSPENDED

        }

        else -> {

            val scope = value as CoroutineScope2?

            (create(completion as gr, scope) as MultiStepCoroutine).invokeSuspend(ia2.a)

        }

        }

    /**
     * Each copy keeps the receiver and kind. Kind 5 also carries its current state, the index. Any
     * kind outside 0 to 17 becomes 18.
     */
    override fun create(completion: gr, value: Any?): gr = when (kind) {

        0 ->  MultiStepCoroutine(receiver as la0?, completion, 0)
        1 -> MultiStepCoroutine(receiver as ox?, completion, 1)
        2 ->  MultiStepCoroutine(receiver as ua0?, completion, 2)
        3 ->  MultiStepCoroutine(receiver as vc?, completion, 3)
        4 ->  MultiStepCoroutine(receiver as nl0?, completion, 4)
        5 ->  MultiStepCoroutine(receiver as lp0?, state, completion)
        6 -> MultiStepCoroutine(receiver as bj0?, completion, 6)
        7 ->  MultiStepCoroutine(receiver as rv0?, completion, 7)
        8 ->  MultiStepCoroutine(receiver as px0?, completion, 8)
        9 ->  MultiStepCoroutine(receiver as o9?, completion, 9)
        10 ->  MultiStepCoroutine(receiver as dz0?, completion, 10)
        11 ->  MultiStepCoroutine(receiver as NormalApplication?, completion, 11)
        12 ->  MultiStepCoroutine(receiver as Producer?, completion, 12)
        13 -> MultiStepCoroutine(receiver as bq1?, completion, 13)
        14 ->  MultiStepCoroutine(receiver as SuspendTarget?, completion, 14)
        15 ->  MultiStepCoroutine(receiver as gt?, completion, 15)
        16 ->  MultiStepCoroutine(receiver as ed0?, completion, 16)
        17 ->  MultiStepCoroutine(receiver as e62?, completion, 17)
        else ->  MultiStepCoroutine(receiver as fu?, completion, 18)


    }

    /**
     * Bodies follow one scheme: state 0 is the first entry, and the label is set before each
     * suspending call so a resume skips past it. An unknown label reports an error and returns
     * null.
     */
    override fun invokeSuspend(result: Any?): Any? {

        var outcome: Any? = ia2.a

        val suspended = ss.COROUTINE_SUSPENDED

        val target = receiver

        when (kind) {

            0 -> {

                val action = target as la0?

                val step = state

                if (step != 0) {
                    if (step != 1) {
                        Diagnostics.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zq.X(result)
                } else {
                    zq.X(result)
                    // With a null action the body finishes without waiting and without calling
                    // la0.a.
                    if (action == null) {
                        return outcome
                    }
                    // The label must be 1 before the wait so that the resume goes on to call
                    // la0.a.
                    state = 1
                    if (wr.u(300L, this) === suspended) {
                        return suspended
                    }
                }

                la0.a(action)

                return outcome

            }

            1 -> {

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
                    val first = tj1()
                    val second = tj1()
                    val third = tj1()
                    // Unlike kind 0, a null receiver fails this cast.
                    val owner = target as ox
                    val scope = owner.t.a
                    val block = jj(first, second, third, owner, 3)
                    state = 1
                    qt1.j(scope, block, this)
                    // The result of qt1.j is not checked; the body always reports suspension and
                    // finishes when resumed at label 1.
                    outcome = suspended
                }

                return outcome

            }

            2 -> {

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
                    val sliderState = target as ua0
                    state = 1
                    if (d92.m(sliderState, null, this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            3 -> {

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
                    val state2 = target as vc
                    state = 1
                    if (state2.a(this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            4 -> {

                val step = state

                if (step != 0) {
                    if (step == 1) {
                        zq.X(result)
                        return outcome
                    }
                    Diagnostics.n("call to 'resume' before 'invoke' with coroutine")
                } else {
                    zq.X(result)
                    val database = target as nl0
                    state = 1
                    // database.b.f is called only while the flag reads false. Otherwise the body
                    // reports "Database is closed" and returns null.
                    if (!(database.a.g.d as AtomicBoolean).get()) {
                        val value = database.b.f(this)
                        // Any non-suspended result is replaced by unit, so only suspension passes
                        // through.
                        if ((if (value !== suspended) outcome else value) === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    }
                    Diagnostics.n("Database is closed")
                }

                return null

            }

            5 -> {

                // The kind 5 body runs in a single pass without suspending, so state is never used
                // as a label here.
                zq.X(result)

                val listState = target as lp0

                val index = state

                val position = listState.d

                // The cache is reset only when the stored pair differs from (index, 0). With index
                // 3, a stored (3, 0) keeps it, while (3, 5) or (4, 0) clears it.
                if(position.b.h() != index || position.c.h() != 0){

                    val cache = listState.m

                    cache.d()

                    cache.b = null

                }

                // The position is set to (index, 0) whether or not the cache was reset.
                position.a(index, 0)

                position.e = null

                listState.j?.k()

                return outcome

            }

            6 -> {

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
                    val motion = (target as bj0).h as xa
                    // The spec is built from fixed values, so every run of kind 6 uses the same
                    // animation.
                    val spec = yk.L(0.0f, 400.0f, 0.5f, 1)
                    state = 1
                    if (ex1.e(motion, 0.0f, spec, true, null, this, 8) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            7 -> {

                val action = target as rv0

                val step = state

                // Label 1 resumes after waiting on the job, and label 2 after the step on the
                // collector. Both go on into the loop below.
                run resume@{

                    if (step != 0) {

                        if (step == 1) {
                            zq.X(result)
                            return@resume
                        }

                        if (step != 2) {
                            Diagnostics.n("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }

                        // After label 2 resumes, the collector's d() runs before the job is
                        // checked again.
                        zq.X(result)

                        val collector = action.y

                        if (collector != null) {
                            (collector as oe1).d()
                        }

                    } else {
                        zq.X(result)
                    }

                    val job = action.D

                    if (job != null) {

                        state = 1

                        if (Channel.await(job, this) === suspended) return suspended
                    }

                }

                // Each round sets its label before its suspending call, so a resume re-enters at
                // the matching step and then continues the loop.
                while (true) {

                    if(action.y != null) {

                        val marker = gy(22, 0.toByte())

                        state = 2

                        val context = this.context

                        if (wr.H(context).a(this, te0(marker, 1)) === suspended) {
                            break
                        }

                        val collector = action.y

                        if (collector != null) {
                            (collector as oe1).d()
                        }

                    }

                    val job = action.D

                    if (job != null) {

                        state = 1

                        if (Channel.await(job, this) === suspended) {
                            break
                        }
                    }

                }

                // The loop is left only through a break after a suspension.
                return suspended

            }

            8 -> {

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
                    val motion = (target as px0).e
                    state = 1
                    if (o9.c(motion, 0.0f, null, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            9 -> {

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
                    val motion = target as o9
                    state = 1
                    if (o9.c(motion, 0.0f, null, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            10 -> {

                val step = state

                var value: Any?

                if (step != 0) {
                    if (step == 1) {
                        zq.X(result)
                        // Kinds 10 and 12 return the produced value, not unit. On resume the value
                        // arrives as result.
                        value = result
                    } else {
                        Diagnostics.n("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    zq.X(result)
                    val channel = (target as dz0).g
                    state = 1
                    value = zq.A(d(channel, null, 23), this)
                    if (value === suspended) {
                        value = suspended
                    }
                }

                return value

            }

            11 -> {

                val application = target as NormalApplication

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
                    // Changes to the settings pass through e10 with the wl comparator before u6
                    // collects them for the application.
                    val source = (application.container.value as ActionRepository).settings.changes as MappedFlow
                    val flow = MappedFlow(source, 0)
                    val comparator = wl(24, 0.toByte())
                    val distinct = e10(flow, comparator)
                    val collector = u6(5, application)
                    state = 1
                    if (distinct.e(collector, this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            12 -> {

                val step = state

                var value: Any?

                if (step != 0) {
                    if (step == 1) {
                        zq.X(result)
                        value = result
                    } else {
                        Diagnostics.n("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    zq.X(result)
                    val producer = target as Producer
                    state = 1
                    value = producer.produce(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }

                return value

            }

            13 -> {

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
                    val owner = target as bq1
                    state = 1
                    if (bq1.p(owner, this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            14 -> {

                val node = target as SuspendTarget

                val step = state

                if (step != 0) {
                    if (step != 1 && step != 2) {
                        Diagnostics.n("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        zq.X(result)
                    }
                } else {
                    zq.X(result)
                    val handler: PointerInputEventHandler = node.handler
                    // The label is set to 2, and a resume at 1 or 2 finishes the same way.
                    state = 2
                    if (handler.invoke(node, this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            15 -> {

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
                    val state2 = target as gt
                    state = 1
                    val value = zq.A(ft(state2, null, 0), this)
                    // Same as kind 4: a non-suspended value becomes unit.
                    if ((if (value !== suspended) outcome else value) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            16 -> {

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
                    val owner = target as ed0
                    state = 1
                    if (owner.k(this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }

            17 -> {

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
                    val reference = tj1()
                    val owner = target as e62
                    val scope = owner.t.a
                    val block = g90(5, reference, owner)
                    state = 1
                    qt1.j(scope, block, this)
                    // As in kind 1, the body always suspends and completes on the resume at label
                    // 1.
                    outcome = suspended
                }

                return outcome

            }

            else -> {

                // This covers kind 18, and with it every kind that create mapped there.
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
                    val action = target as fu
                    state = 1
                    if (action.k(this) === suspended) {
                        outcome = suspended
                    }
                }

                return outcome

            }


        }

    }

}
