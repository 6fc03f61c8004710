// Stand-in for Malum's own codex screen (outside code that cannot be had; its entries are Malum's
// and not rebuilt): the screen the gaze codex's first widget switches to.
package com.sammy.malum.client.screen.codex.screens;

public class ArcanaProgressionScreen {
    public static int timesOpened;

    public static void openCodexViaTransition() {
        timesOpened++;
    }
}
