/*
 * Draws an animation composition as a painter, scaled to whatever size it is drawn at. The
 * constructor packs the composition's size, indexes the assets by id and builds one AnimationState
 * that the composition layer is handed. Each draw builds a scale matrix from draw size over
 * composition size and passes it, the current alpha and that state to the layer.
 */
package app.animation

import compose.MutableState
import model.b
import model.c
import nodes.a_3
import nodes.e

class CompositionPainter(composition: AnimationComposition, progress: () -> Any?, assets: List<*>, fonts: Map<*, *>, textMeasurer: text.TextMeasurer, coroutineContext: coroutines.CoroutineContext, binaryFunction: lambdas.AnyFunction2) : render.Painter() {
    val composition: AnimationComposition
    val packedSize: Long
    val progressState: compose.State<*>
    val matrixValues: FloatArray
    val alphaState: MutableState<Float>
    val compositionLayer: layers.CompositionLayer
    val scaleState: compose.State<*>
    val animationState: model.AnimationState

    init {

        this.composition=composition
        val animation: model.AnimationData = composition.animation
        val width = animation.b
        val height = animation.c
        // Width in the high 32 bits, height in the low 32 bits
        packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        this.progressState=compose.SnapshotStateKt.derivedStateOf { progress() as Float }
        this.matrixValues=graphics.d0_2.a()
        this.alphaState=compose.SnapshotStateKt.mutableStateOf(1.0f)
        this.compositionLayer=layers.CompositionLayer(composition)
        this.scaleState=compose.SnapshotStateKt.derivedStateOf(render.PainterFrame(this, 3))
        // The map starts with room for at least 16 entries; collectionSizeOrDefault supplies 10
        // when assets is not a Collection.
        val capacity = collections.y_2.I(collections.CollectionsKt.collectionSizeOrDefault(assets, 10))
        val initialCapacity = if (capacity < 16) 16 else capacity
        val assetsById = LinkedHashMap<Any?, Any?>(initialCapacity)
        val iterator = assets.iterator()
        while (iterator.hasNext()) {
            val asset = iterator.next()
            // Every asset must be a loading.z_2. A repeated id keeps the later asset, in the first
            // one's insertion position.
            assetsById.put((asset as loading.z_2).id, asset)
        }
        // The scale is sampled once here; draw swaps in a fresh value on each call.
        val scale = (this.scaleState.value as Number).toFloat()
        this.animationState=model.AnimationState(composition, assetsById, fonts, scale, textMeasurer, this.compositionLayer, coroutineContext, binaryFunction)
        this.compositionLayer.u0(this.animationState)
    }

    /**
     * Accepts only values in [0, 1] as the new alpha. Anything else, including NaN, is rejected
     * and the previous alpha stays.
     */
    override fun a(progress: Float): Boolean {
        if (0.0f <= progress && progress <= 1.0f) {
            this.alphaState.value = progress
            return true
        }
        return false
    }

    override fun d(): Long {
        return this.packedSize
    }

    override fun e(scope: nodes.l0_2) {
        val drawContext = scope.a_3
        val size = this.packedSize
        val matrix = this.matrixValues
        try {
            graphics.MatrixOps.a(matrix)
            // Each axis factor is draw size over composition size: drawing a 100 x 50 composition
            // at 200 x 100 gives 2 and 2.
            graphics.MatrixOps.e(matrix, Float.fromBits((drawContext.e() shr 32).toInt()) / Float.fromBits((size shr 32).toInt()),
                    Float.fromBits((drawContext.e() and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt()))
            val state = this.animationState
            val scale = (this.scaleState.value as Number).toFloat()
            val previousScale = state.e
            // The state's scale is swapped in only for this layer call and restored in finally,
            // even if drawing throws.
            try {
                state.e = scale
                this.compositionLayer.L(scope, matrix, this.alphaState.value, state)
            } finally {
                state.e = previousScale
            }
        } catch (e: Throwable) {
            val s = "\u26d4 [Compottie] " + "Lottie crashed in draw :C"
            println(s)
            e.printStackTrace()
        }
    }
}
