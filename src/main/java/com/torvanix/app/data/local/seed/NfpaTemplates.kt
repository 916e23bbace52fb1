package com.torvanix.app.data.local.seed

import com.google.gson.Gson
import com.torvanix.app.data.local.dao.InspectionTemplateDao
import com.torvanix.app.data.local.entity.InspectionTemplateEntity

/**
 * Seed inspection templates. Each check item carries its nfpa_reference so the
 * inspection form can show a per-line citation.
 */
object NfpaTemplates {

    /**
     * Gson names JSON keys after these property names, so the stored form_schema uses
     * "nfpa_reference" in snake case. Renaming a property changes the key written for new seeds,
     * while rows already stored keep the old key. With Gson's default settings a null severity is
     * left out of the JSON entirely rather than written as null, so none of the seed items below
     * carry a severity key.
     */
    data class Item(
        val id: String,
        val description: String,
        val nfpa_reference: String,
        val severity: String? = null
    )

    // ---- Kitchen Hood Suppression ---- NFPA 17A / NFPA 96
    private val kitchenHoodItems = listOf(
        Item("khs-1",  "System location is accessible and properly installed", "NFPA 17A 4.1"),
        Item("khs-2",  "Manual pull stations / MAD Devices clearly labeled and accessible", "NFPA 17A 5.3.3"),
        Item("khs-3",  "Fusible links / 360 Firestats in good condition and within replacement interval", "NFPA 17A 5.2.2"),
        Item("khs-4",  "Nozzle caps present; OL-F nozzle orientation correct", "NFPA 17A 5.2.4"),
        Item("khs-5",  "Piping and fittings undamaged and properly supported", "NFPA 17A 5.2.3"),
        Item("khs-6",  "Agent cylinder pressure within operating range", "NFPA 17A 5.2.1"),
        Item("khs-7",  "Agent cylinder hydrostatic test date current", "NFPA 17A 10.1.2"),
        Item("khs-8",  "Gas valve / shutoff operates when tested", "NFPA 96 10.2.2"),
        Item("khs-9",  "Electrical disconnect operates when tested", "NFPA 17A 5.3.6"),
        Item("khs-10", "Exhaust fan continues to operate on discharge", "NFPA 96 10.2.3"),
        Item("khs-11", "K-class extinguisher present within 30 ft", "NFPA 10 5.5.5"),
        Item("khs-12", "Hood and duct free of visible grease accumulation", "NFPA 96 11.4"),
        Item("khs-13", "Compliance tag current and legible", "NFPA 17A 10.1"),
        Item("khs-14", "Previous deficiencies resolved", "NFPA 17A 10.1.3"),
        Item("khs-15", "Micro switch operation verified", "NFPA 17A 5.3.5"),
        Item("khs-16", "Control head condition acceptable, seals intact", "NFPA 17A 5.3.1"),
        Item("khs-17", "System signage present and legible", "NFPA 17A 5.3.7")
    )

    // ---- Fire Extinguisher ---- NFPA 10
    private val fireExtinguisherItems = listOf(
        Item("ext-1",  "Extinguisher mounted in designated location", "NFPA 10 6.1.3"),
        Item("ext-2",  "Access unobstructed", "NFPA 10 6.1.3.8"),
        Item("ext-3",  "Operating instructions visible and legible", "NFPA 10 6.1.3.5"),
        Item("ext-4",  "Fullness acceptable by weight / heft", "NFPA 10 7.2.1"),
        Item("ext-5",  "Pressure gauge reads in operable (green) range", "NFPA 10 7.2.1"),
        Item("ext-6",  "Physical condition acceptable — shell, hose, nozzle, handle", "NFPA 10 7.2.1"),
        Item("ext-7",  "Pin and tamper seal intact", "NFPA 10 7.2.1"),
        Item("ext-8",  "Monthly inspection tag current", "NFPA 10 7.2.2"),
        Item("ext-9",  "Manufacture date / next hydrostatic test date acceptable", "NFPA 10 8.3"),
        Item("ext-10", "Proper agent type for the hazard class", "NFPA 10 5.2"),
        Item("ext-11", "Proper size for area and hazard rating", "NFPA 10 5.3"),
        Item("ext-12", "Mounting clearance 3.5–5 ft from floor (per weight class)", "NFPA 10 6.1.3.8.3"),
        Item("ext-13", "Signage present where extinguisher is not visible", "NFPA 10 6.1.3.3"),
        Item("ext-14", "Previous deficiencies resolved", "NFPA 10 7.2.2"),
        Item("ext-15", "6-year maintenance current", "NFPA 10 7.3"),
        Item("ext-16", "12-year hydrostatic test current", "NFPA 10 8.3")
    )

