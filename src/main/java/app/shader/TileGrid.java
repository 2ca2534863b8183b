/*
 * Square grid of size by size slots, each holding a GridCell or null for an empty slot. Both
 * copying constructors build a fresh array and create a new GridCell for each occupied slot from
 * its position and index, so the copy shares neither arrays nor GridCell objects with its source.
 * getTile, isInBounds and getEmptyCells all read that one array.
 */
package app.shader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TileGrid {
    public int size = 0;
    public GridCell[][] tiles = null;

    public TileGrid(int size, GridCell[][] tiles) {
        super();
        this.size = size;
        // With no source array the grid starts empty, so size 3 gives nine null slots. A source
        // array that is passed in must have at least size rows and size columns, or the copy loop
        // throws ArrayIndexOutOfBoundsException.
        if (tiles == null) {
            GridCell[][] gridCellArray = new GridCell[this.size][];

            for (int index = 0; index < this.size; ++index) {
                gridCellArray[index] = new GridCell[this.size];
            }

            this.tiles = gridCellArray;
        } else {
            int rowIndex = 0;
            GridCell[][] gridCellArray = new GridCell[this.size][];

            for (int index = 0; index < this.size; ++index) {
                gridCellArray[index] = new GridCell[this.size];
            }

            this.tiles = gridCellArray;

            for (int rowCount = this.size; rowIndex < rowCount; ++rowIndex) {
                int colIndex = 0;

                for (int colCount = this.size; colIndex < colCount; ++colIndex) {
                    GridCell currentGridCell = tiles[rowIndex][colIndex];
                    if (currentGridCell == null) {
                        this.tiles[rowIndex][colIndex] = null;
                    } else {
                        this.tiles[rowIndex][colIndex] = new GridCell(currentGridCell.position, currentGridCell.index);
                    }
                }
            }
        }

    }

    public GridCell getTile(GridPosition position) {
        Intrinsics.checkNotNullParameter(position, "cell");
        // A position off the grid returns null instead of throwing, so null means either off the
        // grid or an empty slot; the first array index is taken from column.
        return this.isInBounds(position) ? this.tiles[position.column][position.row] : null;
    }

    public boolean isInBounds(GridPosition position) {
        // Both coordinates must lie between 0 and size-1, so for size 4 a column of 4 or a row of
        // -1 is rejected.
        return position.column >= 0 && position.column < this.size && position.row >= 0 && position.row < this.size;
    }

    public TileGrid(TileGrid other) {
        super();
        this.size = other.size;
        this.tiles = new GridCell[this.size][];

        for (int index = 0; index < this.size; ++index) {
            this.tiles[index] = new GridCell[this.size];
        }

        for (int rowIndex = 0, rowCount = this.size; rowIndex < rowCount; ++rowIndex) {
            int colIndex = 0;

            for (int colCount = this.size; colIndex < colCount; ++colIndex) {
                GridCell currentGridCell = other.tiles[rowIndex][colIndex];
                if (null == currentGridCell) {
                    tiles[rowIndex][colIndex] = null;
                } else {
                    this.tiles[rowIndex][colIndex] = new GridCell(currentGridCell.position, currentGridCell.index);
                }
            }
        }

    }

    /**
     * The scan runs row by row, so an empty size 2 grid yields (0,0), (0,1), (1,0), (1,1). Each
     * entry is built as GridPosition(row, col) from the array's first and second index.
     */
    public ArrayList<GridPosition> getEmptyCells() {
        ArrayList<GridPosition> emptyCells = new ArrayList<GridPosition>();
        int row = 0;

        for (int rowCount = this.size; row < rowCount; ++row) {
            int col = 0;

            for (int colCount = this.size; col < colCount; ++col) {
                if (null != this.tiles[row][col]) continue;
                emptyCells.add(new GridPosition(row, col));
            }
        }
        return emptyCells;
    }

}
