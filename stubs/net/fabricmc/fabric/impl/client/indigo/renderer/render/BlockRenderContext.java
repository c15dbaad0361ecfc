package net.fabricmc.fabric.impl.client.indigo.renderer.render;

/** Stand-in for Indigo's block render context, the mixin's target. */
public class BlockRenderContext {}
