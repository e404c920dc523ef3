/*
 * Server-side handler that spawns an owned golem of the chosen kind in front of a player holding
 * the staff. It first checks the slot range, the staff, the cooldown and a limit of three golems.
 */
package com.belvarel;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class Summoning {
    public static void cast(ServerPlayer player, int slot) {
        // Slots 0 to 7 are accepted. The index picks the golem type from BelvaRel.GOLEMS and is
        // also passed to the golem.
        if (slot < 0 || slot >= 8 || !player.isAlive() || player.isSpectator()) return;
        if (!player.getMainHandItem().is(BelvaRel.STAFF) && !player.getOffhandItem().is(BelvaRel.STAFF)) return;
        if (player.getCooldowns().isOnCooldown(new ItemStack(BelvaRel.STAFF))) return;
        ServerLevel level = player.level();
        // Counts golems owned by this player within 96 blocks; at three or more, the cast is
        // refused.
        if (level.getEntitiesOfClass(DominionGolem.class, player.getBoundingBox().inflate(96.0),
                golem -> player.getUUID().equals(golem.owner)).size() >= 3) {
            player.sendSystemMessage(Component.literal("You can command three nearby golems at a time."), true);
            return;
        }
        // The spot is 4 blocks ahead horizontally, rounded on each axis. Looking along +x gives
        // (4, 0, 0), and looking at 45 degrees between +x and +z gives (3, 0, 3).
        Vec3 look = player.getLookAngle().multiply(1, 0, 1).normalize().scale(4.0);
        BlockPos ground = player.blockPosition().offset((int) Math.round(look.x), 0, (int) Math.round(look.z));
        // Heights from 2 above down to 3 below are tried from the top. The first one that stands
        // on a solid block, has room for the golem and holds no liquid wins.
        for (int dy = 2; dy >= -3; dy--) {
            BlockPos pos = ground.offset(0, dy, 0);
            if (!level.getBlockState(pos.below()).isSolidRender()) continue;
            DominionGolem golem = new DominionGolem(BelvaRel.GOLEMS.get(slot), level, slot);
            golem.setPos(pos.getX() + .5, pos.getY(), pos.getZ() + .5);
            if (level.noCollision(golem) && !level.containsAnyLiquid(golem.getBoundingBox())) {
                golem.owner = player.getUUID();
                golem.setPlayerCreated(true);
                golem.setPersistenceRequired();
                level.addFreshEntity(golem);
                // The 100-tick staff cooldown starts only after a golem has actually spawned.
                player.getCooldowns().addCooldown(new ItemStack(BelvaRel.STAFF), 100);
                return;
            }
        }
        player.sendSystemMessage(Component.literal("Find clear ground in front of you to summon a golem."), true);
    }
}
