package com.valvalia.fusion.model.modifiers.block;

import net.minecraft.*;

import org.joml.Vector3f;
import org.joml.Vector3fc;

import java.util.*;
import java.util.function.Consumer;

/** Collects a block's models into one entry per random offset, in the order the offsets first came. */
public class ModelsByRandomOffset {

    private final Map<Vector3f,Entry> entries = new LinkedHashMap<>();
    private class_2338 pos;
    private class_243 offset;

    public void setContext(class_2338 pos, class_243 offset){
        this.pos = pos;
        this.offset = offset;
    }

    /** Adds the model with the state's offset at the block's position, or the block's own if state is null. */
    public void add(class_1087 model, class_2680 state){
        Vector3f offset = (state == null ? this.offset : state.method_26226(this.pos)).method_46409();
        this.entries.computeIfAbsent(offset, Entry::new).models.add(model);
    }

    public void foreach(Consumer<Entry> consumer){
        this.entries.values().forEach(consumer);
    }

    public void reset(){
        this.entries.clear();
    }

    /** The models that share one offset, drawn as one. */
    public static class Entry implements class_1087 {

        private final Vector3f offset;
        private final List<class_1087> models = new ArrayList<>();

        private Entry(Vector3f offset){
            this.offset = offset;
        }

        public Vector3fc getOffset(){
            return this.offset;
        }

        @Override
        public List<class_777> method_4707(class_2680 state, class_2350 side, class_5819 random){
            return this.models.stream().flatMap(model -> model.method_4707(state, side, random).stream()).toList();
        }
    }
}
