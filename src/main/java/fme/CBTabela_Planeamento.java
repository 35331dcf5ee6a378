/*
 * Builds the Planeamento grid: it finds its page in fmeFrame.Paginas, links page and table both
 * ways, defines nine columns with five empty rows, and sizes columns from the scroll pane. Any
 * accepted edit only raises the flag that makes the Plano Financeiro tab rebuild on its next
 * selection.
 */
package fme;

class CBTabela_Planeamento extends CBTabela {
	Frame_Planeamento PAG=null;
	String pag=null;

	CBTabela_Planeamento() {
		tag="Planeamento";
		pag="Planeamento";
		PAG=(Frame_Planeamento) fmeFrame.Paginas.getPage(pag);
		// With no page registered the object stays unstarted, with no columns, rows or handler.
		if (PAG==null) return;
		PAG.CBData_Planeamento=this;
		started=true;

		// CBTabela_PFinanceiro reads columns 1, 2, 5 and 8 by index.
		cols=new CHTabColModel[9];
		cols[0]=new CHTabColModel("raca_d"	, "Raça"	, 3, true, true, null);
		cols[1]=new CHTabColModel("accao_d"	, "Acção"	, 3, true, true, null);
		cols[2]=new CHTabColModel("raca"	, "Código"	, 3, true, true, null);
		cols[3]=new CHTabColModel("extincao_d"	, "Extinção"	, 3, true, true, null);
		cols[4]=new CHTabColModel("grau_d"	, "Grau"	, 3, true, true, null);
		cols[5]=new CHTabColModel("ano_d"	, "Ano"		, 3, true, true, CFLib.VLD_INT);
		cols[6]=new CHTabColModel("n_animais"	, "N.º animais"	, 3, true, true, CFLib.VLD_NUM);
		cols[7]=new CHTabColModel("custo_d"	, "Custo"	, 3, true, true, CFLib.VLD_VALOR);
		cols[8]=new CHTabColModel("apoio_d"	, "Apoio"	, 3, true, true, CFLib.VLD_VALOR);

		init_dados(5);
		init_handler(PAG.getJTable_Planeamento());
		PAG.getJTable_Planeamento().tab=this;
		PAG.getJTable_Planeamento().setName(tag);
		PAG.getJTable_Planeamento().addKeyListener(new TableKeyListener(this));

		// The 760-pixel scroll pane gives 739; the fractions below sum to 1, so column 0 gets 118.
		handler.width = PAG.getJScrollPane_Planeamento().getWidth()-21;
		handler.set_col_text(0,0.16,"L");
		handler.set_col_text(1,0.10,"C");
		handler.set_col_text(2,0.08,"C");
		handler.set_col_text(3,0.12,"C");
		handler.set_col_text(4,0.10,"C");
		handler.set_col_text(5,0.08,"C");
		handler.set_col_text(6,0.10,"R");
		handler.set_col_text(7,0.13,"R");
		handler.set_col_text(8,0.13,"R");
	}
	public String getPagina() {
		return pag;
	}
	void on_update(String colname, int nRow, String v, String old) {
		// Static flag, read and cleared by the tab listener in fmeFrame.build.
		CBTabela_PFinanceiro.actualiza=true;
	}
}
