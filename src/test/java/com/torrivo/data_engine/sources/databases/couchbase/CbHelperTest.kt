/*
 * Tests CbHelper against a JDK HttpServer on a loopback port that answers as a sync endpoint,
 * checking the error a bad password produces. A second test runs purgeByUpdatedAt on documents
 * written straight into the database. replicateOnce builds a one-shot push-and-pull replicator,
 * starts it and blocks until its listener sees STOPPED.
 */
package com.torrivo.data_engine.sources.databases.couchbase

import com.couchbase.lite.MutableDocument
import com.sun.net.httpserver.HttpServer
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.Date
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class CbHelperTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var helper: CbHelper
    private lateinit var server: HttpServer

    /** A sync server with one document in channel "default", for user "u" with password "p". */
    @Before
    fun start() {
        helper = CbHelper(folder.root)
        // Port 0 lets the system pick a free port, which is read back later from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/sync/mine") { exchange ->
            val authorized = exchange.requestHeaders.getFirst("Authorization") ==
                "Basic " + Base64.getEncoder().encodeToString("u:p".toByteArray())
            // An unauthorised request gets 401 with no body. A _changes request gets a feed with
            // one task document, and any other path gets a single ok.
            val answer = when {
                !authorized -> null
                exchange.requestURI.path.endsWith("/_changes") ->
                    """{"results":[{"seq":7,"id":"remote","deleted":false,"doc":{"_id":"remote","type":"_gh_task"}}],"last_seq":7}"""
                else -> """[{"ok":true}]"""
            }
            val bytes = answer?.toByteArray() ?: ByteArray(0)
            // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body.
            exchange.sendResponseHeaders(if (answer == null) 401 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun replicateOnce(password: String): DeSyncChange {
        val stopped = CompletableFuture<DeSyncChange>()
        // Only the password varies, so "p" passes the server's header check and any other value
        // draws a 401.
        val replicator = CbReplicator.Builder("ws://localhost:${server.address.port}/sync/mine", CbBasicAuthentication("u", password))
            .setChannels(arrayListOf("default"))
            .setIsContinuous(false)
            .setReplicationType(CbReplicationType.PUSH_AND_PULL)
            .setStateListener(object : CbSyncStateListener {
                override fun onSyncChange(status: DeSyncChange) {
                    if (status.status == CbHelper.DESyncStatus.STOPPED) stopped.complete(status)
                }
            })
            .build()
        helper.startReplication(replicator)
        // Waits at most ten seconds; a replicator that never stops makes get throw
        // TimeoutException.
        return stopped.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun wrongPasswordStopsWithAnAuthenticationError() {
        assertEquals(CbHelper.DESyncError.AUTHENTICATION, replicateOnce("wrong").error)
    }

    @Test
    fun purgeRemovesOldReplicatedDocumentsOfTheGivenTypes() {
        val daysAgo = { days: Long -> getTimeInServerFormat(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days))) }
        val lastReplication = daysAgo(5)
        fun doc(id: String, type: String, updatedAt: String) =
            helper.database.save(MutableDocument(id, mapOf("type" to type, "updatedAt" to updatedAt)))
        doc("old task", "_gh_task", daysAgo(10))
        doc("recent task", "_gh_task", daysAgo(1))
        doc("unreplicated task", "_gh_task", daysAgo(4))
        doc("old user", "_gh_user", daysAgo(10))
        helper.database.save(MutableDocument("undated task", mapOf("type" to "_gh_task")))
        // The cut-off is 3 days and the last replication was 5 days ago, so the 10-day task is
        // purged. The other four stay: the 1-day task is newer than the cut-off, and the 4-day
        // task is older than the cut-off but newer than the last replication. The user type is not
        // in the list, and the undated task has no updatedAt.
        helper.purgeByUpdatedAt(arrayOf("_gh_task", "_gh_op_task"), 3, lastReplication)
        assertNull(helper.database.getDocument("old task"))
        assertNotNull(helper.database.getDocument("recent task"))
        assertNotNull(helper.database.getDocument("unreplicated task"))
        assertNotNull(helper.database.getDocument("old user"))
        assertNotNull(helper.database.getDocument("undated task"))
    }
}
