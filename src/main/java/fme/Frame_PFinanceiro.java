/*
 * Page holding the Plano Financeiro table in a fixed 760 by 400 scroll pane, built lazily by its
 * getters, with a slot for its data table.
 */
package fme;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

class Frame_PFinanceiro extends JPanel {
	CBTabela_PFinanceiro CBData_PFinanceiro=null;
	private JScrollPane jScrollPane_PlanFinanc=null;
	private CHTable jTable_PlanFinanc=null;

	Frame_PFinanceiro() {
		setLayout(null);
		add(getJScrollPane_PlanFinanc());
	}
	JScrollPane getJScrollPane_PlanFinanc() {
		if (jScrollPane_PlanFinanc==null) {
			jScrollPane_PlanFinanc=new JScrollPane(getJTable_PlanFinanc());
			jScrollPane_PlanFinanc.setBounds(15, 15, 760, 400);
		}
		return jScrollPane_PlanFinanc;
	}
	CHTable getJTable_PlanFinanc() {
		if (jTable_PlanFinanc==null) jTable_PlanFinanc=new CHTable();
		return jTable_PlanFinanc;
	}
}
