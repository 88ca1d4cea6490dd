// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Air here is a plain Block, not Minecraft's AirBlock.
     */
    public static final Block f_50016_ = register("air");
    public static final Block f_50074_ = register("gold_block");

    private static Block register(String name) {
        return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_)));
    }
}
