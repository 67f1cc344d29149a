// Stand-in for the Bukkit API: a sign's state with its four lines.
package org.bukkit.block;

public class Sign extends BlockState {
    private final String[] lines;

    Sign(Block block) { super(block); lines = block.lines.clone(); }

    public void setLine(int i, String line) { lines[i] = line; }
    public String[] getLines() { return lines; }

    @Override
    public boolean update(boolean force) {
        super.update(force);
        System.arraycopy(lines, 0, block.lines, 0, 4);
        return true;
    }
}
