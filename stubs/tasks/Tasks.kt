// Stand-in for the Google Play services call (not served; its real name is lost) that app.screens.CoroutineBlock case 3 makes.
package tasks

import specs.Spec
import targets.Target

object Tasks {
    /** Play services is not on this host, so it always throws UnsupportedOperationException. */
    suspend fun perform(target: Target, spec: Spec) {
        throw UnsupportedOperationException("Google Play services is not available to perform $spec on $target")
    }
}
