/*
 * Promotor page laid out by fixed pixel bounds: a checkbox, a text field and a scrollable table,
 * each built once by its getter. The checkbox and text field copy their state into the pessoa_sc
 * and gestora_parceria fields of CBData.Promotor, which must exist before this panel is built.
 */
package fme;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class Frame_B1_Promotor extends JPanel {
	CBTabela_Parcerias CBData_Parcerias=null;
	private JScrollPane jScrollPane_Parceiras=null;
	private CHTable jTable_Parceiras=null;
	private JCheckBox jCheckBox_pessoa_sc=null;
	private JTextField jTextField_gestora_parceria=null;

	Frame_B1_Promotor() {
		// With no layout manager every child must set its own bounds or it gets no visible size.
		setLayout(null);
		add(getJCheckBox_pessoa_sc());
		JLabel l=new JLabel("Entidade Gestora da Parceria");
		l.setBounds(15, 45, 230, 22);
		add(l);
		add(getJTextField_gestora_parceria());
		l=new JLabel("Entidades Parceiras");
		l.setBounds(15, 80, 300, 22);
		add(l);
		add(getJScrollPane_Parceiras());
	}
	JCheckBox getJCheckBox_pessoa_sc() {
		if (jCheckBox_pessoa_sc==null) {
			jCheckBox_pessoa_sc=new JCheckBox("Pessoa singular ou colectiva");
			jCheckBox_pessoa_sc.setBounds(15, 15, 300, 22);
			// The field starts at "0" to match the unchecked box, before any click.
			CBData.Promotor.getByName("pessoa_sc").v="0";
			jCheckBox_pessoa_sc.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Selected stores "1", cleared "0".
					CBData.Promotor.getByName("pessoa_sc").v=jCheckBox_pessoa_sc.isSelected() ? "1" : "0";
				}
			});
		}
		return jCheckBox_pessoa_sc;
	}
	JTextField getJTextField_gestora_parceria() {
		if (jTextField_gestora_parceria==null) {
			jTextField_gestora_parceria=new JTextField();
			jTextField_gestora_parceria.setBounds(250, 45, 370, 22);
			jTextField_gestora_parceria.getDocument().addDocumentListener(new DocumentListener() {
				// Insert and remove both route to changedUpdate so typing, deleting and setText
				// all refresh the field.
				public void insertUpdate(DocumentEvent e) {
					changedUpdate(e);
				}
				public void removeUpdate(DocumentEvent e) {
					changedUpdate(e);
				}
				public void changedUpdate(DocumentEvent e) {
					// Stores the whole current text, so an emptied field leaves "".
					CBData.Promotor.getByName("gestora_parceria").v=jTextField_gestora_parceria.getText();
				}
			});
		}
		return jTextField_gestora_parceria;
	}
	JScrollPane getJScrollPane_Parceiras() {
		if (jScrollPane_Parceiras==null) {
			jScrollPane_Parceiras=new JScrollPane(getJTable_Parceiras());
			jScrollPane_Parceiras.setBounds(15, 105, 605, 150);
		}
		return jScrollPane_Parceiras;
	}
	CHTable getJTable_Parceiras() {
		if (jTable_Parceiras==null) jTable_Parceiras=new CHTable();
		return jTable_Parceiras;
	}
}
