/*
 * Hooks the start of Minecraft.openChatScreen: when QCompanionMod.shouldUseQChat() is true, it
 * opens a QChatScreen with the same default text instead.
 */
package anar4732.quasar.client.mixin;

import anar4732.quasar.client.QChatScreen;
import anar4732.quasar.client.QCompanionMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Minecraft.class)
public abstract class MinecraftMixin {
    @Shadow
    public abstract void setScreen(@Nullable Screen screen);

    @Inject(at = @At("HEAD"), method = "openChatScreen(Ljava/lang/String;)V", cancellable = true)
    private void openChatScreen(String defaultText, CallbackInfo ci) {
        if (QCompanionMod.shouldUseQChat()) {
            setScreen(new QChatScreen(defaultText));
            // Cancelling stops the vanilla chat screen from opening over the replacement; when the
            // check is false, the vanilla method runs normally.
            ci.cancel();
        }
    }
}
