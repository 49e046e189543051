package app.screens

/**
 * Carga las animaciones JSON empaquetadas en `composeResources/`.
 */
object AnimationLoader {
    private const val PREFIX = "composeResources/expalv15.composeapp.generated.resources/files"

    suspend fun aboutUs(): a7.r_2 =
        loadAnimation("$PREFIX/anim_about_us.json")

    suspend fun dbReg(): a7.r_2 =
        loadAnimation("$PREFIX/anim_db_reg.json")

    suspend fun loginU(): a7.r_2 =
        loadAnimation("$PREFIX/anim_login_u.json")

    suspend fun ltCompany(): a7.r_2 =
        loadAnimation("$PREFIX/anim_lt_edfxsoft.json")

    suspend fun ltExpalV1(): a7.r_2 =
        loadAnimation("$PREFIX/anim_lt_expal_v1.json")

    private suspend fun loadAnimation(path: String): a7.r_2 {
        // use closes the stream even when readBytes throws, so a failed load leaves no open
        // resource.
        val bytes: ByteArray = v9.b_2.a(path).use { it.readBytes() }
        // decodeToString reads the bytes as UTF-8 and replaces malformed sequences instead of
        // throwing.
        return a7.r_2(bytes.decodeToString())
    }
}
