/*
 * Packs several unrelated roles into one class: the integer type records which constructor ran,
 * and each role's methods cast first and second to the types that role needs. With a Context,
 * first is a lazily created preference store shared through DataStoreHolder, and the suspend
 * readers look keys up in one snapshot of its data. With a saved-state registry, the methods
 * consume, register, save and restore Bundles under the registry lock and lifecycle checks. Other
 * roles walk word boundaries over a CharSequence, hand save and restore to stored functions, or
 * hold inset bounds for toString.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.WindowInsetsAnimation
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue

/** Multi-purpose holder: [type] selects the role, [first] and [second] hold that role's state. */
open class SavedStateController : TextBoundaryFinder, StateSaver {
    /**
     * Set once by the constructors: 4 for the Context role, 10 for inset bounds, otherwise the
     * value passed in; after construction only toString reads it.
     */
    @JvmField
    val type: Int
    /**
     * Its runtime type depends on the role; calling a method of another role makes its cast throw.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    constructor(context: Context) {
        type = 4
        val applicationContext = context.applicationContext
        val delegate = DataStoreHolder.delegate
        // Double-checked creation: the unlocked read skips the lock once the store exists, and the
        // second check inside the lock stops two threads from each building a store.
        val store = delegate.instance ?: synchronized(delegate.lock) {
            if (delegate.instance == null) {
                val appContext = applicationContext.applicationContext
                val produceMigrations = delegate.produceMigrations
                delegate.instance = PreferenceStoreFactory.create(
                    produceMigrations(appContext),
                    delegate.scope,
                    BoundLambda(2, appContext, delegate)
                )
            }
            // Returns either the instance just assigned or one another thread set before this
            // thread took the lock.
            delegate.instance!!
        }
        first = store
        // The store's source is cast to a Preferences DataStore without a check; the getters below
        // make the same cast.
        val data = (store.source as DataStore<Preferences>).data
        second = MappedFlow(data, 1)
    }

    /**
     * Type 2 also keeps a nested type-1 controller over the same registry in second, so both work
     * on one providers table and one restored state.
     */
    constructor(registry: SavedStateRegistryImpl, type: Int) {
        this.type = type
        when (type) {
            2 -> {
                first = registry
                second = SavedStateController(registry, 1)
            }
            else -> first = registry
        }
    }

