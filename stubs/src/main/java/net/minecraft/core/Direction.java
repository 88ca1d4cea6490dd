// Stand-in for Minecraft's Direction: the six sides; the horizontal ones turn clockwise N, E, S, W.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    private static final Direction[] CLOCKWISE = {NORTH, EAST, SOUTH, WEST};

    public Direction getClockWise() {
        for (int i = 0; i < 4; i++)
            if (CLOCKWISE[i] == this) return CLOCKWISE[(i + 1) % 4];
        return this;
    }

    // The direction faced at a yaw: 0 south, 90 west, 180 north, 270 east.
    public static Direction fromYRot(double yRot) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }
}
