/*
 * Drives every rite through one totem base block entity at the origin, one pulse at a time, and
 * checks what the rite did to entities, blocks, weather and effects around it. pulse() sets the
 * rite and the corrupted flag and then calls the totem's pulse, so in the tests after the first
 * each rite is tried in its normal and its corrupted form. Drops and spawned entities are placed a
 * few blocks out along the axes, inside the rite's reach. items() reads back every item entity
 * within 9 blocks of the origin.
 */
package com.galderen.gaze.common.spiritrite;

import com.galderen.gaze.GazeMod;
import com.galderen.gaze.common.spiritrite.arcane.GazeArcaneRiteType;
import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.common.block.storage.jar.SpiritJarBlockEntity;
import com.sammy.malum.common.data.attachment.SoulWardData;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.registry.common.MalumAttachmentTypes;
import com.sammy.malum.registry.common.item.MalumItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingConversionEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.galderen.gaze.registry.GazeRiteRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

class GazeRitesTest {
    /**
     * The seeded random source makes rolls such as crop drops and conversion times the same on
     * every run. JUnit creates a new instance per test method, so each test also gets its own
     * level and totem.
     */
    final ServerLevel level = new ServerLevel(RandomSource.create(7));
    final TotemBaseBlockEntity totem = new TotemBaseBlockEntity(new BlockPos(0, 0, 0), Blocks.STONE.defaultBlockState());

    @BeforeAll
    static void start() throws Exception {
        ModLoader.start(Dist.DEDICATED_SERVER);
    }

    void pulse(TotemicRiteType rite, boolean corrupted) {
        // The totem is registered with the level on every pulse, so a test needs no setup step
        // before its first pulse.
        level.setBlockEntity(totem);
        totem.activeRite = rite;
        totem.corrupted = corrupted;
        totem.pulse();
    }

