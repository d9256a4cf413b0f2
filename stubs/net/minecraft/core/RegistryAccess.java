// Stand-in for the game's registries: holds none.
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {
    };

    default <T> T createSerializationContext(T ops) {
        return ops;
    }
}
