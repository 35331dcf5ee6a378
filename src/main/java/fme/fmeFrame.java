/*
 * Entry point: build registers the three pages by name, creates the shared CBData objects and
 * arranges the pages in tabs; validar turns the Parcerias check into report text, which the
 * frame's Validar button shows in a dialog.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class fmeFrame extends JFrame {
	static class Paginas {
		static Hashtable pags=new Hashtable();

		/**
		 * Returns null for a name never registered.
		 */
		static JPanel getPage(String name) {
			return (JPanel)pags.get(name);
		}
	}

	// Builds the pages, their tables and the tabs; makes no window.
	static JTabbedPane build() {
		// Created first because the B1 page writes into it while being built.
		CBData.Promotor=new CBRegisto();
		final Frame_PFinanceiro pf=new Frame_PFinanceiro();
		Paginas.pags.put("Planeamento", new Frame_Planeamento());
		Paginas.pags.put("PFinanceiro", pf);
		Paginas.pags.put("B1_Promotor", new Frame_B1_Promotor());
		// Tables come after the pages because the Planeamento table's constructor looks its page
		// up by name.
		CBData.Planeamento=new CBTabela_Planeamento();
		CBData.PFinanceiro=new CBTabela_PFinanceiro();
		CBData.Parcerias=new CBTabela_Parcerias();

		final JTabbedPane tabs=new JTabbedPane();
		tabs.addTab("Planeamento", Paginas.getPage("Planeamento"));
		tabs.addTab("Plano Financeiro", pf);
		tabs.addTab("B1 - Promotor", Paginas.getPage("B1_Promotor"));
		tabs.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Rebuilds only on entering Plano Financeiro after a Planeamento edit raised the
				// flag.
				if (tabs.getSelectedComponent()!=pf || !CBTabela_PFinanceiro.actualiza) return;
				CBData.PFinanceiro.clearValores();
				CBData.PFinanceiro.on_update("accao_d", 0, "", "");
				// Cleared so leaving and re-entering without edits skips the rebuild.
				CBTabela_PFinanceiro.actualiza=false;
			}
		});
		return tabs;
	}

	static String validar() {
		CHValid_Grp g=CBData.Parcerias.validar(null, "Entidades Parceiras");
		// With no messages this gives the page name and heading, a blank line, then "Sem erros de
		// validação."
		String s=g.tab.getPagina()+" - "+g.text+"\n";
		if (g.msgs.isEmpty()) s+="\nSem erros de validação.";
		for (int i=0; i<g.msgs.size(); i++) s+="\n"+((CHValid_Msg)g.msgs.elementAt(i)).text;
		return s;
	}

	fmeFrame() {
		super("fme");
		getContentPane().add(build());
		JButton b=new JButton("Validar");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JOptionPane.showMessageDialog(fmeFrame.this, validar(), "Validar",
					JOptionPane.INFORMATION_MESSAGE);
			}
		});
		getContentPane().add(b, BorderLayout.SOUTH);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(800, 520);
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new fmeFrame().setVisible(true);
			}
		});
	}
}
