// Stand-in for Curios' SlotContext (outside code that cannot be had): the curio slot and its wearer.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

public record SlotContext(String identifier, LivingEntity entity, int index) {
}
