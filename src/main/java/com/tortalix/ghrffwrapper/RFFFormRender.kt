/*
 * A single shared renderer, reached through instance(), rebuilds the container's views from the
 * blueprint on every renderForm call and keeps a list of fields and a map of current values keyed
 * by field key. Each input view writes into that map from its own listener and then calls changed,
 * which tells the current listener whether required fields and check items are filled.
 * formResponse serialises the same map. A new render clears the previous form's fields and values,
 * and the render counter lets only the latest container's attach and detach events set or drop the
 * listener.
 */
package com.tortalix.ghrffwrapper

import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.tortalix.ghrffwrapper.common.DecimalEditText
import com.tortalix.ghrffwrapper.data.models.EquipmentLastKnownDataList
import com.tortalix.ghrffwrapper.rffViews.RFCustomSlamCheckListView
import com.tortalix.ghrffwrapper.rffViews.RFCustomSlamCheckListView.CURRENTSELECTION
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.lavasa.Models.InputOptions
import org.json.JSONArray
import org.json.JSONObject

/**
 * Renders a form blueprint into a container and collects what is filled in.
 *
 * Blueprint: `{"title": ..., "elements": [{"key", "title", "fieldType", "required", "options",
 * "prefill"}, ...]}`. Field types: "section" (a heading), "text", "dateTime", "number",
 * "singleSelection"/"singleSelectionList" (one option), "multiSelection"/"multiSelectionList"/
 * "userList" (several options) and "quiz" (a check item answered OKAY, NEEDSREPAIR or CORRECTED,
 * the last two with notes); unknown types are text. Options come from the input options
 * (`[{id: name}, ...]` under the field's key) or else from "options" (names that are their own ids).
 *
 * Form data (formData in, formResponse out): `{key: value}`, a text for text, number and single
 * selection, an array of ids for several options and `{"value", "comment"}` for a check item (a
 * plain answer text is read too).
 *
 * The image pickers read the helper, image category and parent id set here.
 */
class RFFFormRender private constructor() {

    /**
     * Read by saveDataImage and loadDataImage; while null they return false and null.
     */
    internal var cbHelper: CbHelper? = null
    internal var imageCategory: String? = null
    internal var parentId: String? = null
    /**
     * Read by GoogleMineMapViewModel for equipment marker positions; while null the map shows no
     * equipment markers.
     */
    internal var lastKnownEquipmentList: EquipmentLastKnownDataList? = null

    /**
     * One per rendered non-section element: required decides isFilled, and the "quiz" type decides
     * which fields count for onSafetyItemFilled.
     */
    private class Field(val key: String, val fieldType: String, val required: Boolean)

    private val fields = mutableListOf<Field>()
    /**
     * Field key to a String, JSONArray or JSONObject; an absent key means the field is empty.
     */
    private val values = mutableMapOf<String, Any>()
    private var listener: WrapperFormListener? = null
    /**
     * Counts renderForm calls so that an attach listener can tell whether its container is still
     * the current one.
     */
    private var renders = 0

    /**
     * The filled form as JSON text; null while a required field is empty.
     */
    val formResponse: String?
        get() = if (isFilled()) JSONObject(values).toString() else null

    fun setHelper(helper: CbHelper?): RFFFormRender = apply { cbHelper = helper }

    fun setImageCategory(category: String): RFFFormRender = apply { imageCategory = category }

    fun setParentId(id: String): RFFFormRender = apply { parentId = id }

    fun setLastKnownEquipmentList(list: EquipmentLastKnownDataList?) {
        lastKnownEquipmentList = list
    }

