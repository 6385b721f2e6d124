package unnamed

/** Stand-in for Compose's TextInputService. */
interface InputService {
    /** startInput: the keyboard opens a session that edits the value with the options. */
    fun startInput(value: FieldValue, options: ImeSettings): InputSession
}
