// Stand-in for Forge's CapabilityProvider: asks the providers attached to this object.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public abstract class CapabilityProvider implements ICapabilityProvider {
    protected final List<ICapabilityProvider> attached = new ArrayList<>();
    private boolean valid = true;

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : valid ? attached : List.<ICapabilityProvider>of()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /**
     * Forge also invalidates capability optionals already handed out; this stub only stops later
     * lookups.
     */
    public void invalidateCaps() {
        valid = false;
    }
}
