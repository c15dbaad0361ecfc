package com.valvalia.fusion.model.modifiers.block;

import net.minecraft.*;

import java.util.List;
import java.util.Map;

/** A block's own model and the models that its modifiers add, each with the block state whose offset it keeps. */
public class BlockModelModifierBakedModel implements class_1087 {

    private final class_1087 original;
    private final Map<class_1087,class_2680> modifiers;

    public BlockModelModifierBakedModel(class_1087 original, Map<class_1087,class_2680> modifiers){
        this.original = original;
        this.modifiers = modifiers;
    }

    public void collectByOffset(ModelsByRandomOffset models, class_1920 level, class_2338 pos, class_2680 state){
        models.add(this.original, null);
        this.modifiers.forEach(models::add);
    }

    @Override
    public List<class_777> method_4707(class_2680 state, class_2350 side, class_5819 random){
        return this.original.method_4707(state, side, random);
    }
}
