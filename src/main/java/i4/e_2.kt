package i4

typealias e_2<T> = androidx.navigation.CollectionNavType<T>
