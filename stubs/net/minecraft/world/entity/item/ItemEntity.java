// Stand-in for Minecraft's dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public class ItemEntity extends Entity {
    /**
     * Nothing here ticks the item, so there is no pickup, merging or despawn as in Minecraft.
     */
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        input.getString("Item").flatMap(id -> BuiltInRegistries.ITEM.getOptional(Identifier.parse(id)))
                .ifPresent(saved -> item = new ItemStack(saved, input.getIntOr("Count", 1)));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putString("Item", item.getItem().toString());
        output.putInt("Count", item.getCount());
    }

    @Override
    public String toString() {
        return super.toString() + " of " + item;
    }
}