    // ---- Emergency & Exit Lighting ---- NFPA 101 / IFC
    private val emergencyLightingItems = listOf(
        Item("em-1",  "Emergency lights illuminate when tested", "NFPA 101 7.9.3"),
        Item("em-2",  "90-minute battery backup duration verified (annual test)", "NFPA 101 7.9.3.1.1"),
        Item("em-3",  "Exit signs illuminated and clearly visible", "NFPA 101 7.10"),
        Item("em-4",  "Exit sign battery backup functional", "NFPA 101 7.10.5"),
        Item("em-5",  "Bulbs / LEDs operational", "IFC 604.2"),
        Item("em-6",  "Fixtures clean and undamaged", "IFC 604.2"),
        Item("em-7",  "Proper mounting height for visibility", "NFPA 101 7.10.6.3"),
        Item("em-8",  "Visibility unobstructed from required egress path", "NFPA 101 7.10.1.2"),
        Item("em-9",  "Transfer time to backup under 10 seconds", "NFPA 101 7.9.2.1"),
        Item("em-10", "Monthly 30-second test documented", "NFPA 101 7.9.3.1.1(1)"),
        Item("em-11", "Annual 90-minute test documented", "NFPA 101 7.9.3.1.1(2)")
    )

    // ---- Hood Cleaning Verification ---- NFPA 96
    private val hoodCleaningItems = listOf(
        Item("hc-1",  "Hood surfaces clean to bare metal", "NFPA 96 11.4"),
        Item("hc-2",  "Filters clean or replaced", "NFPA 96 11.3"),
        Item("hc-3",  "Ductwork accessible and clean along entire run", "NFPA 96 11.4.1"),
        Item("hc-4",  "Exhaust fan cleaned including blades and housing", "NFPA 96 11.4"),
        Item("hc-5",  "Grease cups emptied and replaced", "NFPA 96 11.4"),
        Item("hc-6",  "Hinge assembly / access panels lubricated and serviceable", "NFPA 96 7.1.3"),
        Item("hc-7",  "Access panels reinstalled after cleaning", "NFPA 96 7.4"),
        Item("hc-8",  "Bare metal verified on interior duct surfaces", "NFPA 96 11.4"),
        Item("hc-9",  "Before photos captured and documented", "NFPA 96 11.6.14"),
        Item("hc-10", "After photos captured and documented", "NFPA 96 11.6.14"),
        Item("hc-11", "Cleaning certification label applied and dated", "NFPA 96 11.6.14"),
        Item("hc-12", "Next cleaning date scheduled per frequency requirement", "NFPA 96 11.4 Table")
    )

    /**
     * Lazy, so the four templates and their JSON are built only when first read. When the table
     * already has rows, seedIfEmpty never touches this property and the serialization cost is
     * never paid. Kotlin's default lazy is synchronized, so concurrent first reads still build the
     * list only once.
     */
    private val templates: List<InspectionTemplateEntity> by lazy {
        // One Gson instance serializes all four item lists, and each list becomes the form_schema
        // string of its template.
        val gson = Gson()
        // Each template id and code is a fixed literal, and each template's items use their
        // own id prefix (khs-, ext-, em-, hc-), so item ids are unique within a template.
        listOf(
            InspectionTemplateEntity(
                id = "tpl-kitchen-hood",
                code = "KHS_NFPA_17A",
                name = "Kitchen Hood Suppression",
                equipment_type = "kitchen_hood_suppression",
                nfpa_standard = "NFPA 17A / NFPA 96",
                trade = "fire_suppression",
                frequency_months = 6,
                form_schema = gson.toJson(kitchenHoodItems)
            ),
            InspectionTemplateEntity(
                id = "tpl-fire-extinguisher",
                code = "EXT_NFPA_10",
                name = "Fire Extinguisher",
                equipment_type = "fire_extinguisher",
                nfpa_standard = "NFPA 10",
                trade = "fire_extinguisher",
                frequency_months = 12,
                form_schema = gson.toJson(fireExtinguisherItems)
            ),
            InspectionTemplateEntity(
                id = "tpl-emergency-lighting",
                code = "EML_NFPA_101",
                name = "Emergency & Exit Lighting",
                equipment_type = "emergency_lighting",
                nfpa_standard = "NFPA 101 / IFC",
                trade = "emergency_lighting",
                frequency_months = 12,
                form_schema = gson.toJson(emergencyLightingItems)
            ),
            InspectionTemplateEntity(
                id = "tpl-hood-cleaning",
                code = "HC_NFPA_96",
                name = "Hood Cleaning Verification",
                equipment_type = "hood_cleaning",
                nfpa_standard = "NFPA 96",
                trade = "hood_cleaning",
                frequency_months = 6,
                form_schema = gson.toJson(hoodCleaningItems)
            )
        )
    }

    /** Inserts the templates only if the table is empty. */
    suspend fun seedIfEmpty(dao: InspectionTemplateDao) {
        // Any existing row, even one, skips the whole seed, so all four templates are written only
        // on a fresh table. Later edits to the item lists or template fields never reach a table
        // that already has rows. The count check and the write are two separate DAO calls.
        if (dao.count() == 0) dao.upsertAll(templates)
    }
}
