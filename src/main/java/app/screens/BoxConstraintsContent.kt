/*
 * Draws a translucent gray rounded box whose size follows the enclosing BoxWithConstraints's
 * maximum height, so it resizes with the space its parent offers.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
internal fun BoxWithConstraintsScope.BoxWithConstraintsContent(widthFraction: Float, heightFraction: Float) {
    // Both dimensions are scaled from the same available extent
    val screenHeight = maxHeight
    // With maxHeight 400.dp, widthFraction 0.5 and heightFraction 0.25 the box is 200.dp by
    // 100.dp; padding precedes background, so the gray fill is inset 8.dp on every side.
    Box(
        modifier = Modifier
            .width(widthFraction * screenHeight)
            .height(screenHeight * heightFraction)
            .padding(8.dp)
            .background(Color.Gray.copy(alpha = 0.5f), RoundedCornerShape(4.dp)),
    )
}