    <T extends Entity> T spawn(T entity, double x, double y, double z) {
        // The position is set before the entity is added, so it already stands there when the
        // level takes it in. The same entity is returned with its own type, for use in
        // assignments.
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    ItemEntity drop(Item item, int count, double x) {
        // Items lie at y 0 and z 0, on the x axis through the totem, so x alone gives their
        // distance from it.
        return spawn(new ItemEntity(level, x, 0, 0, new ItemStack(item, count)), x, 0, 0);
    }

    Player survival(double x) {
        Player player = spawn(new Player(level), x, 0, 0);
        // Survival mode matters because some rites skip creative players, as the aqueous and
        // earthen tests check.
        player.setGameMode(GameType.SURVIVAL);
        return player;
    }

    List<ItemStack> items() {
        // The box runs from −9 to 9 on every axis around the totem. Stacks are returned as held,
        // so a caller filters out empty ones where a stack may have been used up.
        return level.getEntitiesOfClass(ItemEntity.class, new net.minecraft.world.phys.AABB(-9, -9, -9, 9, 9, 9)).stream().map(ItemEntity::getItem).toList();
    }

    @Test
    void arcaneRitePullsPlayersWithSyncedVelocity() {
        // A player 2 blocks east is pulled toward the totem (negative x). hurtMarked shows that
        // the velocity change is flagged to be sent to the client.
        Player player = survival(2);
        pulse(new GazeArcaneRiteType(), false);
        assertTrue(player.getDeltaMovement().x < 0);
        assertTrue(player.hurtMarked);
    }

    @Test
    void lesserArcaneRecoversSoulWard() {
        // Both players join after this first pulse. Only the next two pulses, one normal and one
        // corrupted, count toward the 3 ward the near player ends with.
        pulse(GAZE_LESSER_ARCANE_RITE, false);
        ServerPlayer near = spawn(new ServerPlayer(level), 1, 0, 0), far = spawn(new ServerPlayer(level), 9, 0, 0);
        pulse(GAZE_LESSER_ARCANE_RITE, false);
        pulse(GAZE_LESSER_ARCANE_RITE, true);
        SoulWardData ward = near.getData(MalumAttachmentTypes.SOUL_WARD);
        assertEquals(3, ward.soulWard);
        // A player 9 blocks away is out of reach and gets no ward.
        assertEquals(0, far.getData(MalumAttachmentTypes.SOUL_WARD).soulWard);
    }

    @Test
    void greaterArcaneStoresDroppedItemsInJarsThenChests() {
        Block jarBlock = ((BlockItem) MalumItems.SPIRIT_JAR.get()).getBlock();
        BlockPos jarPos = new BlockPos(2, 0, 0), chestPos = new BlockPos(-2, 0, 0);
        level.setBlock(jarPos, jarBlock.defaultBlockState(), 3);
        level.setBlock(chestPos, Blocks.CHEST.defaultBlockState(), 3);
        SpiritJarBlockEntity jar = new SpiritJarBlockEntity(jarPos, jarBlock.defaultBlockState());
        ChestBlockEntity chest = new ChestBlockEntity(chestPos, Blocks.CHEST.defaultBlockState());
        level.setBlockEntity(jar);
        level.setBlockEntity(chest);
        // All 27 chest slots are filled. Slot 0 holds 60 books, leaving room for 4 more, and the
        // other slots hold enchanted books, which do not stack, so plain books fit only in slot 0.
        for (int i = 0; i < 27; i++) chest.setItem(i, i == 0 ? new ItemStack(Items.BOOK, 60) : new ItemStack(Items.ENCHANTED_BOOK));
        // 5 arcane spirits, 10 books and 1 carrot are dropped 1 block east of the totem.
        drop(MalumItems.ARCANE_SPIRIT.get(), 5, 1);
        drop(Items.BOOK, 10, 1);
        drop(Items.CARROT, 1, 1);
        // The corrupted form moves nothing, so all three drops are still on the ground.
        pulse(GAZE_GREATER_ARCANE_RITE, true);
        assertEquals(3, items().size());
        pulse(GAZE_GREATER_ARCANE_RITE, false);
        // In the normal form all 5 spirits go into the jar and 4 of the 10 books top slot 0 up to
        // 64. The other 6 books and the carrot, with nowhere to go, stay on the ground.
        assertEquals(5, jar.contents.getCount());
        assertEquals(64, chest.getItem(0).getCount());
        assertEquals(List.of("6 minecraft:book", "1 minecraft:carrot"), items().stream().map(ItemStack::toString).toList());
    }

    @Test
    void lesserSacredCuresZombieVillagersOrZombifiesVillagers() {
        ZombieVillager zombie = spawn(EntityType.ZOMBIE_VILLAGER.create(level), 1, 0, 0);
        Villager villager = spawn(EntityType.VILLAGER.create(level), -1, 0, 0);
        villager.setVillagerData(new VillagerData("plains", "farmer", 2));
        pulse(GAZE_LESSER_SACRED_RITE, false);
        // A normal pulse starts curing the zombie villager, with a conversion time from 3600 to
        // 6000 ticks.
        assertTrue(zombie.isConverting());
        int time = zombie.getConversionTime();
        assertTrue(time >= 3600 && time <= 6000);
        pulse(GAZE_LESSER_SACRED_RITE, false);
        // A second pulse leaves that time unchanged, so a cure already under way is not restarted.
        assertEquals(time, zombie.getConversionTime());
        pulse(GAZE_LESSER_SACRED_RITE, true);
        // The corrupted pulse removes the villager and leaves a zombie villager in its box with
        // the same type, profession and level.
        assertTrue(villager.isRemoved());
        List<ZombieVillager> zombies = level.getEntitiesOfClass(ZombieVillager.class, villager.getBoundingBox(), z -> z != zombie);
        assertEquals(new VillagerData("plains", "farmer", 2), zombies.get(0).getVillagerData());
    }

    @Test
    void greaterSacredGildsFoodAndLeadOrCheersPlayersAndMendsCakes() {
        // Two melon stacks of 5 and 4 slices plus 3 lead go in. One normal pulse leaves 1 plain
        // slice, 1 glistering slice and all 3 leads turned to cthonic gold.
        drop(Items.MELON_SLICE, 5, 1);
        drop(Items.MELON_SLICE, 4, 1);
        drop(MalumItems.MALIGNANT_LEAD.get(), 3, 1);
        pulse(GAZE_GREATER_SACRED_RITE, false);
        assertEquals(List.of("1 minecraft:melon_slice", "1 minecraft:glistering_melon_slice", "3 malum:cthonic_gold"),
                items().stream().filter(s -> !s.isEmpty()).map(ItemStack::toString).toList());

        Player player = survival(1);
        BlockPos cake = new BlockPos(1, 1, 1);
        level.setBlock(cake, Blocks.CAKE.defaultBlockState().setValue(CakeBlock.BITES, 3), 3);
        // 20 corrupted pulses with a survival player nearby and a cake with 3 bites taken. The
        // player must end with Joyful lasting 100 ticks, and the cake only has to drop below 3
        // bites, not by a set amount.
        for (int i = 0; i < 20; i++) pulse(GAZE_GREATER_SACRED_RITE, true);
        assertEquals(100, player.getEffect(GazeMod.JOYFUL).getDuration());
        int bites = level.getBlockState(cake).getValue(CakeBlock.BITES);
        assertTrue(bites < 3);
    }

    @Test
    void lesserAerialPullsOrPushesNonItems() {
        Player player = survival(2);
        ItemEntity item = drop(Items.BOOK, 1, 2);
        // The normal form pulls the player toward the totem, while the book at the same spot keeps
        // zero x velocity.
        pulse(GAZE_LESSER_AERIAL_RITE, false);
        assertTrue(player.getDeltaMovement().x < 0);
        assertEquals(0, item.getDeltaMovement().x);
        // Velocity is cleared so that the positive x after the corrupted pulse shows a push away
        // from the totem, not leftover motion.
        player.setDeltaMovement(Vec3.ZERO);
        pulse(GAZE_LESSER_AERIAL_RITE, true);
        assertTrue(player.getDeltaMovement().x > 0);
    }

    @Test
    void greaterAerialBoostsGlidersOrLiftsFallingBlocks() {
        Player glider = survival(1), walker = survival(-1);
        glider.startFallFlying();
        // Only the fall-flying player is boosted, to the look vector × 3. The walking player keeps
        // zero velocity.
        pulse(GAZE_GREATER_AERIAL_RITE, false);
        assertEquals(glider.getLookAngle().scale(3).y, glider.getDeltaMovement().y, 1e-9);
        assertEquals(Vec3.ZERO, walker.getDeltaMovement());
        Entity falling = spawn(EntityType.FALLING_BLOCK.create(level), 1, 0, 1);
        // The corrupted form gives a falling block entity an upward velocity of 1.0.
        pulse(GAZE_GREATER_AERIAL_RITE, true);
        assertEquals(1.0, falling.getDeltaMovement().y);
    }

    @Test
    void lesserAqueousTogglesRainOrDousesFire() {
        // The state is forced to ACTIVE first, so the IDLE check below shows that this rite sets
        // the totem back to idle after it changes the weather.
        totem.setState(TotemBaseBlockEntity.TotemRiteState.ACTIVE);
        pulse(GAZE_LESSER_AQUEOUS_RITE, false);
        assertTrue(level.isRaining());
        // Rain starts with a rain time of 6000 and a clear-weather time of 0.
        assertEquals(6000, level.getRainTime());
        assertEquals(0, level.getClearWeatherTime());
        assertEquals(TotemBaseBlockEntity.TotemRiteState.IDLE, totem.state);
        // A second normal pulse turns the rain off again, so the rite toggles the weather instead
        // of always starting rain.
        pulse(GAZE_LESSER_AQUEOUS_RITE, false);
        assertFalse(level.isRaining());

        BlockPos fire = new BlockPos(1, 0, 0), campfire = new BlockPos(0, 1, 2);
        level.setBlock(fire, Blocks.FIRE.defaultBlockState(), 3);
        level.setBlock(campfire, Blocks.CAMPFIRE.defaultBlockState(), 3);
        // The corrupted form removes the fire block 1 block east, while the campfire at 0,1,2
        // stays in place and only loses its lit state.
        pulse(GAZE_LESSER_AQUEOUS_RITE, true);
        assertTrue(level.getBlockState(fire).isAir());
        assertFalse(level.getBlockState(campfire).getValue(CampfireBlock.LIT));
    }

    @Test
    void greaterAqueousDrenchesOrStrikesOnlyInRain() {
        Player player = survival(1), creative = spawn(new Player(level), -1, 0, 0);
        creative.setGameMode(GameType.CREATIVE);
        // In clear weather neither form drenches anyone or strikes lightning.
        pulse(GAZE_GREATER_AQUEOUS_RITE, false);
        pulse(GAZE_GREATER_AQUEOUS_RITE, true);
        assertFalse(player.hasEffect(GazeMod.DRENCHED));
        assertTrue(level.getEntitiesOfClass(LightningBolt.class, player.getBoundingBox().inflate(9)).isEmpty());
        level.setWeatherParameters(0, 6000, true, false);
        pulse(GAZE_GREATER_AQUEOUS_RITE, false);
        // In rain the normal form drenches the survival player for 200 ticks and skips the
        // creative one.
        assertEquals(200, player.getEffect(GazeMod.DRENCHED).getDuration());
        assertFalse(creative.hasEffect(GazeMod.DRENCHED));
        pulse(GAZE_GREATER_AQUEOUS_RITE, true);
        // The 9-block box around the survival player also takes in the creative player, so exactly
        // one bolt strikes in all.
        assertEquals(1, level.getEntitiesOfClass(LightningBolt.class, player.getBoundingBox().inflate(9)).size());
    }

    @Test
    void lesserEarthenHarvestsRipeCropsOrGivesLuck() {
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) {
            // A 9 × 9 field of wheat at y 1, fully grown (age 7) except for row z 4, which is at
            // age 3.
            level.setBlock(new BlockPos(x, 1, z), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, z == 4 ? 3 : 7), 3);
        }
        pulse(GAZE_LESSER_EARTHEN_RITE, false);
        int harvested = items().size();
        // With seed 7 the normal pulse leaves some item entities but fewer than 20, and no block
        // in the unripe row is removed.
        assertTrue(harvested > 0 && harvested < 20, "harvested " + harvested);
        for (int x = -4; x <= 4; x++) assertFalse(level.getBlockState(new BlockPos(x, 1, 4)).isAir());
        Player player = survival(1), creative = spawn(new Player(level), -1, 0, 0);
        creative.setGameMode(GameType.CREATIVE);
        pulse(GAZE_LESSER_EARTHEN_RITE, true);
        // The corrupted form gives Luck for 600 ticks to the survival player only.
        assertEquals(600, player.getEffect(MobEffects.LUCK).getDuration());
        assertFalse(creative.hasEffect(MobEffects.LUCK));
    }

    @Test
    void greaterEarthenPlantsSeedsOrPlacesBlocksOnTheBaseKind() {
        BlockPos farmland = new BlockPos(2, 0, 2);
        level.setBlock(farmland, Blocks.FARMLAND.defaultBlockState(), 3);
        ItemEntity seeds = drop(Items.WHEAT_SEEDS, 2, 1);
        // Farmland lies 2 blocks out on x and z, with 2 seeds dropped at x 1. The normal pulse
        // plants wheat on the farmland and takes one seed (2 → 1).
        pulse(GAZE_GREATER_EARTHEN_RITE, false);
        assertTrue(level.getBlockState(farmland.above()).is(Blocks.WHEAT));
        assertEquals(1, seeds.getItem().getCount());

        // Dirt is placed under the totem and under x −2. The corrupted pulse must then place the
        // dropped stone item as a block at −2,0,0.
        level.setBlock(new BlockPos(0, -1, 0), Blocks.DIRT.defaultBlockState(), 3);
        level.setBlock(new BlockPos(-2, -1, 0), Blocks.DIRT.defaultBlockState(), 3);
        spawn(new ItemEntity(level, -2, 0, 0, new ItemStack(Items.STONE)), -2, 0, 0);
        pulse(GAZE_GREATER_EARTHEN_RITE, true);
        assertTrue(level.getBlockState(new BlockPos(-2, 0, 0)).is(Blocks.STONE));
    }

    @Test
    void lesserInfernalTurnsStoneToNetherrackToLava() {
        BlockPos pos = new BlockPos(1, 1, 1);
        level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        // Stone at 1,1,1 becomes netherrack on a normal pulse, and the corrupted pulse turns that
        // netherrack into lava.
        pulse(GAZE_LESSER_INFERNAL_RITE, false);
        assertTrue(level.getBlockState(pos).is(Blocks.NETHERRACK));
        pulse(GAZE_LESSER_INFERNAL_RITE, true);
        assertTrue(level.getBlockState(pos).is(Blocks.LAVA));
    }

    @Test
    void greaterInfernalBurnsOrShieldsPiglinsFromZombifying() {
        Player player = survival(1);
        pulse(GAZE_GREATER_INFERNAL_RITE, false);
        // The normal form sets the survival player on fire for 60 ticks.
        assertEquals(60, player.getRemainingFireTicks());
        Mob piglin = spawn(EntityType.PIGLIN.create(level), 1, 0, 1), zombie = spawn(EntityType.ZOMBIE.create(level), -1, 0, 1);
        pulse(GAZE_GREATER_INFERNAL_RITE, true);
        // The corrupted form tags the piglin with "gaze.prevent_zombify" and leaves the zombie
        // with no tags.
        assertTrue(piglin.getTags().contains("gaze.prevent_zombify"));
        assertTrue(zombie.getTags().isEmpty());

        // Posting the conversion event shows the tag at work: the tagged piglin's event is
        // cancelled, while a new untagged hoglin's is not.
        assertTrue(NeoForge.EVENT_BUS.post(new LivingConversionEvent.Pre(piglin, EntityType.ZOMBIE)).isCanceled());
        assertFalse(NeoForge.EVENT_BUS.post(new LivingConversionEvent.Pre(EntityType.HOGLIN.create(level), EntityType.ZOMBIE)).isCanceled());
    }

    @Test
    void lesserWickedSlowsWeakMonstersOrStarvesPlayers() {
        Mob weak = spawn(EntityType.ZOMBIE.create(level), 1, 0, 0), strong = spawn(EntityType.ZOMBIE.create(level), -1, 0, 0);
        weak.setHealth(5);
        pulse(GAZE_LESSER_WICKED_RITE, false);
        // The zombie set to 5 health gets Slowness at amplifier 4, and the zombie at default
        // health gets none.
        assertEquals(4, weak.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertFalse(strong.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        Player player = survival(1);
        int food = player.getFoodData().getFoodLevel();
        pulse(GAZE_LESSER_WICKED_RITE, true);
        // The corrupted form takes 2 food from the survival player.
        assertEquals(food - 2, player.getFoodData().getFoodLevel());
    }

    @Test
    void greaterWickedHealsMonstersOrWithersPlayers() {
        Mob zombie = spawn(EntityType.ZOMBIE.create(level), 1, 0, 0);
        zombie.setHealth(5);
        pulse(GAZE_GREATER_WICKED_RITE, false);
        // The normal form heals the zombie from 5 to 7.
        assertEquals(7, zombie.getHealth());
        Player player = survival(1);
        float health = player.getHealth();
        pulse(GAZE_GREATER_WICKED_RITE, true);
        // The corrupted form takes 4 health from the survival player and gives Wither at amplifier
        // 1.
        assertEquals(health - 4, player.getHealth());
        assertEquals(1, player.getEffect(MobEffects.WITHER).getAmplifier());
    }
}
