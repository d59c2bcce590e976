/*
 * Checks that StatusRepository keeps requests in a file in the app's files folder and changes them
 * only by id. Each call uses a new repository, so every value read back must come from storage and
 * not from memory. A corrupted file must give an empty store that still accepts new requests.
 */
package com.example.apibackend

import kotlinx.coroutines.runBlocking
import model.StatusType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.StatusRepository
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StatusRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun requestsAreKeptOnTheDeviceAndUpdatedByIdOnly() = runBlocking {
        // A new repository for each call shows that every write reaches storage.
        StatusRepository(app).insertRequest("a", Date(1_000))
        StatusRepository(app).insertRequest("b", Date(2_000))
        StatusRepository(app).updateStatus("a", StatusType.COMPLETED, "/r/a", Date(3_000))
        StatusRepository(app).updateStatus("b", StatusType.FAILED)
        // Updating an unknown id must add nothing, which is why the list later holds only a and b.
        StatusRepository(app).updateStatus("unknown", StatusType.COMPLETED, "/r/x", Date(4_000))

        val store = StatusRepository(app)
        // Requests come back in the order they were inserted.
        assertEquals(listOf("a", "b"), store.getRequests().map { it.id })
        val done = store.getRequests(StatusType.COMPLETED).single()
        assertEquals(listOf("a", "/r/a", 3_000L), listOf(done.id, done.path, done.date))
        val failed = store.getRequests(StatusType.FAILED).single()
        // An update with no path or date leaves the path null and keeps the insert date of 2000.
        assertEquals(listOf("b", null, 2_000L), listOf(failed.id, failed.path, failed.date))
        assertEquals(emptyList<Any>(), store.getRequests(StatusType.IN_PROGRESS))
    }

    @Test
    fun aDamagedStoreStartsEmpty() = runBlocking {
        // The file is overwritten with text that cannot be parsed.
        File(app.filesDir, "api_backend_requests.json").writeText("{not json")
        val store = StatusRepository(app)
        assertEquals(0, store.getRequests().size)
        store.insertRequest("c")
        // A newly inserted request starts as IN_PROGRESS.
        assertEquals(StatusType.IN_PROGRESS, store.getRequests().single().status)
    }
}
