package anar4732.quasar.api;

import net.minecraft.core.RegistryAccess;

public class QCompanionAPI {
    /**
     * Registry access used for component serialization and network buffers
     */
    public static RegistryAccess registryAccess = RegistryAccess.EMPTY;
}
