// Stand-in for Lodestone's LodestoneAttributes (outside code that cannot be had).
package team.lodestar.lodestone.registry.common;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class LodestoneAttributes {
    public static final Holder<Attribute> MAGIC_DAMAGE = Holder.direct(new Attribute("attribute.name.lodestone.magic_damage", 0));
}
