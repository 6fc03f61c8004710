// Stand-in for blaze3d's PoseStack (host renderer): carries no transforms here.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
