/*
 * Stand-in for Cloud Firestore (not served here): a small in-memory document store with Firestore's
 * merge semantics, answering with real, already completed Tasks. Only the members the app calls.
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {
    internal val documents = mutableMapOf<String, Map<String, Any?>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(firestore.documents[path]))

    /** With SetOptions.merge() the fields given replace theirs, nested maps merge, and the rest stay. */
    fun set(data: Any, options: SetOptions): Task<Void> {
        @Suppress("UNCHECKED_CAST")
        val fields = data as Map<String, Any?>
        val old = firestore.documents[path]
        firestore.documents[path] = if (options.merge && old != null) merge(old, fields) else fields.toMap()
        return Tasks.forResult(null)
    }

    private fun merge(old: Map<String, Any?>, new: Map<String, Any?>): Map<String, Any?> =
        old + new.mapValues { (key, value) ->
            val before = old[key]
            @Suppress("UNCHECKED_CAST")
            if (value is Map<*, *> && before is Map<*, *>) merge(before as Map<String, Any?>, value as Map<String, Any?>) else value
        }
}

class DocumentSnapshot internal constructor(private val fields: Map<String, Any?>?) {
    fun exists(): Boolean = fields != null

    val data: Map<String, Any?>? get() = fields

    fun getString(field: String): String? = fields?.get(field) as String?
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge() = SetOptions(true)
    }
}
