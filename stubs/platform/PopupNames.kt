// Stand-in for the frame callback that Compose UI's Android PopupLayout waits with (R8 platform.e_2.c);
// the PopupLayout members SuspendLambdaGroup reads are in stubs/app/animation/PlatformExtensions.kt.
package platform

object e_2 {
    @JvmField
    val c: (Long) -> Any? = {}
}
