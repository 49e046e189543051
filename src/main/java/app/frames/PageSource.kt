package app.frames

import app.builtins.Value

/**
 * A JS value, as the decompiled suspend frames type the values they keep across a suspension.
 * Java cannot see the typealias `app.builtins.PageSource`, so the frames name this one.
 */
interface PageSource : Value
