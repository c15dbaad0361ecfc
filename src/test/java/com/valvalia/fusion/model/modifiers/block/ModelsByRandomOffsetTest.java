/*
 * Checks that models whose states give the block's own offset share one entry, entries keep
 * first-seen order, and reset leaves nothing to iterate.
 */
package com.valvalia.fusion.model.modifiers.block;

import static org.junit.Assert.assertEquals;

import net.minecraft.*;

import org.joml.Vector3f;
import org.junit.Test;

import java.util.*;

public class ModelsByRandomOffsetTest {

    @Test
    public void groupsModelsByOffsetAndEmptiesOnReset(){
        class_777 original = new class_777(), same = new class_777(), other = new class_777();
        class_2338 pos = new class_2338();
        class_2680 state = p -> new class_243(0.25, 0, 0.5);
        Map<class_1087,class_2680> modifiers = new LinkedHashMap<>();
        modifiers.put((s, d, r) -> List.of(other), p -> new class_243(0.5, 0, 0));
        modifiers.put((s, d, r) -> List.of(same), state);
        ModelsByRandomOffset models = new ModelsByRandomOffset();
        List<Object> drawn = new ArrayList<>();

        // The context offset equals the state's (0.25, 0, 0.5), so the block's own model, added
        // with a null state, shares a key with same.
        models.setContext(pos, state.method_26226(pos));
        new BlockModelModifierBakedModel((s, d, r) -> List.of(original), modifiers).collectByOffset(models, null, pos, state);
        models.foreach(entry -> drawn.add(List.of(entry.getOffset(), entry.method_4707(state, null, null))));
        // original opens the first entry, other opens a second at (0.5, 0, 0), and same joins the
        // first.
        assertEquals(List.of(List.of(new Vector3f(0.25f, 0, 0.5f), List.of(original, same)),
                List.of(new Vector3f(0.5f, 0, 0), List.of(other))), drawn);

        models.reset();
        drawn.clear();
        models.foreach(drawn::add);
        assertEquals(List.of(), drawn);
    }
}
