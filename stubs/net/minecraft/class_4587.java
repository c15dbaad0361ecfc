package net.minecraft;

/** Stand-in for Minecraft's MatrixStack. */
public class class_4587 {
    public void method_22903(){}

    public void method_22909(){}
}
