/*
 * Immutable row and column pair with value equality, so cells can be used as keys in hash-based
 * collections.
 */
package ir.syvotra.app;

public final class GridCell {
	public final int row;
	public final int column;

	public GridCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		if (obj == null || getClass() != obj.getClass())
			return false;

		GridCell other = (GridCell)obj;
		if (other.row != row)
			return false;

		if (other.column != column)
			return false;

		return true;
	}

	/**
	 * Example: (1, 2) hashes to 31*1+2 = 33; (0, 33) also gives 33, and equals then tells the two
	 * apart.
	 */
	@Override
	public int hashCode() { return 31 * row + column; }

	@Override
	public String toString() { return String.format("(%s, %s)", row, column); }
}
