package model

/** The class annotation the effect serializers carry; [a] tells the effect kind it is put on. */
annotation class EffectKind(val a: Int)
