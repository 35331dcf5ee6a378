/*
 * Insert appends an empty row and Delete blanks the selected row; other keys, or Delete with
 * nothing selected, pass unconsumed.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JTable;

class TableKeyListener extends KeyAdapter {
	CBTabela tab;

	TableKeyListener(CBTabela tab) {
		this.tab=tab;
	}
	public void keyPressed(KeyEvent e) {
		int row=((JTable)e.getSource()).getSelectedRow();
		if (e.getKeyCode()==KeyEvent.VK_INSERT) tab.on_add_row();
		else if (e.getKeyCode()==KeyEvent.VK_DELETE && row>=0) tab.clearRow(row);
		else return;
		e.consume();
	}
}
