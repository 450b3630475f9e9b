package com.selriro.item;

import com.selriro.SelriRo;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItems {
    public static final Item CANNONBALL = registerItem("cannonball", Item::new);
    public static final Item STONE_CANNONBALL = registerItem("stone_cannonball", Item::new);
    public static final Item INCENDIARY_CANNONBALL = registerItem("incendiary_cannonball", Item::new);
    public static final Item CANNON_ITEM = registerItem("cannon", CannonItem::new);

    /**
     * The id is set on the properties before the item is built, as Item requires.
     */
    private static Item registerItem(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(SelriRo.MOD_ID, name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }

    /**
     * Loading this class registers the four items; called once from SelriRo.onInitialize.
     */
    public static void registerModItems() {
        SelriRo.LOGGER.info("Registering mod items for " + SelriRo.MOD_ID);
    }
}
