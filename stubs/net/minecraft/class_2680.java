package net.minecraft;

/** Stand-in for Minecraft's BlockState. */
public interface class_2680 {
    class_243 method_26226(class_2338 pos);
}
