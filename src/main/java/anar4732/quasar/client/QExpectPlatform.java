/*
 * Reports whether a packet should be sent, deferring entirely to the NeoForge implementation class
 * it calls directly.
 */
package anar4732.quasar.client;

import anar4732.quasar.client.neoforge.QExpectPlatformImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

public class QExpectPlatform {
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static boolean shouldSendPacket() {
        return QExpectPlatformImpl.shouldSendPacket();
    }
}
