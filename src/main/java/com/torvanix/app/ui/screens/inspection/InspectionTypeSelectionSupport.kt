/*
 * Turns raw inspection type keys and labels into a canonical key, a display label and a primary
 * category, and keeps favorite and recent keys in one private SharedPreferences file. The display
 * label and category functions both call resolveCanonicalInspectionTypeKey first, so any change to
 * its rules also changes labels and categories. rememberInspectionTypeUsage builds the new recents
 * list, which saveRecentInspectionTypeKeys then stores.
 */
package com.torvanix.app.ui.screens.inspection

import android.content.Context
import com.torvanix.app.util.toUiLabel
import java.util.Locale

private const val INSPECTION_TYPE_PREFS = "inspection_type_shortcuts"

/**
 * Collapses each run of characters other than a-z and 0-9 into one underscore and drops edge
 * underscores, e.g. "  Hood / Suppression!" becomes "hood_suppression".
 */
private fun normalizeInspectionTypeKey(value: String): String =
    value
        .trim()
        .lowercase(Locale.US)
        .replace(Regex("[^a-z0-9]+"), "_")
        .trim('_')

private fun canonicalInspectionTypeSource(key: String, label: String?): String =
    listOf(key, label.orEmpty()).joinToString(" ").lowercase(Locale.US)

/**
 * Normalizes the key and reconciles extinguisher and kitchen hood types based on
 * the signals found in the key and label.
 */
fun resolveCanonicalInspectionTypeKey(
    rawKey: String,
    rawLabel: String? = null
): String {
    val normalizedKey = normalizeInspectionTypeKey(rawKey)
    // The key part is already underscored, so multiword signals such as "nfpa 96" or "kitchen
    // context" can only match through the label.
    val source = canonicalInspectionTypeSource(normalizedKey, rawLabel)
    fun kitchenHoodSignalsIn(text: String) = text.contains("hood") ||
        text.contains("kitchen") ||
        text.contains("suppression") ||
        text.contains("17a") ||
        text.contains("nfpa 96")
    fun extinguisherIn(text: String) = text.contains("extinguisher") ||
        text.contains("abc_dry") ||
        text.contains("co2")
    val hasKitchenHoodSignals = kitchenHoodSignalsIn(source)
    // Unlike hasKitchenHoodSignals, a bare "kitchen" is not enough here, so a label like "Kitchen
    // extinguisher" stays a weak signal.
    val hasStrongKitchenHoodSignals = source.contains("hood") ||
        source.contains("suppression") ||
        source.contains("kitchen context") ||
        source.contains("17a") ||
        source.contains("nfpa 96")
    val mentionsExtinguisher = extinguisherIn(source)
    // Label-only signals, since the key itself always names its own type.
    val labelSource = rawLabel.orEmpty().lowercase(Locale.US)
    val labelMentionsExtinguisher = extinguisherIn(labelSource)
    val labelHasKitchenHoodSignals = kitchenHoodSignalsIn(labelSource)

    // Branches are tried in order. With key "fire_extinguisher", the label "Kitchen Hood" hits the
    // strong branch and gives "kitchen_hood". The label "Kitchen extinguisher" is only a weak
    // signal, and its own extinguisher mention blocks the second branch, so the key stays
    // "fire_extinguisher".
    return when {
        normalizedKey == "fire_extinguisher" && hasStrongKitchenHoodSignals -> "kitchen_hood"
        normalizedKey == "fire_extinguisher" && hasKitchenHoodSignals && !labelMentionsExtinguisher -> "kitchen_hood"
        (normalizedKey == "kitchen_hood" || normalizedKey == "hood_suppression" || normalizedKey == "kitchen_hood_suppression") &&
            mentionsExtinguisher &&
            !labelHasKitchenHoodSignals -> "fire_extinguisher"
        // This line is reached only when the branch above did not turn the key into
        // fire_extinguisher, for example with the label "CO2 extinguisher".
        normalizedKey == "hood_suppression" -> "kitchen_hood"
        else -> normalizedKey
    }
}

fun canonicalInspectionTypeDisplayLabel(
    key: String,
    rawLabel: String? = null
): String {
    val normalizedKey = resolveCanonicalInspectionTypeKey(key, rawLabel)
    // Aliases get the shared text; for example, "Hood Suppression" resolves to "kitchen_hood".
    // Unknown keys use the trimmed raw label if it has text, and otherwise toUiLabel on the
    // canonical key.
    return when (normalizedKey) {
        "fire_extinguisher" -> "Fire Extinguisher Inspection (NFPA 10)"
        "kitchen_hood" -> "Kitchen Hood Inspection (NFPA 17A/96)"
        "hood_cleaning" -> "Hood Cleaning Verification (NFPA 96)"
        "sprinkler" -> "Sprinkler System Inspection (NFPA 25)"
        "fire_alarm" -> "Fire Alarm Inspection (NFPA 72)"
        "fire_door", "fd_swinging", "swinging_fire_door" -> "Swinging Fire Door Annual Inspection"
        "emergency_lighting" -> "Emergency Lighting Annual Inspection"
        "exit_sign" -> "Exit Sign Annual Inspection"
        else -> rawLabel?.trim()?.takeIf { it.isNotBlank() } ?: normalizedKey.toUiLabel(normalizedKey)
    }
}

