package com.torrivo.lavasa.Models

import org.json.JSONObject

/**
 * What a form renderer is told about its fields before rendering, by field key: a JSONArray of
 * `{id: name}` options to choose from, or a JSONObject whose "prefillType" is "default" (fill
 * the field's current value, e.g. the time now) or "none" (leave it empty).
 */
class InputOptions {
    val inputJson: JSONObject = JSONObject()
}
