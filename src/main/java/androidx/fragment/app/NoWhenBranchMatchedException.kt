package androidx.fragment.app

/** The exception a `when` over a sealed type throws when no branch matched. */
typealias NoWhenBranchMatchedException = kotlin.NoWhenBranchMatchedException
