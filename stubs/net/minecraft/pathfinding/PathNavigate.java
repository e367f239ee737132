// Stand-in for the game's net.minecraft.pathfinding.PathNavigate: records the destination, moves nothing.
package net.minecraft.pathfinding;

public class PathNavigate {
    private double[] destination;

    public boolean func_75492_a(double x, double y, double z, double speed) {
        this.destination = new double[] {x, y, z, speed};
        return true;
    }

    public void func_75499_g() {
        this.destination = null;
    }

    /** Host side: x, y, z and speed of the current path, or null. */
    public double[] getDestination() {
        return destination;
    }
}
