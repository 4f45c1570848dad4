/*
 * Checks DeQuery's conditions, ordering, projection, single-document reads and writes, live
 * queries and attachments against a real database that each test opens fresh in a temporary
 * folder. Documents are seeded in one of two ways: through DeQuery.save with the typed Doc model,
 * or straight into the database as raw maps that can hold explicit nulls, booleans and numbers.
 * All of them carry type "t", so query() sees only them. Every callback-style call is bridged to a
 * CompletableFuture and awaited for at most 5 s, so a callback that never fires fails the test
 * instead of hanging it, and results are compared as sorted id lists.
 */
package com.torrivo.data_engine.sources.databases.couchbase

import com.couchbase.lite.MutableDocument
import com.google.gson.annotations.SerializedName
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.couchbasecoremodels.CbModel
import com.torrivo.data_engine.sources.databases.DbQuery.ORDER
import com.torrivo.data_engine.sources.databases.DbQuery.WHERE
import com.torrivo.data_engine.sources.databases.couchbase.expression.NestedExpression
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class DeQueryTest {
    /**
     * The "_id" serialized name maps id to the stored key that dotted paths such as "owner._id"
     * query.
     */
    class Ref(@SerializedName("_id") var id: String? = null, var role: String? = null)

    /**
     * Every field is nullable with a default, so a Doc can be saved with only the fields a test
     * needs and a projection can leave the rest null; _id and type live on the CbModel base and
     * are set in save.
     */
    class Doc(
        var status: String? = null,
        var action: String? = null,
        var owner: Ref? = null,
        var location: Ref? = null,
        var destination: Ref? = null,
        var updatedAt: String? = null,
        var userProfilePic: Ref? = null,
    ) : CbModel()

    /**
     * The rule annotation must sit on the getter for JUnit to find it from Kotlin; the folder is
     * created before each test and removed after it.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var helper: CbHelper

    @Before
    fun openDatabase() {
        // Opening the helper under the per-test folder gives every test an empty database.
        helper = CbHelper(folder.root)
    }

    /**
     * Bypasses model serialization so a test can store any map, such as a numeric _id inside a
     * nested object or a key left absent; "type" comes first in mapOf, so a later "type" pair
     * would replace it.
     */
    private fun raw(id: String, vararg properties: Pair<String, Any?>) =
        helper.database.save(MutableDocument(id, mapOf("type" to "t", *properties)))

    /**
     * Sets the id and the field that query() filters on before saving; the query parameter lets a
     * test save through a DeQuery that already carries a where clause. An onError surfaces from
     * get as an ExecutionException wrapping the AssertionError.
     */
    private fun save(id: String, doc: Doc, query: DeQuery = DeQuery.from(helper)): Doc {
        doc._id = id
        doc.type = "t"
        val saved = CompletableFuture<Doc>()
        query.save(Doc::class.java, doc, object : DeQuery.CbModelCallback<Doc> {
            override fun onResponse(model: Doc) { saved.complete(model) }
            override fun onError(errorCode: Int, errorMessage: String) { saved.completeExceptionally(AssertionError(errorMessage)) }
        })
        return saved.get(5, TimeUnit.SECONDS)
    }

    /**
     * Unlike save, an error answers null, so asking for an id that is not stored returns null
     * rather than failing.
     */
    private fun get(id: String, query: DeQuery = DeQuery.from(helper)): Doc? {
        val got = CompletableFuture<Doc?>()
        query.get(Doc::class.java, id, object : DeQuery.CbModelCallback<Doc> {
            override fun onResponse(model: Doc) { got.complete(model) }
            override fun onError(errorCode: Int, errorMessage: String) { got.complete(null) }
        })
        return got.get(5, TimeUnit.SECONDS)
    }

    /**
     * Runs the built query once, with the same 5 s timeout and error handling as save.
     */
    private fun DeQuery.docs(): List<Doc> {
        val result = CompletableFuture<List<Doc>>()
        run(Doc::class.java, object : DeQuery.CbQueryCallback<Doc> {
            override fun onResponse(responseList: List<Doc>) { result.complete(responseList) }
            override fun onError(errorCode: Int, errorMessage: String) { result.completeExceptionally(AssertionError(errorMessage)) }
        })
        return result.get(5, TimeUnit.SECONDS)
    }

    /**
     * Sorting makes the assertions independent of the order the query returns rows in.
     */
    private fun DeQuery.ids() = docs().map { it._id }.sorted()

    private fun query() = DeQuery.from(helper).where("type", WHERE.EQUALS, "t")

    @Test
    fun idIsTheDocumentIdAndDottedPathsReadNestedProperties() {
        save("a", Doc(owner = Ref("u1", "Operator")))
        save("b", Doc(owner = Ref("u2", "Supervisor")))
        // "_id" matches the document id that save set from its first argument; in the IN set
        // below, "c" matches nothing while a and b both match.
        assertEquals(listOf("a"), query().and("_id", WHERE.EQUALS, "a").ids())
        assertEquals(listOf("a", "b"), query().and("_id", WHERE.IN, setOf("a", "b", "c")).ids())
        // Dotted paths read into the nested Ref, and the returned Doc has its nested Ref rebuilt
        // with the role.
        assertEquals(listOf("b"), query().and("owner._id", WHERE.EQUALS, "u2").ids())
        assertEquals("Operator", query().and("owner.role", WHERE.EQUALS, "Operator").docs().single().owner?.role)
    }

    @Test
    fun nullAndMissingFields() {
        // Four documents: the deleted key absent, explicitly null, false and true.
        raw("missing")
        raw("null", "deleted" to null)
        raw("false", "deleted" to false)
        raw("true", "deleted" to true)
        // IS_NULL_OR_MISSING matches the absent and null cases; the false passed here is not
        // compared, since the "false" document is left out.
        assertEquals(listOf("missing", "null"), query().and("deleted", WHERE.IS_NULL_OR_MISSING, false).ids())
        // A null in the IN list covers both the absent and the null field, beside the listed
        // false.
        assertEquals(listOf("false", "missing", "null"), query().and("deleted", WHERE.IN, listOf(null, false)).ids())
        // NOT_EQUALS null keeps only documents whose field has a value, so missing and null drop
        // out.
        assertEquals(listOf("false", "true"), query().and("deleted", WHERE.NOT_EQUALS, null).ids())
        // Missing and null also fail NOT_EQUALS true, leaving only "false".
        assertEquals(listOf("false"), query().and("deleted", WHERE.NOT_EQUALS, true).ids())
    }

    @Test
    fun likeAndComparisons() {
        // "zero" holds a quantity string and a string material id, "some" holds a number as its
        // material id, and "none" holds neither.
        raw("zero", "data" to mapOf("quantity" to "0.0"), "material" to mapOf("_id" to "m1"), "start" to "2024-01-02T00:00:00.000Z")
        raw("some", "data" to mapOf("quantity" to "2.5"), "material" to mapOf("_id" to 7), "start" to "2024-01-01T00:00:00.000Z")
        raw("none")
        // LIKE "%%" matches any string, yet neither the numeric id of "some" nor the absent one of
        // "none" matches.
        assertEquals(listOf("zero"), query().and("material._id", WHERE.LIKE, "%%").ids())
        // In LIKE, "_" stands for exactly one character, so "_1" matches the two-character "m1".
        assertEquals(listOf("zero"), query().and("material._id", WHERE.LIKE, "_1").ids())
        // The number 0 is compared with stored quantity strings; the test expects "2.5" to pass
        // and "0.0" not to.
        assertEquals(listOf("some"), query().and("data.quantity", WHERE.GREATER_THAN, 0).ids())
        // Timestamps in this fixed-width format compare as strings in time order: the midnight
        // start of the earlier day is at or before noon of that day, and the later day's start is
        // not.
        assertEquals(listOf("some"), query().and("start", WHERE.LESS_THAN_OR_EQUALS, "2024-01-01T12:00:00.000Z").ids())
    }

    /**
     * Traced, the chain is expected to read: action SAVE, AND (location L OR destination L), AND
     * (status not INVALID OR status missing). If the or split the whole chain, "draft" would pass
     * on its destination; "invalid" fails the nested group.
     */
    @Test
    fun orJoinsOnlyTheConditionBeforeIt() {
        save("from", Doc(action = "SAVE", location = Ref("L")))
        save("to", Doc(action = "SAVE", destination = Ref("L")))
        save("draft", Doc(action = "DRAFT", destination = Ref("L")))
        save("invalid", Doc(action = "SAVE", location = Ref("L"), status = "INVALID"))
        // The nested expression acts as one grouped condition; without its second branch,
        // documents with no status would fail NOT_EQUALS, as nullAndMissingFields shows.
        val query = query().and("action", WHERE.EQUALS, "SAVE")
            .and("location._id", WHERE.EQUALS, "L")
            .or("destination._id", WHERE.EQUALS, "L")
            .and(NestedExpression.create("status", WHERE.NOT_EQUALS, "INVALID").or("status", WHERE.IS_NULL_OR_MISSING, null))
        assertEquals(listOf("from", "to"), query.ids())
    }

    @Test
    fun orderLimitAndSelect() {
        save("old", Doc(status = "A", updatedAt = "2024-01-01T00:00:00.000Z"))
        save("new", Doc(status = "B", updatedAt = "2024-01-03T00:00:00.000Z"))
        save("mid", Doc(status = "C", updatedAt = "2024-01-02T00:00:00.000Z"))
        // limit is given before orderBy yet applies to the ordered result, the two newest by
        // updatedAt descending; only _id and status are selected, so updatedAt comes back null.
        val docs = query().select("_id", "status").limit(2).orderBy("updatedAt", ORDER.DSC).docs()
        assertEquals(listOf("new", "mid"), docs.map { it._id })
        assertEquals(listOf("B", "C"), docs.map { it.status })
        assertNull(docs.first().updatedAt)
    }

    @Test
    fun getAndSaveIgnoreAnEarlierWhere() {
        // The where clause names a different type, yet save and get still act on the given id, and
        // save still stores type "t".
        val deviceQuery = { DeQuery.from(helper).where("type", WHERE.EQUALS, "_gh_device") }
        save("session", Doc(status = "LOGIN"), deviceQuery())
        assertEquals("LOGIN", get("session", deviceQuery())?.status)
        // Goes through get's onError path, which answers null.
        assertNull(get("unknown"))
    }

    @Test
    fun liveQueryAnswersAgainWhenTheResultChanges() {
        // Each answer is queued as a list of ids; poll takes them in order and returns null if
        // none arrives within its timeout.
        val answers = LinkedBlockingQueue<List<String?>>()
        val live = query().and("status", WHERE.EQUALS, "START")
        // runLive answers at once with the current result, empty here, and again after a matching
        // change, until removeListener.
        live.runLive(Doc::class.java, object : DeQuery.CbQueryCallback<Doc> {
            override fun onResponse(responseList: List<Doc>) { answers.add(responseList.map { it._id }) }
            override fun onError(errorCode: Int, errorMessage: String) {}
        })
        assertEquals(emptyList<String>(), answers.poll(5, TimeUnit.SECONDS))
        save("other", Doc(status = "END"))
        save("started", Doc(status = "START"))
        // The next answer holds "started", the only document whose status is START.
        assertEquals(listOf("started"), answers.poll(5, TimeUnit.SECONDS))
        live.removeListener()
        save("later", Doc(status = "START"))
        // After removeListener, no answer arrives within 500 ms of saving another matching
        // document.
        assertNull(answers.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun attachmentsRoundTripBesideTheModel() {
        // The model's userProfilePic holds a Ref to "image-doc"; the attachment is stored under
        // the same property name beside it.
        save("user", Doc(userProfilePic = Ref("image-doc")))
        val png = byteArrayOf(1, 2, 3)
        val blobs = CompletableFuture<List<CbBlob>>()
        // One callback serves both steps: saveAttachment's onResponse asks for the attachment with
        // this same object, and its onAttachmentReceived completes the future.
        val callback = object : DeQuery.CbModelCallback<Doc> {
            override fun onResponse(model: Doc) {
                DeQuery.from(helper).getAttachment(Doc::class.java, "user", "userProfilePic", this)
            }
            override fun onAttachmentReceived(byteArray: List<CbBlob>) { blobs.complete(byteArray) }
            override fun onError(errorCode: Int, errorMessage: String) { blobs.completeExceptionally(AssertionError(errorMessage)) }
        }
        DeQuery.from(helper).saveAttachment(Doc::class.java, "user", "userProfilePic", "image/png", png.inputStream(), callback)
        val blob = blobs.get(5, TimeUnit.SECONDS).single()
        assertArrayEquals(png, blob.data)
        assertEquals("image/png", blob.mimeType)
        val user = get("user")!!
        // Saving the attachment leaves the model's own userProfilePic reference intact.
        assertEquals("image-doc", user.userProfilePic?.id)
        // Saving the model again, here with a new status, must keep the attachment.
        save("user", user.apply { status = "ACTIVE" })
        val all = CompletableFuture<List<CbBlob>>()
        // With an empty property name, the call is expected to list the document's attachments;
        // exactly one, named userProfilePic, remains.
        DeQuery.from(helper).getAttachment(Doc::class.java, "user", "", object : DeQuery.CbModelCallback<Doc> {
            override fun onResponse(model: Doc) {}
            override fun onAttachmentReceived(byteArray: List<CbBlob>) { all.complete(byteArray) }
            override fun onError(errorCode: Int, errorMessage: String) { all.completeExceptionally(AssertionError(errorMessage)) }
        })
        assertEquals(listOf("userProfilePic"), all.get(5, TimeUnit.SECONDS).map { it.name })
    }
}
