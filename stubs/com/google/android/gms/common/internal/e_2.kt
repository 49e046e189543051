// Stand-in for a Play services interface whose name and members the shrunk build lost; nothing
// here calls it.
package com.google.android.gms.common.internal

interface e_2
