/*
 * Binds a two-column list of partner entities (name and NIF) to the promoter page and validates
 * it. The constructor returns early, without setting started, when the page is missing. validar
 * checks the list only when the promoter's pessoa_sc is "0".
 */
package fme;

class CBTabela_Parcerias extends CBTabela {
        Frame_B1_Promotor PAG=null;
        String pag=null;
	CBTabela_Parcerias() {
		tag="Parceria";
                pag="B1_Promotor";
		PAG=(Frame_B1_Promotor) fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		PAG.CBData_Parcerias=this;
		started=true;

		cols=new CHTabColModel[2];
		cols[0]=new CHTabColModel("nome"           		,"Nome"       			, 3, true, true, null);
		// The NIF column uses VLD_INT validation.
		cols[1]=new CHTabColModel("nif"        				,"NIF"               , 3, true, true, CFLib.VLD_INT);

		init_dados(3);
		init_handler(PAG.getJTable_Parceiras());
		PAG.getJTable_Parceiras().tab    			=this;
		PAG.getJTable_Parceiras().setName         (tag);
		PAG.getJTable_Parceiras().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_Parceiras().getWidth()-21;
		handler.set_col_text(0,0.715,"L");
		handler.set_col_text(1,0.29,"C");
	}
        public String getPagina(){
            return pag;
        }
	/**
	 * For raca_d, an empty value clears four dependent columns. Otherwise raca comes from TRacas
	 * column 0, and columns 3 and 4 are copied only when column 2 is "1"; if not, those two are
	 * blanked.
	 */
	void on_update(String colname,int nRow,String v,String old ) {
		if (colname.equals("raca_d")) {
			if (v.equalsIgnoreCase("")) {
				setColValue("raca", nRow, "");
				setColValue("extincao_d", nRow, "");
				setColValue("grau_d", nRow, "");
				setColValue("n_animais", nRow, "");
			}
			else {
				setColValue("raca",nRow, CTabelas.TRacas.lookup(1, v, 0));

				if(CTabelas.TRacas.lookup(1, v, 2).equalsIgnoreCase("1")){
					setColValue("extincao_d",nRow, CTabelas.TRacas.lookup(1, v, 3));
					setColValue("grau_d",nRow, CTabelas.TRacas.lookup(1, v, 4));
				}
				else{
					setColValue("extincao_d",nRow, "");
					setColValue("grau_d",nRow, "");
				}
			}
		}
	}
	CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
		// Ends any cell edit before the rows are read.
		handler.stop_editing();

		// Adds to the caller's list when one is given, or else creates a new list.
		if (err_list==null) err_list=new CHValid_Grp(this, err_text);
		if(CBData.Promotor.getByName("pessoa_sc").v.equals("0")){
			if (CBData.Promotor.getByName("gestora_parceria").v.isEmpty()) err_list.add_msg(new CHValid_Msg("Entidade Gestora da Parceria", "Entidade Gestora da Parceria - %o"));
			if (isEmpty()) err_list.add_msg(new CHValid_Msg("Entidades Parceiras", "Entidades Parceiras - Lista vazia"));
			// Each row is checked against its mask, and every gap found becomes a "Linha %L
			// Incompleta" message.
			for (int i=0; i<dados.size(); i++) {		// Verifica linha a linha se foram preenchidas (totalmente)
				String    mask   = getMask(i);
				TabError[] e      = isIncompletAll(i, mask);
				for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg(e[ii], "Linha %L Incompleta %o"  ));
			}
		}
		return err_list;
	}
	/**
	 * Same mask for every row, one character per column.
	 */
	private String getMask(int nRow) {
		return "RR";
	}
}
