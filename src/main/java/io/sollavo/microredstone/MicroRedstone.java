/*
 * Registers the mod's four redstone blocks, a block item for each, the tuner item and the sign
 * reader's tile entity type through three deferred registers, then attaches those registers,
 * MicroNetwork and this instance to the event buses when the mod is constructed. The static
 * RegistryObject fields are created when the class loads, but the suppliers inside them run only
 * later, when the registers fire. That ordering matters for the tile entity supplier: it calls
 * SIGN_READER.get(), so it can only run after the block register has filled that entry.
 */
package io.sollavo.microredstone;

import io.sollavo.microredstone.block.MicroLogicBlock;
import io.sollavo.microredstone.block.MicroTimerBlock;
import io.sollavo.microredstone.block.MicroTunerItem;
import io.sollavo.microredstone.block.SignReaderBlock;
import io.sollavo.microredstone.block.SignReaderTileEntity;
import io.sollavo.microredstone.block.WirelessRedstoneBlock;
import io.sollavo.microredstone.network.MicroNetwork;

import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(MicroRedstone.MOD_ID)
public final class MicroRedstone {
    public static final String MOD_ID = "microredstone";

    private static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    private static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES =
            DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, MOD_ID);

    /**
     * Each register() call adds both the block and its BlockItem, so each of these four entries
     * produces two ids with the same name.
     */
    public static final RegistryObject<Block> MICRO_LOGIC = register("micro_logic",
            () -> new MicroLogicBlock(redstoneMachine()));
    public static final RegistryObject<Block> MICRO_TIMER = register("micro_timer",
            () -> new MicroTimerBlock(redstoneMachine()));
    public static final RegistryObject<Block> WIRELESS_REDSTONE = register("wireless_redstone",
            () -> new WirelessRedstoneBlock(redstoneMachine()));
    public static final RegistryObject<Block> SIGN_READER = register("sign_reader",
            () -> new SignReaderBlock(redstoneMachine()));
    /**
     * Added to ITEMS directly because it has no block; unlike the block items, its properties get
     * a second call with the value 1.
     */
    public static final RegistryObject<Item> MICRO_TUNER = ITEMS.register("micro_tuner",
            () -> new MicroTunerItem(new Item.Properties()
                    .func_200916_a(ItemGroup.field_78028_d)
                    .func_200917_a(1)));
    /**
     * The tile entity type is bound to SIGN_READER.get(), so this supplier must not run before
     * that block exists; null is passed as the final builder argument.
     */
    public static final RegistryObject<TileEntityType<SignReaderTileEntity>> SIGN_READER_TILE =
            TILE_ENTITIES.register("sign_reader", () -> TileEntityType.Builder
                    .func_223042_a(SignReaderTileEntity::new, SIGN_READER.get())
                    .func_206865_a(null));

    /**
     * The registers have to be attached to the mod bus here, during construction, or the
     * RegistryObjects above never resolve.
     */
    public MicroRedstone() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        TILE_ENTITIES.register(modBus);
        MicroNetwork.register();
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * The block and its item share one name. The item supplier calls registered.get() lazily,
     * inside the lambda, because the block does not exist yet when this method runs at class load.
     */
    private static RegistryObject<Block> register(String name, Supplier<Block> block) {
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()
                .func_200916_a(ItemGroup.field_78028_d)));
        return registered;
    }

    /**
     * Builds a new properties object on each call, so every block above receives its own instance
     * with the same material, the pair 1.5 and 6.0, and the same sound type.
     */
    private static AbstractBlock.Properties redstoneMachine() {
        return AbstractBlock.Properties.func_200945_a(Material.field_151576_e)
                .func_200948_a(1.5F, 6.0F)
                .func_200947_a(SoundType.field_185851_d)
                .func_226896_b_();
    }
}