    /**
     * For roles whose state is built by the caller, such as a save and a restore function, or a
     * text and its WordBoundaryIterator.
     */
    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Type 6 leaves both fields null, 7 and 9 preallocate their structures, and every other type
     * gets two empty insertion-ordered maps.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            6 -> {}
            7 -> {
                first = IndexedBuffer(26)
                second = CapacityTable(16)
            }
            9 -> {
                first = ReferenceArray(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        type = 10
        first = InsetValues.of(bounds.lowerBound)
        second = InsetValues.of(bounds.upperBound)
    }

    /**
     * Steps back one boundary at a time and skips boundaries that sit on whitespace. In "ab  cd"
     * with boundaries 0, 2, 4 and 6, starting from 6 gives 4 ('c'), and starting from 4 passes 2
     * (a space) and gives 0.
     */
    override fun previousWordStart(offset: Int): Int {
        var index = offset
        do {
            index = (second as WordBoundaryIterator).previousBoundary(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[index]))
        return index
    }

    /**
     * Checks the character before each boundary, so the result ends a word: in "ab  cd", starting
     * from 2 passes 4 (text[3] is a space) and gives 6.
     */
    override fun nextWordEnd(offset: Int): Int {
        var index = offset
        do {
            index = (second as WordBoundaryIterator).nextBoundary(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[index - 1]))
        return index
    }

    /**
     * Paired with save, which calls the function in first; this one calls the function in second.
     */
    override fun restore(value: Any?): Any? {
        return (second as (Any?) -> Any?)(value)
    }

    /**
     * A boundary at the text's end has no character to start a word, so it yields -1: in "ab  cd",
     * starting from 2 gives 4, and starting from 4 reaches 6 and returns -1.
     */
    override fun nextWordStart(offset: Int): Int {
        val text = first as CharSequence
        var index = offset
        do {
            index = (second as WordBoundaryIterator).nextBoundary(index)
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    /**
     * Boundary 0 has no character before it and yields -1; in "ab  cd", starting from 4 gives 2.
     */
    override fun previousWordEnd(offset: Int): Int {
        var index = offset
        do {
            index = (second as WordBoundaryIterator).previousBoundary(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[index - 1]))
        return index
    }

    override fun save(context: SaverContext, value: Any?): Any? {
        return (first as (SaverContext, Any?) -> Any?)(context, value)
    }

    /**
     * Each restored bundle is handed out once: its key is removed after the read, so a repeat call
     * returns null, and removing the last key drops the whole restored state.
     */
    fun consumeRestoredState(key: String): Bundle? {
        val registry = first as SavedStateRegistryImpl
        if (registry.isRestored) {
            val restored = registry.restoredState ?: return null
            val bundle: Bundle?
            if (restored.containsKey(key)) {
                // A key that is present but holds no bundle goes to Preconditions.missingKey.
                bundle = restored.getBundle(key) ?: Preconditions.missingKey(key)
            } else {
                bundle = null
            }
            restored.remove(key)
            if (restored.isEmpty) {
                registry.restoredState = null
            }
            return bundle
        }
        // Reached when performRestore has not yet marked the registry restored.
        Asserts.fail("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        return null
    }

    /**
     * Returns the id kept in one preferences snapshot; if there is none, a new one is made from
     * the current time, written through StoreIdAction and returned.
     */
    suspend fun getOrCreateId(): String {
        val store = first as PreferenceStore
        val prefs = FlowOps.first((store.source as DataStore<Preferences>).data) as Preferences
        val saved = prefs.get(PrefKeys.generatedId) as String?
        if (saved != null) {
            return saved
        }
        val id = IdGenerator.generate(System.currentTimeMillis())
        PreferenceEdits.edit(store, StoreIdAction(0, null, id))
        return id
    }

    /**
     * Takes the same lock that registerProvider and performSave take.
     */
    fun getProvider(key: String): SavedStateProvider? {
        val registry = first as SavedStateRegistryImpl
        return synchronized(registry.lock) {
            registry.providers.get(key) as SavedStateProvider?
        }
    }

    /**
     * Preferences.get gives null when the key holds no value.
     */
    suspend fun readFirstValue(): Any? {
        val prefs = FlowOps.first(((first as PreferenceStore).source as DataStore<Preferences>).data) as Preferences
        return prefs.get(PrefKeys.firstValue)
    }

    /**
     * Accepts restored state only once and only while the owner's state orders before STARTED; the
     * registry is attached first if needed.
     */
    fun performRestore(bundle: Bundle?) {
        val registry = first as SavedStateRegistryImpl
        val lifecycle = registry.owner
        if (!registry.attached) {
            registry.performAttach()
        }
        if (lifecycle.registry().currentState.compareTo(LifecycleState.STARTED) < 0) {
            if (!registry.isRestored) {
                var restored: Bundle? = null
                // A null bundle, or one without this key, leaves restoredState null while still
                // marking the registry restored.
                if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    restored = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                        ?: Preconditions.missingKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                }
                registry.restoredState = restored
                // This flag lets consumeRestoredState run and makes a second performRestore fail.
                registry.isRestored = true
                return
            }
            Asserts.fail("SavedStateRegistry was already restored.")
            return
        }
        // Reached when the owner is at STARTED or later.
        Asserts.failWithValue(lifecycle.registry().currentState, "performRestore cannot be called when owner is ")
    }

    fun performSave(outBundle: Bundle) {
        val registry = first as SavedStateRegistryImpl
        // Unconsumed restored entries go in first, so a provider's bundle under the same key
        // replaces them.
        val state = BundleFactory.bundleOf()
        val restored = registry.restoredState
        if (restored != null) {
            state.putAll(restored)
        }
        synchronized(registry.lock) {
            val providers = registry.providers
            val keys = providers.keys
            val values = providers.values
            val metadata = providers.metadata
            // A metadata array of one word or less makes lastIndex negative, and the scan is
            // skipped.
            val lastIndex = metadata.size - 2
            // Walk the occupied slots of the hash table, eight control bytes per metadata word.
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // A group that fails this bit test is passed over without reading its slots.
                    if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Full groups scan 8 slots; at the last group, (0).inv() ushr 31 is 1, so
                        // count is 7; for earlier groups the difference is negative, its inv is
                        // not, and count stays 8.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A control byte below 128 marks a slot to read; group 2, slot 3 gives
                            // index 19 into keys and values.
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as String
                                val provider = values[index] as SavedStateProvider
                                state.putBundle(key, provider.saveState())
                            }
                            slots = slots shr 8
                        }
                        // A short count means the last group was just scanned.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        }
        // An empty result leaves outBundle untouched.
        if (!state.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        }
    }

    /**
     * A duplicate key throws IllegalArgumentException while the lock is held, so this method
     * cannot replace a registered provider.
     */
    fun registerProvider(key: String, provider: SavedStateProvider) {
        val registry = first as SavedStateRegistryImpl
        synchronized(registry.lock) {
            if (registry.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.providers.set(key, provider)
        }
    }

    /**
     * Keys are made per id: "abc" reads "reminder_fired_abc", which is null when unset.
     */
    suspend fun readReminderFired(id: String): Any? {
        val prefs = FlowOps.first(((first as PreferenceStore).source as DataStore<Preferences>).data) as Preferences
        return prefs.get(booleanPreferencesKey("reminder_fired_" + id))
    }

    /**
     * A missing flag reads as false.
     */
    suspend fun isFlagSet(): Boolean {
        val prefs = FlowOps.first(((first as PreferenceStore).source as DataStore<Preferences>).data) as Preferences
        val flag = prefs.get(PrefKeys.flag) as Boolean?
        return flag ?: false
    }

    /**
     * Only while the registry allows saving state. The RecreatorProvider in second is created on
     * first use and reused, and RecreationHandler's class name is added to it after its
     * no-argument constructor is confirmed by reflection.
     */
    fun runOnNextRecreation() {
        if ((first as SavedStateRegistryImpl).isAllowingSavingState) {
            val provider = second as RecreatorProvider?
            second = provider ?: RecreatorProvider(this)
            try {
                RecreationHandler::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException(
                    "Class " + RecreationHandler::class.java.simpleName +
                        " must have default constructor in order to be automatically recreated", e
                )
            }
            val current = second as RecreatorProvider?
            if (current != null) {
                val name = RecreationHandler::class.java.name
                current.classNames.add(name)
            }
            return
        }
        // Reached once saving state is no longer allowed.
        Asserts.fail("Can not perform this action after onSaveInstanceState")
    }

    /**
     * Writes through the same edit path that getOrCreateId uses, with ReminderFiredUpdate carrying
     * the id and value.
     */
    suspend fun setReminderFired(id: String, fired: Boolean): Any? {
        return PreferenceEdits.edit(first as PreferenceStore, ReminderFiredUpdate(id, fired, null))
    }

    suspend fun readThirdValue(): Any? {
        val prefs = FlowOps.first(((first as PreferenceStore).source as DataStore<Preferences>).data) as Preferences
        return prefs.get(PrefKeys.thirdValue)
    }

    suspend fun readSecondValue(): Any? {
        val prefs = FlowOps.first(((first as PreferenceStore).source as DataStore<Preferences>).data) as Preferences
        return prefs.get(PrefKeys.secondValue)
    }

    /**
     * Only type 10 has bounds to print; every other role falls back to the default.
     */
    override fun toString(): String {
        return when (type) {
            10 -> "Bounds{lower=" + (first as InsetValues) + " upper=" + (second as InsetValues) + "}"
            else -> super.toString()
        }
    }

    /**
     * Turns a switch of the settings on or off: "morning" and "evening" are the reminders, any other
     * key a suggestion type, kept in the set of types turned off.
     */
    suspend fun setValue(key: String, enabled: Boolean) {
        (first as PreferenceStore).edit { prefs ->
            when (key) {
                "morning" -> prefs[PrefKeys.FIRST_TIME_ENABLED] = enabled
                "evening" -> prefs[PrefKeys.SECOND_TIME_ENABLED] = enabled
                else -> {
                    // A missing value counts as empty; enabling removes the key and disabling adds
                    // it.
                    val off = prefs[PrefKeys.DAYS].orEmpty()
                    prefs[PrefKeys.DAYS] = if (enabled) off - key else off + key
                }
            }
        }
    }
}
