// Stand-in for Minecraft's com.mojang.math.Vector3d: three public doubles.
package com.mojang.math;

public class Vector3d {
    public double f_86214_;
    public double f_86215_;
    public double f_86216_;

    public Vector3d(double x, double y, double z) {
        f_86214_ = x;
        f_86215_ = y;
        f_86216_ = z;
    }
}
