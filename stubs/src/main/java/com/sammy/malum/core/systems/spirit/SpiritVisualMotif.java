// Stand-in for Malum's SpiritVisualMotif (outside code that cannot be had): a spirit's colours.
package com.sammy.malum.core.systems.spirit;

import java.awt.Color;

import team.lodestar.lodestone.systems.easing.Easing;

public record SpiritVisualMotif(Color primaryColor, Color secondaryColor, float colorCoefficient, Easing colorEasing) {
}