    fun renderForm(
        blueprint: String,
        formData: String?,
        container: ViewGroup,
        readOnly: Boolean,
        listener: WrapperFormListener,
        inputOptions: InputOptions = InputOptions()
    ) {
        this.listener = listener
        // With a first render numbered 1 and a second numbered 2, detaching the first container
        // fires with 1, which differs from 2, so the second form keeps its listener.
        val render = ++renders
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (render == renders) this@RFFFormRender.listener = listener
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (render == renders) this@RFFFormRender.listener = null
            }
        })
        // Each render starts from empty state, so values from the previous form cannot count
        // toward this one.
        fields.clear()
        values.clear()
        container.removeAllViews()
        // Without formData every field starts empty, except a dateTime that gets the prefill
        // below.
        val data = formData?.let { JSONObject(it) } ?: JSONObject()
        val elements = JSONObject(blueprint).optJSONArray("elements") ?: JSONArray()
        for (i in 0 until elements.length()) {
            val element = elements.getJSONObject(i)
            val key = element.optString("key")
            // A missing fieldType makes the element a text field, and a missing title shows the
            // key.
            val fieldType = element.optString("fieldType", "text")
            val title = element.optString("title", key)
            // Sections add only a bold heading and no Field, so they never count toward isFilled.
            if (fieldType == "section") {
                container.addView(TextView(container.context).apply { text = title; setTypeface(typeface, Typeface.BOLD) })
                continue
            }
            fields.add(Field(key, fieldType, element.optBoolean("required")))
            data.opt(key)?.let { values[key] = it }
            // A dateTime gets the current date only when it has no saved value and its input
            // options set prefillType to "default".
            if (!values.containsKey(key) && fieldType == "dateTime" &&
                inputOptions.inputJson.optJSONObject(key)?.optString("prefillType") == "default"
            ) values[key] = getCurrentDateInServerFormat()
            val view = when (fieldType) {
                "quiz" -> checkItem(container, key, title, readOnly)
                "singleSelection", "singleSelectionList" -> single(container, key, options(element, inputOptions), readOnly)
                "multiSelection", "multiSelectionList", "userList" -> multiple(container, key, options(element, inputOptions), readOnly)
                else -> text(container, key, fieldType == "number", readOnly)
            }
            // A check item shows its own question, so it gets no separate title above it.
            if (fieldType != "quiz") container.addView(TextView(container.context).apply { text = title })
            container.addView(view)
        }
        // Reports the starting state once; false here means onSafetyItemFilled is not called on
        // render.
        changed(false)
    }

    /**
     * Input options under the field's key win, and only the first key of each entry is read, so
     * [{"a1": "Pump"}] gives ("a1", "Pump"). Otherwise ["Yes", "No"] gives ("Yes", "Yes") and
     * ("No", "No").
     */
    private fun options(element: JSONObject, inputOptions: InputOptions): List<Pair<String, String>> {
        inputOptions.inputJson.optJSONArray(element.optString("key"))?.let { list ->
            return (0 until list.length()).map { i ->
                val option = list.getJSONObject(i)
                val id = option.keys().next()
                id to option.getString(id)
            }
        }
        val names = element.optJSONArray("options") ?: JSONArray()
        return (0 until names.length()).map { names.getString(it).let { name -> name to name } }
    }

    private fun text(container: ViewGroup, key: String, number: Boolean, readOnly: Boolean): View {
        // The number field takes its decimal input type from DecimalEditText and, like the text
        // field, updates values on every edit through the watcher below.
        val editText = if (number) DecimalEditText(container.context) else EditText(container.context)
        if (!number) editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // The text is set before the watcher is added, so loading a saved value does not report a
        // change.
        editText.setText(values[key]?.toString())
        editText.isEnabled = !readOnly
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank text, such as "  ", removes the key, so a required field counts as empty
                // again.
                if (s.isNullOrBlank()) values.remove(key) else values[key] = s.toString()
                changed(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        return editText
    }

    private fun single(container: ViewGroup, key: String, options: List<Pair<String, String>>, readOnly: Boolean): View {
        val group = RadioGroup(container.context)
        options.forEach { (id, name) ->
            group.addView(RadioButton(container.context).apply {
                text = name
                isEnabled = !readOnly
                // Only a stored value equal to an option id checks its button.
                isChecked = values[key] == id
                setOnClickListener {
                    values[key] = id
                    changed(false)
                }
            })
        }
        return group
    }

    private fun multiple(container: ViewGroup, key: String, options: List<Pair<String, String>>, readOnly: Boolean): View {
        // Ids already stored as a JSONArray start checked; any other stored value starts with
        // none. This list is shared by every checkbox of the field.
        val chosen = (values[key] as? JSONArray)?.let { a -> (0 until a.length()).map { a.getString(it) } }.orEmpty().toMutableList()
        val layout = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
        options.forEach { (id, name) ->
            layout.addView(CheckBox(container.context).apply {
                text = name
                isEnabled = !readOnly
                isChecked = id in chosen
                // The listener is set after isChecked, so the starting state does not fire it.
                setOnCheckedChangeListener { _, checked ->
                    if (checked) chosen.add(id) else chosen.remove(id)
                    // Unchecking the last box removes the key; otherwise a fresh array of the
                    // chosen ids replaces the value.
                    if (chosen.isEmpty()) values.remove(key) else values[key] = JSONArray(chosen)
                    changed(false)
                }
            })
        }
        return layout
    }

    private fun checkItem(container: ViewGroup, key: String, title: String, readOnly: Boolean): View {
        val saved = values[key]
        // The callback needs the item's own answer but is created before item is assigned; it runs
        // only when the user answers.
        lateinit var item: RFCustomSlamCheckListView
        item = RFCustomSlamCheckListView(container.context, title, readOnly) {
            // When the comment is null, as after Okay, JSONObject.put leaves out the "comment"
            // key.
            values[key] = JSONObject().put("value", item.selection?.value).put("comment", item.comment)
            changed(true)
        }
        // A saved object gives answer and notes, with an empty comment read as none; plain text is
        // read as the answer alone. Unknown or absent text leaves the item unanswered.
        if (saved is JSONObject) item.set(CURRENTSELECTION.of(saved.optString("value")), saved.optString("comment").ifEmpty { null })
        else item.set(CURRENTSELECTION.of(saved?.toString()), null)
        return item
    }

    /**
     * Only required fields are checked, and one counts as filled while its key is in values; with
     * no required fields this is true.
     */
    private fun isFilled() = fields.all { !it.required || values.containsKey(it.key) }

    private fun changed(checkItem: Boolean) {
        // True when every "quiz" field has a value; a form without check items gives true.
        if (checkItem) listener?.onSafetyItemFilled(fields.filter { it.fieldType == "quiz" }.all { values.containsKey(it.key) })
        listener?.onFormFilled(isFilled())
    }

    companion object {
        var shiftName: String? = null
        var shiftDate: String? = null

        /**
         * The one renderer every caller shares, so its fields and values belong to the last
         * rendered form.
         */
        private val instance = RFFFormRender()

        fun instance(): RFFFormRender = instance
    }
}
