/*
 * Common entry point of the mod. On initialization it loads the JSON config into the shared static
 * CONFIG, registers entities and items, adds four items to the combat creative tab, and registers
 * the shoot and reload serverbound payloads with receivers that hand each one to its handler on
 * the server thread. Loading reads the file as a raw JSON object, fills in any keys a default
 * ModConfig has but the file lacks, then binds the result to ModConfig, and rewrites the file only
 * when keys were added. loadConfig runs first, so CONFIG is non-null before the later
 * registrations.
 */
package com.selriro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selriro.entity.ModEntities;
import com.selriro.item.ModItems;
import com.selriro.network.ReloadPacket;
import com.selriro.network.ShootPacket;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.item.CreativeModeTabs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelriRo implements ModInitializer {
    public static final String MOD_ID = "selriro";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Shared with the config screen and saveConfig. When the file is missing, unreadable or
     * unparsable, it is set to a fresh default instance.
     */
    public static ModConfig CONFIG;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, at class load, inside the loader's config directory.
     */
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "selriro.json");

    @Override
    public void onInitialize() {
        loadConfig();
        ModEntities.register();
        ModItems.registerModItems();

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).register(creativeTab -> {
            creativeTab.accept(ModItems.CANNONBALL);
            creativeTab.accept(ModItems.STONE_CANNONBALL);
            creativeTab.accept(ModItems.INCENDIARY_CANNONBALL);
            creativeTab.accept(ModItems.CANNON_ITEM);
        });

        LOGGER.info("SelriRo loading...");
        // Registers the codec used to decode incoming shoot payloads.
        PayloadTypeRegistry.serverboundPlay().register(ShootPacket.TYPE, ShootPacket.CODEC);
        // The receiver defers the handler through execute, so the handler touches game state on
        // the server thread with the sending player.
        ServerPlayNetworking.registerGlobalReceiver(ShootPacket.TYPE, (payload, context) -> context.server().execute(() -> ShootPacket.handle(payload, context.player()))
        );

        PayloadTypeRegistry.serverboundPlay().register(ReloadPacket.TYPE, ReloadPacket.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ReloadPacket.TYPE, (payload, context) -> context.server().execute(() -> ReloadPacket.handle(payload, context.player()))
        );
    }

    private void loadConfig() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                JsonObject userJson = GSON.fromJson(reader, JsonObject.class);
                // Gson returns null for an empty file; treating that as an empty object lets every
                // default be merged in and the file be rewritten.
                if (userJson == null) userJson = new JsonObject();

                // Merging happens on the raw JSON before binding, so values the user already set
                // are kept and only absent keys take defaults.
                boolean updated = mergeMissingFields(userJson);

                // Gson ignores keys in the file that ModConfig has no field for. Because
                // saveConfig writes CONFIG rather than userJson, those keys are dropped whenever
                // the file is rewritten.
                CONFIG = GSON.fromJson(userJson, ModConfig.class);

                if (updated) {
                    LOGGER.info("[SelriRo] Config file updated with missing parameters, file saved.");
                    saveConfig();
                }

            } catch (IOException | JsonParseException e) {
                // A read or parse failure falls back to defaults but does not call saveConfig, so
                // the broken file is left as it is.
                e.printStackTrace();
                CONFIG = new ModConfig();
            }
        } else {
            CONFIG = new ModConfig();
            // With no file yet, the defaults are written so that the file exists for editing.
            saveConfig();
        }
    }
    /**
     * Adds to userJson, in place, every top-level key that a default ModConfig serializes to but
     * the user object lacks, and reports whether any key was added. For example, a file holding
     * only reload_time gains the nine damage, speed and perforation keys, and the method returns
     * true.
     */
    private boolean mergeMissingFields(JsonObject userJson) {
        ModConfig defaults = new ModConfig();
        // Uses the same Gson instance as saveConfig, so the key names match what gets written.
        JsonObject defaultJson = GSON.toJsonTree(defaults).getAsJsonObject();
        boolean changed = false;

        for (String key : defaultJson.keySet()) {
            // Only presence is checked, so a key that is present with a null or wrong-typed value
            // is left unchanged.
            if (!userJson.has(key)) {
                JsonElement defaultValue = defaultJson.get(key);
                userJson.add(key, defaultValue);
                LOGGER.info("[SelriRo] Added missing parameter in config file, added: {} = {}", key, defaultValue);
                changed = true;
            }
        }
        return changed;
    }
    /**
     * Overwrites the whole file with the current CONFIG and is also called from the config screen.
     * IO errors are only printed, so after a failed save the in-memory values still apply.
     */
    public static void saveConfig() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(CONFIG, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
