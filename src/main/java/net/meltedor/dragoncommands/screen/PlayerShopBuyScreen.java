/*
 * Shows the current offer of the shop block at the menu's position, with one button that asks the
 * server to trade. The constructor takes pos from the menu and looks up the block entity at that
 * position through pPlayerInventory. The setup override reads that entity's sellAmount and
 * currentItem into two text fields and builds the button. Its handler sends an
 * Ask4TradePlayerShopC2SPacket carrying only pos.
 */
package net.meltedor.dragoncommands.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.meltedor.dragoncommands.DragonCommands;
import net.meltedor.dragoncommands.block.entity.costum.PlayerShopBlockEntity;
import net.meltedor.dragoncommands.networking.ModMessages;
import net.meltedor.dragoncommands.networking.packet.Ask4TradePlayerShopC2SPacket;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PlayerShopBuyScreen extends AbstractContainerScreen<PlayerShopBuyMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation(DragonCommands.MODID, "textures/gui/player_shop_buy_gui.png");
    private static final ResourceLocation TEXTURE_BUTTON =
            new ResourceLocation(DragonCommands.MODID, "textures/gui/player_shop_button_gui.png");
    private EditBox inputFieldPrice;
    private EditBox inputFieldItem;
    private ImageButton button;
    private BlockPos pos;
    private PlayerShopBlockEntity entity;

    public PlayerShopBuyScreen(PlayerShopBuyMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.pos = pMenu.pos;
        // The cast requires the object found at pos to be a PlayerShopBlockEntity; a null result
        // passes the cast, and the field reads during setup would then throw a
        // NullPointerException.
        entity = (PlayerShopBlockEntity) pPlayerInventory.f_35978_.f_19853_.m_7702_(pos);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // The button is 55 by 19 and uses the top-left region of TEXTURE_BUTTON; the handler reads
        // this.pos when pressed, and the packet carries no item or price.
        button = new ImageButton(this.f_97735_ + 112, this.f_97736_ + 45, 55, 19, 0, 0, TEXTURE_BUTTON,
                button -> {
                    System.out.println("isPressed");
                    ModMessages.sendToServer(new Ask4TradePlayerShopC2SPacket(this.pos));
                });
        this.m_142416_(button);

        inputFieldPrice = new EditBox(this.f_96547_, f_97735_ + 8, f_97736_ + 45, 80, 19, new TextComponent("Price"));
        inputFieldPrice.m_94199_(40);
        m_7787_(inputFieldPrice);
        // Both texts are built once here from the entity's values at this moment, so a later
        // change to sellAmount or currentItem does not show until setup runs again.
        inputFieldPrice.m_94144_("Price: " + entity.sellAmount);
        inputFieldPrice.m_94186_(false);

        inputFieldItem = new EditBox(this.f_96547_, f_97735_ + 8, f_97736_ + 20, 161, 19, new TextComponent("Item"));
        inputFieldItem.m_94199_(40);
        m_7787_(inputFieldItem);
        System.out.println(entity.currentItem);
        // currentItem is read as a registry id, and one with no colon falls in the minecraft
        // namespace; the item found in ForgeRegistries.ITEMS is wrapped in an ItemStack so its
        // display name from m_41611_ can be turned into plain text.
        inputFieldItem.m_94144_("Item: " + new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entity.currentItem))).m_41611_().getString());
        inputFieldItem.m_94186_(false);
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTicks, int pMouseX, int pMouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        this.m_93228_(pPoseStack, x, y, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        m_7025_(pPoseStack, mouseX, mouseY);
        inputFieldPrice.m_6305_(pPoseStack, mouseX, mouseY, delta);
        inputFieldItem.m_6305_(pPoseStack, mouseX, mouseY, delta);
        button.m_6305_(pPoseStack, mouseX, mouseY, delta);
    }
}
