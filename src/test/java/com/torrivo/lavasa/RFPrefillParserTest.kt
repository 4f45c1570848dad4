package com.torrivo.lavasa

import com.torrivo.lavasa.ParseAndRender.PrefillData
import com.torrivo.lavasa.ParseAndRender.RFPrefillParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RFPrefillParserTest {
    @Test
    fun prefilledFieldsAreReadFromTheBlueprint() {
        val blueprint = """{"title": "Shift handover", "elements": [
            {"key": "location", "fieldType": "singleSelectionList", "prefill": {"type": "_gh_location${'$'}${'$'}all"}},
            {"key": "crew", "fieldType": "userList", "prefill": {"type": "_gh_user${'$'}${'$'}all"}},
            {"key": "shift", "fieldType": "text", "prefill": {"type": "custom", "value": "Night"}},
            {"key": "notes", "fieldType": "text"}]}"""
        assertEquals(
            mapOf(
                "location" to PrefillData("_gh_location\$\$all", null, "singleSelectionList"),
                "crew" to PrefillData("_gh_user\$\$all", null, "userList"),
                "shift" to PrefillData("custom", "Night", "text")
            ),
            RFPrefillParser().parse(blueprint)
        )
    }
}
