// Stand-in for the game's net.minecraft.util.text.TextComponentString.
package net.minecraft.util.text;

public class TextComponentString {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    /** Host side: the text. */
    public String getText() {
        return text;
    }
}
