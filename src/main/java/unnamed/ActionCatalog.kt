/*
 * Turns the actions JSON into keyed items, grouped into the three suggestion lists, plus the
 * number of days of message history.
 */
package unnamed

import org.json.JSONArray

/** One entry of assets/actions.json, named by its string key. */
data class ActionItem(val key: String)

/**
 * The suggestions the app can make: good deeds, health habits and movement activities, and how
 * many past days a message is kept from coming back.
 */
class ActionCatalog(val good: List<ActionItem>, val health: List<ActionItem>, val activities: List<ActionItem>, val historyDays: Int)

/**
 * Each array element must be an object with a string key; otherwise org.json throws JSONException.
 */
fun JSONArray.toItemList(): List<ActionItem> = List(length()) { ActionItem(getJSONObject(it).getString("key")) }
