// Stand-in for the game itself: the console host loads the mod and plays one player's part, a command a line.
package host;

import com.mojang.blaze3d.matrix.MatrixStack;

import io.sollavo.microredstone.MicroRedstone;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public class ConsoleHost {
    private final ServerWorld world = new ServerWorld();
    private final List<String> messages = new ArrayList<>();
    public final PlayerEntity player;
    private final ServerPlayerEntity serverPlayer;

    public ConsoleHost() throws Exception {
        FMLJavaModLoadingContext.load(MicroRedstone.class);
        // Both players share this one inventory, so an item given on one side is held on the other
        // at once. In the game, the client and server players each keep their own inventory, kept
        // in step by packets.
        PlayerInventory inventory = new PlayerInventory();
        UUID id = UUID.randomUUID();
        player = new PlayerEntity(world.client, inventory, id, messages);
        serverPlayer = new ServerPlayerEntity(world, inventory, id, messages);
        for (PlayerEntity each : players()) {
            each.y = 64;
        }
        Minecraft.func_71410_x().serverPlayer = serverPlayer;
        Minecraft.func_71410_x().func_147108_a(null);
    }

    public static void main(String[] args) throws Exception {
        ConsoleHost host = new ConsoleHost();
        System.out.print(registered());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                System.out.println((System.console() == null ? "> " + line + "\n" : "") + host.run(line));
            }
        }
    }

    /** What the mod registered: its blocks, items, tile entity types and network messages. */
    public static String registered() {
        StringBuilder out = new StringBuilder();
        listEntries(out, "block", ForgeRegistries.BLOCKS.entries);
        listEntries(out, "item", ForgeRegistries.ITEMS.entries);
        listEntries(out, "tile entity type", ForgeRegistries.TILE_ENTITIES.entries);
        NetworkRegistry.CHANNELS.forEach((name, channel) -> channel.byIndex.forEach((index, message) -> out
                .append("channel ").append(name).append(" message ").append(index).append(' ')
                .append(message.type.getSimpleName()).append('\n')));
        return out.toString();
    }

    private static void listEntries(StringBuilder out, String kind, Map<String, ?> entries) {
        entries.forEach((name, entry) -> {
            if (name.startsWith(MicroRedstone.MOD_ID + ":")) {
                out.append(kind).append(' ').append(name).append(' ').append(entry.getClass().getSimpleName()).append('\n');
            }
        });
    }

    /** Runs one command and gives what comes back, the messages the player was sent last. */
    public String run(String line) {
        String[] words = line.trim().split("\\s+", 5);
        String rest = line.trim().contains(" ") ? line.trim().split("\\s+", 2)[1] : "";
        String out;
        try {
            out = command(words, rest);
        } catch (RuntimeException e) {
            out = "error: " + e;
        }
        for (String message : messages) {
            out += (out.isEmpty() ? "" : "\n") + message;
        }
        messages.clear();
        return out;
    }

    private String command(String[] words, String rest) {
        switch (words[0]) {
            case "give":
                Item item = words.length > 1 ? ForgeRegistries.ITEMS.entries.get(words[1]) : null;
                if (words.length > 1 && item == null) {
                    return "no item " + words[1];
                }
                player.func_184611_a(Hand.MAIN_HAND, item == null ? ItemStack.field_190927_a : new ItemStack(item, item.maxStackSize));
                return "main hand: " + (item == null ? "empty" : words[1] + " x" + item.maxStackSize);
            case "face":
                for (PlayerEntity each : players()) {
                    each.facing = Direction.valueOf(words[1].toUpperCase(Locale.ROOT));
                }
                return "facing " + words[1];
            case "sneak":
                for (PlayerEntity each : players()) {
                    each.sneaking = words[1].equals("on");
                }
                return "sneaking " + words[1];
            case "tp":
                for (PlayerEntity each : players()) {
                    each.x = Double.parseDouble(words[1]);
                    each.y = Double.parseDouble(words[2]);
                    each.z = Double.parseDouble(words[3]);
                }
                return "at " + words[1] + " " + words[2] + " " + words[3];
            case "place":
                ItemStack held = serverPlayer.func_184614_ca();
                if (!(held.func_77973_b() instanceof BlockItem)) {
                    return "no block item in the main hand";
                }
                held.func_77973_b().func_195939_a(new ItemUseContext(serverPlayer, Hand.MAIN_HAND,
                        new BlockRayTraceResult(pos(words).func_177972_a(Direction.DOWN), Direction.UP)));
                return look(pos(words));
            case "use":
                use(pos(words));
                return look(pos(words));
            case "lever":
                world.func_180501_a(pos(words), Blocks.LEVER.func_176223_P().func_206870_a(Blocks.POWERED, words[4].equals("on")), 3);
                return look(pos(words));
            case "sign":
                return sign(pos(words), words.length > 4 ? words[4] : "");
            case "break":
                world.func_180501_a(pos(words), Blocks.AIR.func_176223_P(), 3);
                return look(pos(words));
            case "rotate":
                BlockState state = world.func_180495_p(pos(words));
                world.func_180501_a(pos(words), state.func_185907_a(Rotation.valueOf(words[4].toUpperCase(Locale.ROOT))), 3);
                return look(pos(words));
            case "mirror":
                BlockState mirrored = world.func_180495_p(pos(words));
                world.func_180501_a(pos(words), mirrored.func_177230_c().func_185471_a(mirrored,
                        Mirror.valueOf(words[4].toUpperCase(Locale.ROOT))), 3);
                return look(pos(words));
            case "tick":
                // Each world.tick() is one game tick, and time passes only through this command.
                // The game ticks by itself about twenty times a second, so here nothing changes
                // between other commands.
                for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
                    world.tick();
                }
                return "ran " + words[1] + " ticks";
            case "look":
                return look(pos(words));
            case "screen":
                return screen();
            case "type":
                return type(rest);
            case "press":
                return press(rest);
            case "tooltip":
                ItemStack stack = player.func_184614_ca();
                if (stack.func_190926_b()) {
                    return "nothing held";
                }
                List<ITextComponent> tooltip = new ArrayList<>();
                stack.func_77973_b().func_77624_a(stack, player.field_70170_p, tooltip, null);
                return tooltip.stream().map(ITextComponent::getString).collect(Collectors.joining("\n"));
            default:
                return "unknown command " + words[0];
        }
    }

    private List<PlayerEntity> players() {
        return Arrays.asList(player, serverPlayer);
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    /**
     * A right click, on the client and then on the server: each hand in turn, the block first unless the
     * player sneaks holding anything, then the held item, until one is consumed.
     */
    private void use(BlockPos pos) {
        BlockRayTraceResult hit = new BlockRayTraceResult(pos, Direction.UP);
        for (PlayerEntity side : players()) {
            boolean holding = !side.func_184614_ca().func_190926_b() || !side.func_184592_cb().func_190926_b();
            for (Hand hand : Hand.values()) {
                if (!(side.func_225608_bj_() && holding)) {
                    BlockState state = side.field_70170_p.func_180495_p(pos);
                    ActionResultType result = state.func_177230_c().func_225533_a_(state, side.field_70170_p, pos, side, hand, hit);
                    if (result == ActionResultType.SUCCESS || result == ActionResultType.CONSUME) {
                        break;
                    }
                }
                ItemStack stack = side.func_184586_b(hand);
                // Only the item's click on the block is tried. When that passes, the game also
                // tries the held item's use in the air before the next hand, a call this host
                // never makes.
                if (!stack.func_190926_b()
                        && stack.func_77973_b().func_195939_a(new ItemUseContext(side, hand, hit)) != ActionResultType.PASS) {
                    break;
                }
            }
        }
    }

    /** A new sign gets its text before its neighbours hear of it; an old one is edited in place. */
    private String sign(BlockPos pos, String text) {
        boolean placed = !(world.func_175625_s(pos) instanceof SignTileEntity);
        if (placed) {
            // Flag 2 places the sign without neighbour updates. In the game, a placed sign updates
            // its neighbours at once, and its text arrives afterwards with no further update.
            world.func_180501_a(pos, Blocks.OAK_SIGN.func_176223_P(), 2);
        }
        SignTileEntity sign = (SignTileEntity) world.func_175625_s(pos);
        String[] lines = text.split("\\|", -1);
        for (int line = 0; line < 4; line++) {
            sign.lines[line] = new StringTextComponent(line < lines.length ? lines[line] : "");
        }
        if (placed) {
            world.func_195593_d(pos, Blocks.OAK_SIGN);
        }
        return look(pos);
    }

    private String look(BlockPos pos) {
        int power = 0;
        for (Direction direction : Direction.values()) {
            power = Math.max(power, world.func_175651_c(pos, direction));
        }
        TileEntity tile = world.func_175625_s(pos);
        return pos + ": " + world.func_180495_p(pos) + " power " + power
                + (tile == null ? "" : " tag " + tile.func_189515_b(new CompoundNBT()));
    }

    private String screen() {
        Screen screen = Minecraft.func_71410_x().screen;
        if (screen == null) {
            return "no screen open";
        }
        List<String> drawn = Minecraft.func_71410_x().font.drawn;
        drawn.clear();
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
        return "screen: " + String.join(" | ", drawn);
    }

    /** Clicks the field, deletes its text with Backspace, then types each character. */
    private String type(String text) {
        Screen screen = Minecraft.func_71410_x().screen;
        TextFieldWidget field = screen == null ? null : (TextFieldWidget) screen.field_230705_e_.stream()
                .filter(child -> child instanceof TextFieldWidget).findFirst().orElse(null);
        if (field == null) {
            return "no field to type in";
        }
        click(screen, field);
        for (int left = field.func_146179_b().length(); left > 0; left--) {
            screen.func_231046_a_(TextFieldWidget.KEY_BACKSPACE, 0, 0);
        }
        for (char typed : text.toCharArray()) {
            screen.func_231042_a_(typed, 0);
        }
        return screen();
    }

    private String press(String label) {
        Screen screen = Minecraft.func_71410_x().screen;
        Widget button = screen == null ? null : screen.buttons.stream()
                .filter(each -> each.message.getString().equals(label)).findFirst().orElse(null);
        if (button == null) {
            return "no button " + label;
        }
        click(screen, button);
        return screen();
    }

    private static void click(Screen screen, Widget widget) {
        screen.func_231044_a_(widget.x + widget.width / 2.0, widget.y + widget.height / 2.0, 0);
    }
}
