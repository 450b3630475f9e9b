// Stand-in for the game and its mod loader.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;

import javax.imageio.ImageIO;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public class Main {
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static final ServerLevel LEVEL = CLIENT.getSingleplayerServer().overworld();
    private static final ServerPlayer PLAYER = new ServerPlayer(EntityType.PLAYER, LEVEL);

    /**
     * Unlike the game's entry point, which parses launch options and opens a window, this runs the
     * main and client entrypoints, then reads one command a line from standard input, ignoring
     * text after #, until input ends.
     */
    public static void main(String[] args) throws IOException {
        List.of(Blocks.AIR, Items.AIR); // registers the game's own blocks and items
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        List<Item> combat = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).invoker().modifyOutput(combat::add);
        System.out.println("combat tab: " + combat);
        LEVEL.addFreshEntity(PLAYER);
        CLIENT.player = PLAYER;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.replaceFirst("#.*", "").trim().split("\\s+");
            // A bad number, a missing argument or an unknown id prints a can't message, and the
            // loop goes on with the next line.
            try {
                if (!a[0].isEmpty()) run(a);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("can't " + line.trim() + ": " + e.getMessage());
            }
        }
    }

    private static void run(String[] a) throws IOException {
        switch (a[0]) {
            case "block" -> LEVEL.setBlockAndUpdate(pos(a), lookup(BuiltInRegistries.BLOCK, a[4]).defaultBlockState());
            case "give" -> PLAYER.setItemInHand(a[1].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND,
                    new ItemStack(lookup(BuiltInRegistries.ITEM, a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1));
            case "creative" -> PLAYER.getAbilities().instabuild = a[1].equals("on");
            case "sneak" -> PLAYER.setShiftKeyDown(a[1].equals("on"));
            case "look" -> {
                PLAYER.setYRot(Float.parseFloat(a[1]));
                PLAYER.setXRot(Float.parseFloat(a[2]));
            }
            case "use" -> {
                BlockPos pos = pos(a);
                Direction face = Direction.valueOf(a[4].toUpperCase(Locale.ROOT));
                Vec3 hit = new Vec3(pos.getX() + 0.5 + face.stepX / 2.0, pos.getY() + 0.5 + face.stepY / 2.0, pos.getZ() + 0.5 + face.stepZ / 2.0);
                UseOnContext context = new UseOnContext(PLAYER, InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false));
                System.out.println("use: " + PLAYER.getMainHandItem().getItem().useOn(context));
            }
            case "summon" -> {
                Entity entity = lookup(BuiltInRegistries.ENTITY_TYPE, a[1]).create(LEVEL);
                entity.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                LEVEL.addFreshEntity(entity);
            }
            case "interact" -> {
                Entity target = entity(a[1]);
                InteractionResult result = target.interact(PLAYER, InteractionHand.MAIN_HAND, Vec3.ZERO);
                if (result == InteractionResult.PASS) result = target.interact(PLAYER, InteractionHand.OFF_HAND, Vec3.ZERO);
                System.out.println("interact: " + result);
            }
            case "attack" -> entity(a[1]).hurtServer(LEVEL, LEVEL.damageSources().playerAttack(PLAYER), 1.0F);
            case "ride" -> {
                if (!entity(a[1]).startRiding(entity(a[2]))) System.out.println(entity(a[1]) + " can't ride " + entity(a[2]));
            }
            case "dismount" -> PLAYER.stopRiding();
            case "key" -> {
                KeyMapping key = KeyMappingHelper.getKeyMappings().stream().filter(k -> k.getName().equals(a[1])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no such key"));
                key.click();
                System.out.println("pressed " + key.getName() + " in " + key.getCategory().id());
            }
            // Each step fires the client end-tick event and then ticks the server once, in place
            // of the game's timed loop.
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
                    CLIENT.getSingleplayerServer().tickServer();
                }
            }
            case "list" -> {
                for (Entity entity : LEVEL.getAllEntities()) {
                    System.out.println(entity + (entity.isPassenger() ? " riding " + entity.getVehicle() : "") + " saves " + save(entity));
                }
                System.out.println("hands: " + PLAYER.getMainHandItem() + ", " + PLAYER.getOffhandItem());
            }
            // Stands in for leaving and rejoining: the player dismounts, every other entity is
            // replaced by a fresh one of its type loaded from its saved data, and riding links are
            // rebuilt between the copies.
            case "relog" -> {
                PLAYER.stopRiding();
                Map<Entity, Entity> loaded = new LinkedHashMap<>();
                for (Entity entity : LEVEL.getAllEntities()) {
                    if (entity == PLAYER) continue;
                    loaded.put(entity, entity.getType().create(LEVEL));
                    loaded.get(entity).load(new ValueInput(save(entity)));
                }
                LEVEL.getAllEntities().replaceAll(entity -> loaded.getOrDefault(entity, entity));
                loaded.forEach((old, copy) -> {
                    if (old.isPassenger()) copy.startRiding(loaded.get(old.getVehicle()));
                });
                System.out.println("saved and loaded " + loaded.values());
            }
            // Builds every registered renderer and prints each entity's model tree rather than
            // drawing it.
            case "render" -> {
                Map<EntityType<?>, EntityRenderer<?, ?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
                for (Entity entity : LEVEL.getAllEntities()) {
                    if (renderers.containsKey(entity.getType())) render(entity, renderers.get(entity.getType()));
                }
            }
            case "menu" -> {
                ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
                CLIENT.setScreenAndShow(api.getModConfigScreenFactory().create(CLIENT.screen));
            }
            case "type" -> screen().children().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast)
                    .toList().get(Integer.parseInt(a[1]) - 1).setValue(String.join(" ", Arrays.copyOfRange(a, 2, a.length)));
            case "scroll" -> screen().mouseScrolled(0, 0, 0, Double.parseDouble(a[1]));
            case "click" -> screen().children().stream().filter(Button.class::isInstance).map(Button.class::cast)
                    .filter(b -> b.active && b.getMessage().getString().equals(String.join(" ", Arrays.copyOfRange(a, 1, a.length))))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("no such button")).onPress();
            case "esc" -> screen().onClose();
            // Draws the open screen's widgets into a PNG at the given path instead of to a window.
            case "shot" -> {
                BufferedImage image = new BufferedImage(screen().width, screen().height, BufferedImage.TYPE_INT_ARGB);
                screen().extractRenderState(new GuiGraphicsExtractor(image), 0, 0, 0);
                ImageIO.write(image, "png", new File(a[1]));
                System.out.println("saved " + a[1]);
            }
            default -> throw new IllegalArgumentException("unknown command");
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> void render(T entity, EntityRenderer<?, ?> renderer) {
        System.out.println("render " + entity);
        EntityRenderer<T, EntityRenderState> typed = (EntityRenderer<T, EntityRenderState>) renderer;
        typed.submit(typed.createRenderState(entity, 1.0F), new PoseStack(), new SubmitNodeCollector(), new CameraRenderState());
    }

    private static ValueOutput save(Entity entity) {
        ValueOutput saved = new ValueOutput();
        entity.saveWithoutId(saved);
        return saved;
    }

    private static Entity entity(String id) {
        return LEVEL.getAllEntities().stream().filter(e -> String.valueOf(e.getId()).equals(id))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no such entity"));
    }

    private static <T> T lookup(Registry<T> registry, String id) {
        return registry.getOptional(Identifier.parse(id)).orElseThrow(() -> new IllegalArgumentException("unknown id " + id));
    }

    private static Screen screen() {
        return Optional.ofNullable(CLIENT.screen).orElseThrow(() -> new IllegalArgumentException("no screen is open"));
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }
}
