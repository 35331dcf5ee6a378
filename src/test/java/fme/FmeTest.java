/*
 * JUnit tests that drive the model without showing a window: each test instance runs
 * fmeFrame.build, which replaces the pages and CBData objects, so each test starts on fresh
 * tables. They cover Insert and Delete on the Parceiras grid, the Plano Financeiro rebuild on tab
 * change, the validar report, and refused input.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import org.junit.Test;

public class FmeTest {
	JTabbedPane tabs=fmeFrame.build();

	void key(JTable t, int code) {
		// Calls each key listener directly, so no focus or event queue is needed.
		KeyEvent e=new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		for (int i=0; i<t.getKeyListeners().length; i++) t.getKeyListeners()[i].keyPressed(e);
	}

	@Test
	public void insertAddsRowAndDeleteEmptiesSelected() {
		Frame_B1_Promotor p=(Frame_B1_Promotor)fmeFrame.Paginas.getPage("B1_Promotor");
		JTable t=p.getJTable_Parceiras();
		key(t, KeyEvent.VK_INSERT);
		// Three starting rows plus the inserted one.
		assertEquals(4, t.getRowCount());
		t.setValueAt("Ana", 1, 0);
		t.setValueAt("123", 1, 1);
		t.setRowSelectionInterval(1, 1);
		key(t, KeyEvent.VK_DELETE);
		assertTrue(CBData.Parcerias.isEmpty());
	}

	@Test
	public void planeamentoFeedsPlanoFinanceiro() {
		String[][] rows={{"Arouquesa", "A1", "101", "2011", "2", "100"},
			{"Barrosã", "A1", "102", "2012", "3", "50"},
			{"Churra", "A2", "201", "2011", "1", "30"},
			{"Bravia", "A3", "203", "2012", "4", "20"}};
		// Target columns raca_d, accao_d, raca, ano_d, n_animais and apoio_d; going through the
		// handler runs validators and on_update.
		int[] cols={0, 1, 2, 5, 6, 8};
		for (int r=0; r<rows.length; r++)
			for (int c=0; c<cols.length; c++)
				CBData.Planeamento.handler.setValueAt(rows[r][c], r, cols[c]);
		// Selecting the second tab fires the listener that rebuilds the table.
		tabs.setSelectedIndex(1);
		// Codes 101 and 102 group under Bovinos, 201 and 203 under Ovinos; Bovinos sums 100.0 for
		// 2011 and 50.0 for 2012, 150.0 in all.
		String[][] want={
			{"Bovinos", "", "100.0", "", "50.0", "", "0.0", "", "150.0"},
			{"A1", "2", "100", "3", "50.0", "", "", "5", "150.0"},
			{"Ovinos", "", "30.0", "", "20.0", "", "0.0", "", "50.0"},
			{"A2", "1", "30", "", "", "", "", "1", "30.0"},
			{"A3", "", "", "4", "20", "", "", "4", "20.0"},
			{"", "", "", "", "", "", "", "", ""}};
		for (int r=0; r<want.length; r++)
			assertArrayEquals(want[r], (Object[])CBData.PFinanceiro.dados.elementAt(r));
		int n=CBData.PFinanceiro.dados.size();
		assertEquals("Total", CBData.PFinanceiro.getColValue("accao_d", n-2));
		// The last row totals every group: counts 2+1 and values 100+30 for 2011, 3+4 and 50+20
		// for 2012, 10 and 200.0 overall.
		assertArrayEquals(new Object[] {"", "3", "130.0", "7", "70.0", "0", "0.0", "10", "200.0"},
			(Object[])CBData.PFinanceiro.dados.elementAt(n-1));
		assertFalse(CBTabela_PFinanceiro.actualiza);

		CBData.Planeamento.handler.setValueAt("200", 0, 8);
		// Leaving and re-entering the tab rebuilds, so Bovinos becomes 200+50.
		tabs.setSelectedIndex(0);
		tabs.setSelectedIndex(1);
		assertEquals("250.0", CBData.PFinanceiro.getColValue("valor_total", 0));

		// a new action without support keeps its row; an empty animal count counts as 0
		CBData.Planeamento.handler.setValueAt("A4", 1, 1);
		CBData.Planeamento.handler.setValueAt("", 1, 8);
		String[] r4={"Mirandesa", "A1", "104", "2013", "", "40"};
		for (int c=0; c<cols.length; c++)
			CBData.Planeamento.handler.setValueAt(r4[c], 4, cols[c]);
		tabs.setSelectedIndex(0);
		tabs.setSelectedIndex(1);
		assertEquals("A4", CBData.PFinanceiro.getColValue("accao_d", 2));
		assertEquals("3", CBData.PFinanceiro.getColValue("n_accoes_2012", 2));
		assertEquals("40.0", CBData.PFinanceiro.getColValue("valor_2013", 1));
	}

	@Test
	public void validarNeedsGestoraAndFullRowsUnlessPessoaSingular() {
		Frame_B1_Promotor p=(Frame_B1_Promotor)fmeFrame.Paginas.getPage("B1_Promotor");
		// A fresh build has neither gestora nor partners, giving two messages.
		assertEquals("B1_Promotor - Entidades Parceiras\n"
			+"\nEntidade Gestora da Parceria - preenchimento obrigatório"
			+"\nEntidades Parceiras - Lista vazia", fmeFrame.validar());
		JTable t=p.getJTable_Parceiras();
		t.setValueAt("Ana", 0, 0);
		t.setValueAt("123", 0, 1);
		t.setValueAt("456", 1, 1);
		// Row index 1 has a nif but no name, reported as Linha 2.
		assertTrue(fmeFrame.validar().endsWith("obrigatório\nLinha 2 Incompleta Nome"));
		p.getJTextField_gestora_parceria().setText("Gestora");
		t.setValueAt("Rui", 1, 0);
		assertTrue(fmeFrame.validar().endsWith("\nSem erros de validação."));
		p.getJTextField_gestora_parceria().setText("");
		p.getJCheckBox_pessoa_sc().setSelected(true);
		// With pessoa_sc checked, the emptied gestora no longer draws a message.
		assertEquals(0, CBData.Parcerias.validar(null, "").msgs.size());
	}

	@Test
	public void refusedValueIsNotKept() {
		JTable t=((Frame_B1_Promotor)fmeFrame.Paginas.getPage("B1_Promotor")).getJTable_Parceiras();
		t.setValueAt("12", 0, 1);
		t.setValueAt("12A", 0, 1);
		// "12A" is refused, so the earlier "12" stays.
		assertEquals("12", CBData.Parcerias.getColValue("nif", 0));
		CBData.Planeamento.handler.setValueAt("1.25", 0, 8);
		CBData.Planeamento.handler.setValueAt("1.255", 0, 8);
		CBData.Planeamento.handler.setValueAt("x", 0, 6);
		// "1.255" exceeds two decimals and "x" is not a number, so neither is stored.
		assertEquals("1.25", CBData.Planeamento.getColValue("apoio_d", 0));
		assertEquals("", CBData.Planeamento.getColValue("n_animais", 0));
	}
}
