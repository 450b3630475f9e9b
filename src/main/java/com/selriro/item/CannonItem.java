package com.selriro.item;

import com.selriro.entity.CannonEntity;
import com.selriro.entity.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Places a cannon in the block space in front of the clicked face, turned toward the player.
 */
public class CannonItem extends Item {
    public CannonItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Only the server spawns the cannon; the client just reports the use.
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        Player player = context.getPlayer();

        CannonEntity cannon = new CannonEntity(ModEntities.CANNON, level);
        cannon.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        // Yaw 180 degrees from the player's, so the muzzle faces the player.
        cannon.setYRot(player.getYRot() + 180.0f);
        level.addFreshEntity(cannon);

        // Players with instabuild place cannons without spending the item.
        if (!player.getAbilities().instabuild) {
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
