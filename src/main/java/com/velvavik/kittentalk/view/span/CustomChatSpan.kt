package com.velvavik.kittentalk.view.span

import com.velvavik.kittentalk.view.CustomUnderlineSpan

/**
 * The dashed underline of CustomUnderlineSpan in the given colour, for the words of a chat message.
 */
fun CustomChatSpan(underLineColor: Int) = CustomUnderlineSpan(underlineColor = underLineColor)
