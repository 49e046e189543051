// Stand-in for the Firebase servers behind dev.gitlive:firebase-auth and firebase-database: the local store of accounts and of the database tree.
package dev.gitlive.firebase

import dev.gitlive.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.io.File

/**
 * The accounts and the Realtime Database tree of the local Firebase, held in this process.
 *
 * Loaded on first use from the data file: the system property `expalv15.firebase.data`, else the
 * environment variable `EXPALV15_FIREBASE_DATA`, else `stubs/firebase-data.json` in the working
 * directory; when that file does not exist the store starts empty. The file is JSON:
 * ```
 * {
 *   "accounts": { "<uid>": { "email": "<email>", "password": "<password>" } },
 *   "database": { <the database tree> }
 * }
 * ```
 * Writes stay in memory; the file is never written. The tree holds maps with String keys, String,
 * Boolean, Long (whole numbers) and Double; lists are kept as maps keyed "0", "1", ... and nulls
 * and empty maps are dropped, as in the Realtime Database.
 */
object LocalFirebase {
    internal class Account(val uid: String, val email: String, val password: String)

    private val lock = Any()
    private val json = Json { prettyPrint = true }
    private var loaded = false
    private var accounts: List<Account> = emptyList()

    // Never changed in place: a write builds new maps along its path, so a snapshot stays as read.
    private var root: Any? = null

    /** Counts the writes; a new value after every change of the tree. */
    internal val version = MutableStateFlow(0L)

    /** The signed-in user, null when signed out. */
    internal val user = MutableStateFlow<FirebaseUser?>(null)

    val dataFile: File
        get() = File(
            System.getProperty("expalv15.firebase.data")
                ?: System.getenv("EXPALV15_FIREBASE_DATA")
                ?: "stubs/firebase-data.json"
        )

    /** Replaces accounts and tree with those of [text] (the data-file format) and signs out. */
    fun load(text: String) {
        val (newAccounts, newRoot) = parse(text)
        synchronized(lock) {
            accounts = newAccounts
            root = newRoot
            loaded = true
        }
        user.value = null
        changed()
    }

    fun load(file: File) = load(file.readText())

    /** The accounts and the tree in the data-file format. */
    fun toJson(): String {
        val (accountList, tree) = synchronized(lock) {
            ensureLoaded()
            accounts to root
        }
        val accountsJson = JsonObject(accountList.associate {
            it.uid to JsonObject(mapOf("email" to JsonPrimitive(it.email), "password" to JsonPrimitive(it.password)))
        })
        val top = JsonObject(mapOf("accounts" to accountsJson, "database" to jsonOf(tree ?: emptyMap<String, Any?>())))
        return json.encodeToString(JsonElement.serializer(), top)
    }

    internal fun account(email: String): Account? = synchronized(lock) {
        ensureLoaded()
        accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }
    }

    internal fun read(path: List<String>): Any? = synchronized(lock) {
        ensureLoaded()
        path.fold(root) { node, key -> (node as? Map<*, *>)?.get(key) }
    }

    /** Sets the node at [path] to the plain [value]; null deletes it and prunes emptied parents. */
    internal fun write(path: List<String>, value: Any?) {
        // A server-value placeholder such as {".sv": "timestamp"} is stored as given; the Realtime
        // Database replaces it with the server's time.
        val node = normalize(value)
        synchronized(lock) {
            ensureLoaded()
            root = setAt(root, path, 0, node)
        }
        changed()
    }

    /** Sets each child of [path] named by a key of [values] (a key may hold a "/" path) in one change. */
    internal fun update(path: List<String>, values: Map<String, Any?>) {
        val nodes = values.map { (key, value) -> path + segments(key) to normalize(value) }
        synchronized(lock) {
            ensureLoaded()
            for ((childPath, node) in nodes) root = setAt(root, childPath, 0, node)
        }
        changed()
    }

    internal fun segments(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

    // Listeners run outside the lock, so a collector on an unconfined dispatcher never holds it.
    private fun changed() = version.update { it + 1 }

    // Called under the lock. Nothing has been read before the first load, so it notifies no one.
    private fun ensureLoaded() {
        if (loaded) return
        val file = dataFile
        if (file.isFile) {
            val (fileAccounts, fileRoot) = parse(file.readText())
            accounts = fileAccounts
            root = fileRoot
        }
        loaded = true
    }

    private fun parse(text: String): Pair<List<Account>, Any?> {
        val top = json.parseToJsonElement(text).jsonObject
        val fileAccounts = top["accounts"]?.jsonObject.orEmpty().map { (uid, fields) ->
            val account = fields.jsonObject
            Account(uid, account.getValue("email").jsonPrimitive.content, account.getValue("password").jsonPrimitive.content)
        }
        return fileAccounts to normalize(top["database"]?.let(::plain))
    }

    private fun setAt(node: Any?, path: List<String>, index: Int, value: Any?): Any? {
        if (index == path.size) return value
        @Suppress("UNCHECKED_CAST")
        val map = node as? Map<String, Any?> ?: emptyMap()
        val key = path[index]
        val child = setAt(map[key], path, index + 1, value)
        val out = LinkedHashMap(map)
        if (child == null) out.remove(key) else out[key] = child
        return out.ifEmpty { null }
    }

    /**
     * Map keys are taken as toString() with no check; the Realtime Database rejects keys holding
     * '.', '#', '$', '[' or ']'.
     */
    private fun normalize(value: Any?): Any? = when (value) {
        null -> null
        is Map<*, *> -> value.entries
            .mapNotNull { (key, child) -> normalize(child)?.let { key.toString() to it } }
            .toMap(LinkedHashMap())
            .ifEmpty { null }
        is Collection<*> -> normalize(value.withIndex().associate { (index, child) -> index.toString() to child })
        is Array<*> -> normalize(value.asList())
        is String, is Boolean -> value
        is Char -> value.toString()
        is Byte, is Short, is Int, is Long -> (value as Number).toLong()
        is Float, is Double -> {
            val number = (value as Number).toDouble()
            require(number.isFinite()) { "Invalid number: $number" }
            if (number == Math.rint(number) && Math.abs(number) < 9.0E18) number.toLong() else number
        }
        else -> throw IllegalArgumentException("Unsupported type in the database: ${value::class.java.name}")
    }

    private fun plain(element: JsonElement): Any? = when (element) {
        is JsonObject -> element.mapValues { plain(it.value) }
        is JsonArray -> element.map(::plain)
        JsonNull -> null
        is JsonPrimitive -> if (element.isString) element.content else element.booleanOrNull ?: element.longOrNull ?: element.double
    }

    private fun jsonOf(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to jsonOf(it.value) })
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
}
