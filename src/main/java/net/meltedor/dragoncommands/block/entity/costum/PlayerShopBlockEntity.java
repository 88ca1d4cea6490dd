/*
 * Stores one player shop: a nine-slot item handler, the owner, the item on sale, a sell amount and
 * a stored amount. The handler's change callback keeps currentItem in step with the slots. The
 * same handler is exposed through the Forge item capability once onLoad has created its lazy
 * wrapper. m_7208_ opens either the configuration menu or the buy menu depending on
 * openConfigMenu, so that flag has to be set before a menu is requested.
 */
package net.meltedor.dragoncommands.block.entity.costum;

import net.meltedor.dragoncommands.block.entity.ModBlockEntities;
import net.meltedor.dragoncommands.block.entity.ModdedItemStackHandler;
import net.meltedor.dragoncommands.screen.PlayerShopBuyMenu;
import net.meltedor.dragoncommands.screen.PlayerShopMenu;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerShopBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Registry id of the item on sale, made of the two parts of its registry name joined by a
     * colon; an empty string means nothing is on sale.
     */
    public String currentItem = "";
    private String owner = "";
    public boolean openConfigMenu = false;
    public int amountStored = 0;
    public int sellAmount = 0;

    /**
     * SetAmount, setOwner and setAmountStored each call m_6596_ after assigning; writing the
     * public fields directly skips that call.
     */
    public void SetAmount(int value){
        sellAmount = value;
        m_6596_();
    }

    public void setOwner(String value){
        owner = value;
        m_6596_();
    }

    public void setAmountStored(int value){
        amountStored = value;
        m_6596_();
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Also clears currentItem when every slot is empty, so a query can change state. It returns
     * false at the first slot whose stack's m_41619_ is false.
     */
    public boolean isInventoryEmpty(){
        for(int i = 0; i < itemHandler.getSlots(); i++){
            if(!itemHandler.getStackInSlot(i).m_41619_())
                return false;
        }
        currentItem = "";
        return true;
    }

    public PlayerShopBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.PLAYER_SHOP_ENTITY.get(), pPos, pBlockState);
    }

    /* Set GUI title */
    @Override
    public Component m_5446_() {
        return new TextComponent("Player Item Shop").m_130940_(ChatFormatting.WHITE);
    }
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        // openConfigMenu is read at call time and never reset here, so the last value set picks
        // the menu for every later opener.
        if(openConfigMenu)
            return new PlayerShopMenu(pContainerId, pInventory, this);
        else
            return new PlayerShopBuyMenu(pContainerId, pInventory, this);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the item handler capability is answered here. Before onLoad the wrapper is still
        // the empty optional from its field, so callers get nothing.
        if(cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }
    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128359_("item", currentItem);
        tag.m_128405_("amount", sellAmount);
        tag.m_128359_("owner", owner);
        tag.m_128405_("amountStored", amountStored);
        // The keys written here are the ones m_142466_ reads back: "inventory", "item", "amount",
        // "owner" and "amountStored".
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        sellAmount = nbt.m_128451_("amount");
        currentItem = nbt.m_128461_("item");
        owner = nbt.m_128461_("owner");
        amountStored = nbt.m_128451_("amountStored");
    }

    public void drops() {
        // Copies each slot's stack into a container of the same size, so that Containers.m_19002_
        // can take them at this entity's level and position.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++){
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    private final ModdedItemStackHandler itemHandler = new ModdedItemStackHandler(9) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();

            // The loop is fixed at 9 to match the handler's size. A slot counts as filled when its
            // item's registry path differs from that of Items.f_41852_.
            ItemStack temp = null;
            boolean isEmpty = true;
            for (int i = 0; i < 9; i++) {
                ItemStack t = itemHandler.getStackInSlot(i);
                String t2 = t.m_41720_().getRegistryName().m_135815_();
                if (!t2.equals(Items.f_41852_.getRegistryName().m_135815_())) {
                    isEmpty = false;
                    temp = t;
                    break;
                }
            }

            if (isEmpty)
                currentItem = "";
            else {
                // currentItem is set only while it is empty, so it keeps the first item seen. If
                // slot 3 is filled first and a different item later lands in slot 0, currentItem
                // still names the slot 3 item until every slot is emptied.
                if (currentItem.equals("")) {
                    currentItem = temp.m_41720_().getRegistryName().m_135827_() + ":" +
                            temp.m_41720_().getRegistryName().m_135815_();
                }
            }
        }
    };

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    public boolean dropOne(Level world, BlockPos pos) {
        ItemStack item = null;
        // Scans from slot 8 down to 0, so the last filled slot gives up an item first; with slots
        // 0 and 4 filled, slot 4 loses one.
        for (int i = 8; i > -1; i--) {
            ItemStack temp = itemHandler.getStackInSlot(i);
            if (!temp.m_41720_().getRegistryName().m_135815_().equals(Items.f_41852_.getRegistryName().m_135815_())) {
                item = temp;
                break;
            }
        }

        if (item != null) {
            // A single-count copy is spawned at pos, offset by one on its second coordinate,
            // before the original stack is reduced through m_41774_(1). When no slot is filled,
            // nothing is spawned and the method returns false.
            ItemStack stackToDrop = item.m_41777_();
            stackToDrop.m_41764_(1);
            ItemEntity itemEntity = new ItemEntity(world, pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_(), stackToDrop);
            world.m_7967_(itemEntity);
            item.m_41774_(1);
            return true;
        }
        return false;
    }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, PlayerShopBlockEntity pBlockEntity) {

    }
}
