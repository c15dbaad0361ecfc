/*
 * Splits the rendering of a block whose model is a BlockModelModifierBakedModel into several
 * nested renders, one per entry collected into a shared ModelsByRandomOffset. The HEAD injection
 * sets the collector's context, lets the model fill it, renders each entry, resets it and cancels
 * the outer call. During each nested render, the expression modifier swaps the value from
 * method_26226 for the entry's own offset.
 */
package com.valvalia.fusion.mixin.fabric;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.valvalia.fusion.model.modifiers.block.BlockModelModifierBakedModel;
import com.valvalia.fusion.model.modifiers.block.ModelsByRandomOffset;

import net.fabricmc.fabric.impl.client.indigo.renderer.render.BlockRenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5819;

import org.joml.Vector3fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockRenderContext.class)
public class BlockRenderContextMixin {

    /**
     * One collector per render context, reused across blocks; it holds entries only between
     * setContext and reset.
     */
    @Unique
    private final ModelsByRandomOffset modelsByRandomOffset = new ModelsByRandomOffset();

    private BlockRenderContextMixin(){}

    /**
     * Calls into the real render method, so each nested call passes through both injections again.
     */
    @Shadow
    private void render(class_1920 blockView, class_1087 model, class_2680 blockState, class_2338 blockPos, class_4587 poseStack, class_4588 getter, boolean cull, class_5819 rand, long seed, int overlay){
        throw new AssertionError();
    }

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void collectModelsByRandomOffset(class_1920 blockView, class_1087 model, class_2680 blockState, class_2338 blockPos,
                                             class_4587 poseStack, class_4588 getter, boolean cull, class_5819 rand, long seed, int overlay, CallbackInfo ci){
        // Any other model renders through the unmodified path.
        if(!(model instanceof BlockModelModifierBakedModel))
            return;

        // The context is the position plus the offset the block state gives for it.
        this.modelsByRandomOffset.setContext(blockPos, blockState.method_26226(blockPos));
        try{
            ((BlockModelModifierBakedModel)model).collectByOffset(this.modelsByRandomOffset, blockView, blockPos, blockState);
            this.modelsByRandomOffset.foreach(entry -> {
                // Bracketing each nested render keeps one entry's pose changes from carrying into
                // the next.
                poseStack.method_22903();
                this.render(blockView, entry, blockState, blockPos, poseStack, getter, cull, rand, seed, overlay);
                poseStack.method_22909();
            });
        }finally{
            // Reset in finally so an exception cannot leave stale entries for the next block.
            this.modelsByRandomOffset.reset();
        }
        // Cancelling skips rendering the wrapper model itself, since its entries were already
        // drawn.
        ci.cancel();
    }

    @ModifyExpressionValue(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_26226(Lnet/minecraft/class_2338;)Lnet/minecraft/class_243;"))
    private class_243 modifyRandomOffset(class_243 original, @Local class_1087 model){
        // Entries carry a float vector, converted here to the double-based class_243; other models
        // keep their original offset.
        if(model instanceof ModelsByRandomOffset.Entry){
            Vector3fc offset = ((ModelsByRandomOffset.Entry)model).getOffset();
            return new class_243(offset.x(), offset.y(), offset.z());
        }
        return original;
    }
}
