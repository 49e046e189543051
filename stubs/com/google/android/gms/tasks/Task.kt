// Stand-in for Play services' com.google.android.gms.tasks.Task (not served): only the type, as the
// callers name it and never call it.
package com.google.android.gms.tasks

abstract class Task<TResult>
