// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    /**
     * Only three items are registered here.
     */
    public static final Item AIR = register("air");
    public static final Item GUNPOWDER = register("gunpowder");
    public static final Item LEAD = register("lead");

    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
