/*
 * Double components narrowed to floats.
 */
package net.minecraft;

import org.joml.Vector3f;

/** Stand-in for Minecraft's Vec3d. */
public record class_243(double x, double y, double z) {
    public Vector3f method_46409(){
        return new Vector3f((float)this.x, (float)this.y, (float)this.z);
    }
}
