// Stand-in for Firestore (not served): an in-memory document store holding only what the app or a test writes.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, MutableList<Map<String, Any?>>>()

    fun collection(path: String) = CollectionReference(synchronized(collections) { collections.getOrPut(path) { ArrayList() } })

    companion object {
        private val instance = FirebaseFirestore()
        @JvmStatic fun getInstance() = instance
    }
}

open class Query internal constructor(
    internal val documents: MutableList<Map<String, Any?>>,
    private val filter: (Map<String, Any?>) -> Boolean = { true },
) {
    fun whereEqualTo(field: String, value: Any?) = Query(documents) { filter(it) && it[field] == value }

    fun get(): Task<QuerySnapshot> =
        Tasks.forResult(QuerySnapshot(synchronized(documents) { documents.filter(filter) }.map(::DocumentSnapshot)))
}

class CollectionReference internal constructor(documents: MutableList<Map<String, Any?>>) : Query(documents) {
    /**
     * Completes at once with the given map, where Firestore's add completes with a
     * DocumentReference to the new document.
     */
    fun add(data: Map<String, Any?>): Task<Map<String, Any?>> {
        synchronized(documents) { documents.add(data.toMap()) }
        return Tasks.forResult(data)
    }
}

class QuerySnapshot(val documents: List<DocumentSnapshot>) {
    val isEmpty get() = documents.isEmpty()
}

class DocumentSnapshot(private val data: Map<String, Any?>) {
    fun get(field: String): Any? = data[field]
}
