/*
 * NeoForge entry point for mod id quasar_client; constructing it runs the shared QCompanionMod
 * initialisation.
 */
package anar4732.quasar.client.neoforge;

import anar4732.quasar.client.QCompanionMod;

import net.neoforged.fml.common.Mod;

@Mod("quasar_client")
public final class QCompanionModForge {
    public QCompanionModForge() {
        QCompanionMod.init();
    }
}
