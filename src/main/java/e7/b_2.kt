package e7

/** The class annotation the effect serializers carry; [a] tells the effect kind it is put on. */
annotation class b_2(val a: Int)
