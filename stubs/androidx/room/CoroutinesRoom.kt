/*
 * A small stand-in for room-ktx's androidx.room.CoroutinesRoom (room-ktx is not served), written
 * from the project's callers: FavoritesDaoImpl calls the two execute forms below from Java with an
 * explicit Continuation.
 */
package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

object CoroutinesRoom {

    /**
     * Runs the callable on the database's transaction executor when inTransaction is set, else on
     * its query executor, and resumes the caller with the result.
     */
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
        // Unlike room-ktx, which calls the callable directly inside an open transaction, this
        // always switches executors.
        val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
        return withContext(executor.asCoroutineDispatcher()) { callable.call() }
    }

    /**
     * The callables of FavoritesDaoImpl take no cancellation signal, so it is not passed on.
     */
    @JvmStatic
    suspend fun <R> execute(
        db: RoomDatabase,
        inTransaction: Boolean,
        cancellationSignal: CancellationSignal?,
        callable: Callable<R>
    ): R = execute(db, inTransaction, callable)
}
