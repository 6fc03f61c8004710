// Stand-in for Malum's BookWidgetStyle (outside code that cannot be had): the look of a codex widget.
package com.sammy.malum.client.screen.codex;

public enum BookWidgetStyle {
    SOULWOOD, SMALL_SOULWOOD, GILDED_SOULWOOD, DARK_GRAND_SOULWOOD, DARK_TOTEMIC_SOULWOOD, RUNEWOOD, DARK_TOTEMIC_RUNEWOOD, WITHERED
}
