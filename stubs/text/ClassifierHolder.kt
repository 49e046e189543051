// Stands in for foundation's Android text-classifier helper: a TextClassifier kept for reuse,
// loaded under a mutex.
package text

import android.content.Context
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import locks.Lock

/** The [classifier] for [context], loaded once and kept while not destroyed. */
class ClassifierHolder(@JvmField val context: Context) {
    @JvmField
    val mutex = Lock()

    @JvmField
    var classifier: TextClassifier? = null

    /** Loads the system classifier and keeps it. */
    fun load(): TextClassifier? =
        context.getSystemService(TextClassificationManager::class.java)?.textClassifier.also { classifier = it }
}