fun resolveInspectionTypePrimaryCategory(
    key: String,
    label: String,
    rawCategory: String? = null
): InspectionTypePrimaryCategory {
    // A null rawCategory is dropped. The canonical key keeps its underscores, so phrase tests such
    // as "fire door" match only through the category or label.
    val combined = listOfNotNull(
        rawCategory,
        resolveCanonicalInspectionTypeKey(key, label),
        label
    ).joinToString(" ")
        .lowercase(Locale.US)

    // The first match wins. "Fire Door" is classed as LIFE_SAFETY before the "fire" test is
    // reached. "heat pump" is classed as HVAC before the "pump" test, while "fire pump" falls
    // through to FIRE_PROTECTION.
    return when {
        combined.contains("life safety") ||
            combined.contains("egress") ||
            combined.contains("exit sign") ||
            combined.contains("exit lighting") ||
            combined.contains("emergency lighting") ||
            combined.contains("emergency light") ||
            combined.contains("fire door") ||
            combined.contains("damper") ||
            combined.contains("smoke control") -> InspectionTypePrimaryCategory.LIFE_SAFETY

        combined.contains("hvac") ||
            combined.contains("air handler") ||
            combined.contains("rooftop") ||
            combined.contains("rtu") ||
            combined.contains("furnace") ||
            combined.contains("boiler") ||
            combined.contains("heat pump") ||
            combined.contains("thermostat") ||
            combined.contains("refrigeration") ||
            combined.contains("ventilation") ||
            combined.contains("duct") -> InspectionTypePrimaryCategory.HVAC

        combined.contains("plumbing") ||
            combined.contains("backflow") ||
            combined.contains("water heater") ||
            combined.contains("water line") ||
            combined.contains("pipe") ||
            combined.contains("sewer") ||
            combined.contains("drain") -> InspectionTypePrimaryCategory.PLUMBING

        combined.contains("electrical") ||
            combined.contains("panel") ||
            combined.contains("breaker") ||
            combined.contains("generator") ||
            combined.contains("voltage") ||
            combined.contains("battery") ||
            combined.contains("switchgear") -> InspectionTypePrimaryCategory.ELECTRICAL

        combined.contains("fire") ||
            combined.contains("extinguisher") ||
            combined.contains("sprinkler") ||
            combined.contains("alarm") ||
            combined.contains("suppression") ||
            combined.contains("hood") ||
            combined.contains("standpipe") ||
            combined.contains("hydrant") ||
            combined.contains("clean agent") ||
            combined.contains("kitchen") ||
            combined.contains("pump") -> InspectionTypePrimaryCategory.FIRE_PROTECTION

        else -> InspectionTypePrimaryCategory.OTHER
    }
}

/**
 * A missing or empty entry splits into one blank piece, which the filter removes, so the result is
 * an empty set.
 */
fun loadFavoriteInspectionTypeKeys(context: Context): Set<String> {
    val prefs = context.getSharedPreferences(INSPECTION_TYPE_PREFS, Context.MODE_PRIVATE)
    val raw = prefs.getString(FAVORITES_PREF_KEY, "").orEmpty()
    return raw.split(PREF_DELIMITER)
        .map { it.trim().lowercase(Locale.US) }
        .filter { it.isNotBlank() }
        .toSet()
}

/**
 * Sorting stores the same string for the same set, whatever its iteration order. apply() updates
 * the preferences in memory at once and writes to disk in the background.
 */
fun saveFavoriteInspectionTypeKeys(context: Context, keys: Set<String>) {
    val serialized = keys
        .map { it.trim().lowercase(Locale.US) }
        .filter { it.isNotBlank() }
        .sorted()
        .joinToString(PREF_DELIMITER)
    context.getSharedPreferences(INSPECTION_TYPE_PREFS, Context.MODE_PRIVATE)
        .edit()
        .putString(FAVORITES_PREF_KEY, serialized)
        .apply()
}

fun loadRecentInspectionTypeKeys(context: Context): List<String> {
    val prefs = context.getSharedPreferences(INSPECTION_TYPE_PREFS, Context.MODE_PRIVATE)
    val raw = prefs.getString(RECENTS_PREF_KEY, "").orEmpty()
    return raw.split(PREF_DELIMITER)
        .map { it.trim().lowercase(Locale.US) }
        .filter { it.isNotBlank() }
}

/**
 * distinct() runs after normalizing, so "Sprinkler" and " sprinkler" become one entry. No length
 * limit is applied here.
 */
fun saveRecentInspectionTypeKeys(context: Context, keys: List<String>) {
    val serialized = keys
        .map { it.trim().lowercase(Locale.US) }
        .filter { it.isNotBlank() }
        .distinct()
        .joinToString(PREF_DELIMITER)
    context.getSharedPreferences(INSPECTION_TYPE_PREFS, Context.MODE_PRIVATE)
        .edit()
        .putString(RECENTS_PREF_KEY, serialized)
        .apply()
}

/**
 * The selection goes in front of the old list, and only the first copy of each key is kept, so
 * reselected keys move to the front. For example, [a, b, c] with {c} gives [c, a, b], which is
 * then cut to maxEntries.
 */
fun rememberInspectionTypeUsage(
    currentRecentKeys: List<String>,
    selectedKeys: Set<String>,
    maxEntries: Int = 8
): List<String> {
    val normalizedSelection = selectedKeys
        .map { it.trim().lowercase(Locale.US) }
        .filter { it.isNotBlank() }
    // An empty selection returns the old list unchanged, without normalizing it or cutting it to
    // maxEntries.
    if (normalizedSelection.isEmpty()) return currentRecentKeys
    return (normalizedSelection + currentRecentKeys)
        .distinct()
        .take(maxEntries)
}

private const val FAVORITES_PREF_KEY = "favorites"
private const val RECENTS_PREF_KEY = "recents"
private const val PREF_DELIMITER = "|"
