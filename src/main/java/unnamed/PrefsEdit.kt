/*
 * Turns single settings writes into the suspend-lambda shape that Preferences.edit calls. The edit
 * passes the MutablePreferences and a continuation to invoke; invoke has the subclass make a copy
 * holding those preferences, and that copy's write sets one key. StoreIdAction, TimedRequest and
 * ReminderFiredUpdate each choose their key, and IdGenerator builds the text stored as the install
 * id.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.coroutines.Continuation

/**
 * An edit block for Preferences.edit in the suspend-lambda form the app builds:
 * invoked with the preferences being edited, it writes its values into them.
 */
abstract class PrefsEdit(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Applier {
    /**
     * Set only on the copy that create makes; the instance a caller builds keeps null, so
     * invokeSuspend must run on that copy.
     */
    private var prefs: MutablePreferences? = null

    protected abstract fun copy(completion: Continuation<Any?>): PrefsEdit

    protected abstract fun write(prefs: MutablePreferences)

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        copy(completion).also { it.prefs = value as MutablePreferences }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<Any?>, p1) as PrefsEdit).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        write(prefs!!)
        return Unit
    }
}

/** Stores a text: kind 0 the install id, kind 2 the licence key. */
class StoreIdAction(private val kind: Int, completion: Continuation<Any?>?, private val value: String) : PrefsEdit(completion) {
    override fun copy(completion: Continuation<Any?>) = StoreIdAction(kind, completion, value)

    override fun write(prefs: MutablePreferences) {
        // Any kind other than 0 writes the licence key, not only kind 2.
        prefs[if (kind == 0) PrefKeys.generatedId else PrefKeys.firstValue] = value
    }
}

/** Stores a time in epoch milliseconds: kind 1 the clock anchor, kind 2 the first launch. */
class TimedRequest(private val time: Long, completion: Continuation<Any?>?, private val kind: Int) : PrefsEdit(completion) {
    override fun copy(completion: Continuation<Any?>) = TimedRequest(time, completion, kind)

    override fun write(prefs: MutablePreferences) {
        // Any kind other than 1 writes the first-launch time.
        prefs[if (kind == 1) PrefKeys.thirdValue else PrefKeys.secondValue] = time
    }
}

/** Records whether the reminder with this id has fired. */
class ReminderFiredUpdate(private val id: String, private val fired: Boolean, completion: Continuation<Any?>?) : PrefsEdit(completion) {
    override fun copy(completion: Continuation<Any?>) = ReminderFiredUpdate(id, fired, completion)

    override fun write(prefs: MutablePreferences) {
        // The key is built from the id, so each reminder id has its own flag; for example, id
        // x:morning is stored as reminder_fired_x:morning.
        prefs[booleanPreferencesKey("reminder_fired_$id")] = fired
    }
}

/** Install ids: the creation time in base 36 and 64 random bits in hex. */
object IdGenerator {
    /**
     * A new SecureRandom is made on every call, and toHexString prints the bits unsigned without
     * leading zeros, so the random part is 1 to 16 hex digits.
     */
    @JvmStatic
    fun generate(time: Long): String = java.lang.Long.toString(time, 36) + "-" + java.lang.Long.toHexString(java.security.SecureRandom().nextLong())
}
