package i4

typealias i0_2<T> = androidx.navigation.NavType<T>
