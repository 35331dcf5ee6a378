/*
 * A JTable that remembers the CBTabela whose data it shows.
 */
package fme;

import javax.swing.JTable;

class CHTable extends JTable {
	CBTabela tab=null;
}
