package unnamed

internal suspend fun foo(
    xo: xo1,
    jr: jr0,
    inc: Int,
) {
    val fr = fr0(0, xo, jr)
    // jr.f.value has to be a dr0, or the cast throws ClassCastException.
    val i = (jr.f.value as dr0).i
    wr.m(
        fr,
        inc,
        100,
        i
    )
}

internal suspend fun runTaskCoroutine(
    owner: SettingsStore,
    argument: String,
    inc: Int,
) {
    PreferenceEdits.edit(owner.store, TaskCoroutine(inc, null, argument))
}
