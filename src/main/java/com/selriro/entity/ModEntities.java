/*
 * Registers the cannon and cannonball entity types under the mod's namespace through static field
 * initialisers, so both types are in the registry as soon as the class loads. register() only
 * logs, and calling it is what forces that load.
 */
package com.selriro.entity;

import com.selriro.SelriRo;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {
    /**
     * One block wide and high, so a ball leaving the muzzle starts outside the cannon's box.
     */
    public static final EntityType<CannonEntity> CANNON = register("cannon",
            EntityType.Builder.of(CannonEntity::new, MobCategory.MISC).sized(1.0f, 1.0f));

    /**
     * The 0.25 block box matches CannonBallModel's cube, which is 4/16 of a block.
     */
    public static final EntityType<CannonballEntity> CANNONBALL = register("cannonball",
            EntityType.Builder.<CannonballEntity>of(CannonballEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));

    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        // A name such as "cannon" becomes the id MOD_ID:cannon, which the tests print as
        // selriro:cannon.
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(SelriRo.MOD_ID, name));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }

    /**
     * Loading this class registers both types; called once from SelriRo.onInitialize.
     */
    public static void register() {
        SelriRo.LOGGER.info("Registering entities for " + SelriRo.MOD_ID);
    }
}
