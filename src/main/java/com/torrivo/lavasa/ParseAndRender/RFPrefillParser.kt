package com.torrivo.lavasa.ParseAndRender

import org.json.JSONObject

/**
 * Reads the prefill settings of a form blueprint: `{"elements": [{"key", "fieldType",
 * "prefill": {"type", "value"}}, ...]}`. Fields without "prefill" are left out.
 */
class RFPrefillParser {

    fun parse(formBlueprint: String): HashMap<String, PrefillData> {
        val prefills = HashMap<String, PrefillData>()
        val elements = JSONObject(formBlueprint).optJSONArray("elements") ?: return prefills
        for (i in 0 until elements.length()) {
            val element = elements.optJSONObject(i) ?: continue
            val prefill = element.optJSONObject("prefill") ?: continue
            prefills[element.getString("key")] = PrefillData(
                prefill.optString("type").ifEmpty { null },
                if (prefill.has("value")) prefill.get("value").toString() else null,
                element.optString("fieldType").ifEmpty { null }
            )
        }
        return prefills
    }
}
