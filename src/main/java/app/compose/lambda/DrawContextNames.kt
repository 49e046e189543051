/*
 * Gives ComponentHolder's getConfig, getDuration and setDuration draw-context names: the canvas,
 * and the size read and written as one packed Long.
 */
package app.compose.lambda

import graphics.CanvasTarget

/** The draw context's canvas, which its transform changes (kind 13). */
fun ComponentHolder.transform(): CanvasTarget = getConfig()

/** The draw context's size, packed as in Compose's Size (kind 13). */
fun ComponentHolder.size(): Long = getDuration()

fun ComponentHolder.updateSize(size: Long) = setDuration(size)
