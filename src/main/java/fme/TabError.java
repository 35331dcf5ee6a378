/*
 * A zero-based table row and the title of an empty required column.
 */
package fme;

class TabError {
	int row;
	String col;

	TabError(int row, String col) {
		this.row=row;
		this.col=col;
	}
}
