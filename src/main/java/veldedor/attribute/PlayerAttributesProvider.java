/*
 * Capability provider that gives its holder one PlayerAttributes object and saves and restores
 * that object as a CompoundTag. getCapability answers only the PLAYER_ATTRIBUTES capability and
 * returns an empty optional for any other. The two NBT methods delegate to the same object's save
 * and load, so data read from NBT is what later capability lookups see.
 */
package veldedor.attribute;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

/**
 * Anexa um PlayerAttributes a cada jogador e o salva no NBT do jogador.
 */
public class PlayerAttributesProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    public static final Capability<PlayerAttributes> PLAYER_ATTRIBUTES = CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * Made together with the provider and shared by the optional and both NBT methods, so every
     * reader sees one object.
     */
    private final PlayerAttributes attributes = new PlayerAttributes();
    private final LazyOptional<PlayerAttributes> optional = LazyOptional.of(() -> attributes);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (cap == PLAYER_ATTRIBUTES) return optional.cast();
        // Any other capability gets an empty optional, so ifPresent callbacks never run for it.
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        attributes.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        attributes.loadNBTData(nbt);
    }
}
