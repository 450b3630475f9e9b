// Stand-in for Minecraft's model part.
package net.minecraft.client.model.geom;

import java.util.*;

public final class ModelPart {
    /**
     * Only a cube count is kept here, while the game's part holds the cubes themselves for
     * drawing.
     */
    private final int cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;

    public ModelPart(int cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        resetPose();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public List<ModelPart> getAllParts() {
        List<ModelPart> parts = new ArrayList<>(List.of(this));
        children.values().forEach(child -> parts.addAll(child.getAllParts()));
        return parts;
    }

    public void resetPose() {
        x = initialPose.x();
        y = initialPose.y();
        z = initialPose.z();
        xRot = initialPose.xRot();
        yRot = initialPose.yRot();
        zRot = initialPose.zRot();
    }

    // One line a part, rotations in degrees, children indented below their parent.
    public String describe(String name, String indent) {
        StringBuilder text = new StringBuilder(String.format(Locale.ROOT, "%s%s: %d cubes, rotation (%.1f, %.1f, %.1f), %s%n",
                indent, name, cubes, Math.toDegrees(xRot), Math.toDegrees(yRot), Math.toDegrees(zRot), visible ? "visible" : "hidden"));
        children.forEach((childName, child) -> text.append(child.describe(childName, indent + "  ")));
        return text.toString();
    }
}
