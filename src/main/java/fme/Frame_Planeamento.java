/*
 * Page holding the Planeamento table in a 760 by 400 scroll pane; CBTabela_Planeamento fills
 * CBData_Planeamento and reads the pane's width to size columns.
 */
package fme;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

class Frame_Planeamento extends JPanel {
	CBTabela_Planeamento CBData_Planeamento=null;
	private JScrollPane jScrollPane_Planeamento=null;
	private CHTable jTable_Planeamento=null;

	Frame_Planeamento() {
		setLayout(null);
		add(getJScrollPane_Planeamento());
	}
	JScrollPane getJScrollPane_Planeamento() {
		if (jScrollPane_Planeamento==null) {
			jScrollPane_Planeamento=new JScrollPane(getJTable_Planeamento());
			// Set at construction, so columns can be sized before display.
			jScrollPane_Planeamento.setBounds(15, 15, 760, 400);
		}
		return jScrollPane_Planeamento;
	}
	CHTable getJTable_Planeamento() {
		if (jTable_Planeamento==null) jTable_Planeamento=new CHTable();
		return jTable_Planeamento;
	}
}
