/*
 * Loads bundled JSON animation files and returns their text wrapped in loading.JsonString. Each
 * public suspend function only fixes a file name under the shared PREFIX and delegates to
 * loadAnimation.
 */
package app.screens

/**
 * Carga las animaciones JSON empaquetadas en `composeResources/`.
 */
object AnimationLoader {
    private const val PREFIX = "composeResources/expalv15.composeapp.generated.resources/files"

    suspend fun aboutUs(): loading.JsonString =
        loadAnimation("$PREFIX/anim_about_us.json")

    suspend fun dbReg(): loading.JsonString =
        loadAnimation("$PREFIX/anim_db_reg.json")

    suspend fun loginU(): loading.JsonString =
        loadAnimation("$PREFIX/anim_login_u.json")

    suspend fun ltCompany(): loading.JsonString =
        loadAnimation("$PREFIX/anim_lt_edfxsoft.json")

    suspend fun ltExpalV1(): loading.JsonString =
        loadAnimation("$PREFIX/anim_lt_expal_v1.json")

    private suspend fun loadAnimation(path: String): loading.JsonString {
        // use closes whatever v9.b_2.a returns, even when readBytes throws. The bytes are then
        // decoded as UTF-8.
        val bytes: ByteArray = v9.b_2.a(path).use { it.readBytes() }
        return loading.JsonString(bytes.decodeToString())
    }
}
