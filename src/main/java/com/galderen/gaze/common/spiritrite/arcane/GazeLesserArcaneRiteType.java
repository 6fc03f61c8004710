/*
 * Restores soul ward to players near the totem in the natural effect. The corrupted effect has an
 * empty body and changes nothing when it runs. The natural effect reads each nearby server
 * player's SOUL_WARD attachment and asks it to recover ward, so the attachment's own logic decides
 * how the ward changes.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.registry.common.MalumAttachmentTypes;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class GazeLesserArcaneRiteType extends TotemicRiteType {
    public GazeLesserArcaneRiteType() {
        // Passes the id with one eldritch and three arcane spirit types to the base constructor.
        super("gaze_lesser_arcane_rite",
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.ARCANE_SPIRIT,
                MalumSpiritTypes.ARCANE_SPIRIT,
                MalumSpiritTypes.ARCANE_SPIRIT
        );
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // Only ServerPlayer instances are gathered, with no creative or spectator filter,
                // so every player the helper returns is included.
                getNearbyEntities(totemBase, ServerPlayer.class).forEach(player -> {
                    var data = player.getData(MalumAttachmentTypes.SOUL_WARD);
                    // Asks for 3 ward per run through the attachment, passing the player along
                    // with the amount.
                    data.recoverSoulWard(player, 3);
                });
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {

            }
        };
    }
}
