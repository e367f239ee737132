// Stand-in for the game's net.minecraft.block.material.Material.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(false);
    public static final Material ROCK = new Material(true);
    public static final Material IRON = new Material(true);

    private final boolean solid;

    /**
     * Solidity is passed in here, whereas the game's Material takes a map colour and leaves
     * solidity to its subclasses.
     */
    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean func_76220_a() {
        return solid;
    }
}
