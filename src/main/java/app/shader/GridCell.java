/*
 * Mutable grid node holding position, index, anchor and neighbours; column and row copy position's
 * values.
 */
package app.shader;

public final class GridCell {

    public GridCell(GridPosition position, int index) {
        this.position = position;
        this.index = index;
        // These copies won't follow a later reassignment of position.
        this.column = position.column;
        this.row = position.row;
    }

    public GridPosition position;
    public int index;
    public GridPosition anchor;
    public GridCell[] neighbors;

    public int column;
    public int row;
}
