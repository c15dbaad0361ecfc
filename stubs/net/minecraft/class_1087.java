package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's BakedModel. */
public interface class_1087 {
    List<class_777> method_4707(class_2680 state, class_2350 side, class_5819 random);
}
