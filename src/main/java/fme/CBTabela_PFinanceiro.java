/*
 * Builds a financial-plan table grouped by breed. For each of six breed codes it reads the
 * matching planning rows and writes a breed label row, followed by one row per action with
 * per-year counts and amounts. The constructor binds the table to its page, defines nine columns
 * under a grouped header and sets the column widths. If the page is missing, it returns before any
 * of that and never sets started. on_update drives each refresh: when the action column changes it
 * rebuilds the rows with procuraAccao and preencheRacaValor, then recomputes per-row totals and
 * the grand total row, all in this table's dados and read from CBData.Planeamento.
 */
package fme;

/**
 * TABELA PLANO FINANCEIRO
 *
 */
class CBTabela_PFinanceiro extends CBTabela {
	/**
	 * Page that owns the JTable; it stays null when the page lookup fails, and the constructor
	 * then returns early.
	 */
	Frame_PFinanceiro PAG=null;
	static boolean actualiza=false;
	String pag=null;
	CBTabela_PFinanceiro() {
		tag="PFinanceiro";
		pag="PFinanceiro";
		PAG=(Frame_PFinanceiro) fmeFrame.Paginas.getPage(pag);
		// Without the page there is no JTable to bind, so the table is left unstarted and unbound.
		if (PAG==null) return;
		// Registers this instance on the page so the page can reach its data model.
		PAG.CBData_PFinanceiro=this;
		started=true;

		// Column order fixes the indices used in dados: index 0 holds the label (a breed or action
		// name), then a count/value pair per year, then the two total columns.
		cols=new CHTabColModel[9];
		cols[0]=new CHTabColModel("accao_d"     		, "Acções Elegíveis"       , 3, false, true, null);
		cols[1]=new CHTabColModel("n_accoes_2011" 	, "N.ºacções"              , 3, false, true, CFLib.VLD_NUM);
		cols[2]=new CHTabColModel("valor_2011"    	, "valor"             , 3, false, true, CFLib.VLD_VALOR);
		cols[3]=new CHTabColModel("n_accoes_2012" 	, "N.ºacções"       ,3, false, true, CFLib.VLD_NUM);
		cols[4]=new CHTabColModel("valor_2012"      , "valor"    , 3, false, true, CFLib.VLD_VALOR);
		cols[5]=new CHTabColModel("n_accoes_2013"   , "N.ºacções"      , 3, false, true, CFLib.VLD_NUM);
		cols[6]=new CHTabColModel("valor_2013"      , "valor", 3, false, true, CFLib.VLD_VALOR);

		cols[7]=new CHTabColModel("n_accoes_total"   , "Acções"       ,3, false, true, CFLib.VLD_NUM);
		cols[8]=new CHTabColModel("valor_total"      , "valor"    , 3, false, true, CFLib.VLD_VALOR);


		// Grouped header: each count/value pair sits under a year or TOTAL caption, and the label
		// column stands on its own.
		ui=new GroupableTableHeaderUI();
		ui.setH(5,PAG.getJTable_PlanFinanc());
		ui.add_col(0,0,1,5 ,"<html>Raça / Acções</html>");
		ui.add_col(1,0,2,2 ,"2011");
		ui.add_col(1,2,1,3 ,"N.ºacções");
		ui.add_col(2,2,1,3 ,"valor");
		ui.add_col(3,0,2,2 ,"2012");
		ui.add_col(3,2,1,3 ,"N.ºacções");
		ui.add_col(4,2,1,3 ,"valor");
		ui.add_col(5,0,2,2 ,"2013");
		ui.add_col(5,2,1,3 ,"N.ºacções");
		ui.add_col(6,2,1,3 ,"valor");
		ui.add_col(7,0,2,2 ,"TOTAL");
		ui.add_col(7,2,1,3 ,"Acções");
		ui.add_col(8,2,1,3 ,"valor");
		PAG.getJTable_PlanFinanc().getTableHeader().setUI(ui);
		init_dados(5);
		init_handler(PAG.getJTable_PlanFinanc());
		PAG.getJTable_PlanFinanc().tab     =this;
		PAG.getJTable_PlanFinanc().addKeyListener(new TableKeyListener(this));

		// Width comes from the scroll pane minus 21 pixels; each set_col_text gives a column a
		// share of it, 0.30 for the label and 0.1 for each numeric column.
		handler.width = PAG.getJScrollPane_PlanFinanc().getWidth()-21;
		handler.set_col_text(0,0.30,"C");
		handler.set_col_text(1,0.1,"C");
		handler.set_col_text(2,0.1,"C");
		handler.set_col_text(3,0.1,"C");
		handler.set_col_text(4,0.1,"C");
		handler.set_col_text(5,0.1,"C");
		handler.set_col_text(6,0.1,"C");
		handler.set_col_text(7,0.1,"C");
		handler.set_col_text(8,0.1,"C");
	}
	public String getPagina(){
		return pag;
	}

	/**
	 * The rebuild runs only for accao_d; a change to any other column only reruns the two total
	 * passes. nRow is where new rows start being written, and it moves down as labels and actions
	 * are added. Breed codes go 10, 20 up to 60, so there are six passes.
	 */
	void on_update(String colname,int nRow,String v,String old ) {
		int n_accoes=0;
		int indiceAccao = 0;
		int codRaca=10;
		boolean findRaca= false;
		double custo = 0;

		if (colname.equals("accao_d")){
			while(codRaca<=60){
				for(int i=0;i<CBData.Planeamento.dados.size();i++){
					// A planning row qualifies when its column 1 (the action) is filled and its
					// column 2 begins with the code digits, for example code 20 matching a value
					// starting "20".
					if(!((String)((Object[])CBData.Planeamento.dados.elementAt(i))[1]).equalsIgnoreCase("")
						&& !((String)((Object[])CBData.Planeamento.dados.elementAt(i))[2]).equalsIgnoreCase("")
						&& ((String)((Object[])CBData.Planeamento.dados.elementAt(i))[2]).startsWith(String.valueOf(codRaca))){
						// Counters reset for each planning row, so each row adds only its own
						// animals and support to what the table already holds.
						custo = 0;
						n_accoes = 0;
						// a primeira accao de cada raca abre a linha da raca
						if(!findRaca){
							findRaca = true;
							setColValue("accao_d", nRow, CTabelas.Racas.lookup(0,String.valueOf(codRaca),1));
							nRow++;
						}

						// Looks up whether the action already has a row under this breed; 0 means
						// it has none.
						indiceAccao = procuraAccao(CTabelas.Racas.lookup(0,String.valueOf(codRaca),1),(String)((Object[])CBData.Planeamento.dados.elementAt(i))[1]);
						String ano = (String)((Object[])CBData.Planeamento.dados.elementAt(i))[5];
						// An empty year ends the whole update at once, skipping the breed subtotal
						// and both total passes.
						if(ano.isEmpty())
							return ;

						// Existing row: the count becomes the stored count plus n_animais, so a
						// stored "3" and 2 animals give "5". The value adds apoio_d in the same
						// way when column 8 is filled, with an empty cell first set to "0".
						if(indiceAccao != 0){
							if(getColValue("n_accoes_"+ano,indiceAccao).equalsIgnoreCase(""))
								setColValue("n_accoes_"+ano, indiceAccao, "0");

							n_accoes+=Integer.parseInt(getColValue("n_accoes_"+ano, indiceAccao));
							if(!CBData.Planeamento.getColValue("n_animais",i).equalsIgnoreCase(""))
								n_accoes+=Integer.parseInt(CBData.Planeamento.getColValue("n_animais",i));
							setColValue("n_accoes_"+ano, indiceAccao, String.valueOf(n_accoes));

							if(!((String)((Object[])CBData.Planeamento.dados.elementAt(i))[8]).equalsIgnoreCase(""))
							{
								if(getColValue("valor_"+ano, indiceAccao).equalsIgnoreCase(""))
									setColValue("valor_"+ano, indiceAccao, "0");

								custo = Double.parseDouble(getColValue("valor_"+ano, indiceAccao))+Double.parseDouble(CBData.Planeamento.getColValue("apoio_d",i));
								setColValue("valor_"+ano, indiceAccao, String.valueOf(custo));
							}
						}
						else{
							// New row: writes the action name, the animal count under its year and
							// apoio_d as the value, then nRow moves down.
							setColValue("accao_d", nRow, (String)((Object[])CBData.Planeamento.dados.elementAt(i))[1]);
							if(!CBData.Planeamento.getColValue("n_animais",i).equalsIgnoreCase(""))
							{
								n_accoes+=Integer.parseInt(CBData.Planeamento.getColValue("n_animais",i));
							}
							if(!CBData.Planeamento.getColValue("ano_d",i).equalsIgnoreCase("")){
								setColValue("n_accoes_"+ano, nRow, String.valueOf(n_accoes));
							}
							if(!((String)((Object[])CBData.Planeamento.dados.elementAt(i))[8]).equalsIgnoreCase("")){
								setColValue("valor_"+ano, nRow, CBData.Planeamento.getColValue("apoio_d", i));
							}
							nRow++;
						}
					}
				}
				// Reset so the next breed writes its own label; this breed's subtotal is written
				// once all its actions are placed.
				findRaca = false;
				preencheRacaValor(CTabelas.Racas.lookup(0,String.valueOf(codRaca), 1));
				codRaca += 10;
			}
		}

		// These run for every column change, not only for accao_d.
		preencheTotalAnos();
		preencheTotalAnual();
	}

	/**
	 * Finds the row holding breed label raca, then scans the rows beneath it up to the next breed
	 * label, an empty label or the table end, and returns the first row whose label equals op. A
	 * matching action always sits below its breed label, so it can never be at row 0, which lets 0
	 * mean not found.
	 */
	private int procuraAccao(String raca, String op){
		for(int i=0;i<this.dados.size();i++){

			// procura a linha da raca e depois a accao nas linhas seguintes
			if(!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase(""))
				if(((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase(raca)){
					i++;
					while(i<dados.size() &&(
						!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Bovinos") &&
						!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Ovinos") &&
						!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Caprinos") &&
						!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Suínos") &&
						!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Equídeos") &&
						!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Galinhas") &&
						!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("")))
					{
						if(((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase(op))
							return i;
						i++;
					}
				}
		}
		return 0;
	}

	/**
	 * Sums each year's value over the action rows beneath the breed label and stores the three
	 * sums on the breed row. The loop lets i reach size, so a block that ends at the table end
	 * still reaches the write branch; actions worth 100 and 50 in one year give "150.0" on the
	 * breed row. Counts are not summed here.
	 */
	private void preencheRacaValor(String raca){
		int indiceRaca = 0;
		double valor2011 = 0, valor2012 = 0,valor2013 = 0;
		for(int i=0;i<dados.size();i++){
			if(!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase(""))
				if(((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase(raca)){
					indiceRaca = i;
					i++;
					while(i<=dados.size()){
						if(i<dados.size() &&
							!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Bovinos") &&
							!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Ovinos") &&
							!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Caprinos") &&
							!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Suínos") &&
							!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Equídeos") &&
							!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("Galinhas") &&
							!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("")){
							if(!getColValue("valor_2011",i).equalsIgnoreCase(""))
								valor2011+= Double.parseDouble(getColValue("valor_2011",i));
							if(!getColValue("valor_2012",i).equalsIgnoreCase(""))
								valor2012+= Double.parseDouble(getColValue("valor_2012",i));
							if(!getColValue("valor_2013",i).equalsIgnoreCase(""))
								valor2013+= Double.parseDouble(getColValue("valor_2013",i));

							i++;
						}
						else{
							setColValue("valor_2011",indiceRaca,String.valueOf(valor2011));
							setColValue("valor_2012",indiceRaca,String.valueOf(valor2012));
							setColValue("valor_2013",indiceRaca,String.valueOf(valor2013));
							valor2011 = 0;
							valor2012 = 0;
							valor2013 = 0;
							break;
						}
					}
				}
		}
	}

	/**
	 * For each labelled row, valor_total is the sum of the three year values, and breed rows get
	 * it too. Breed rows then hit continue, so n_accoes_total is set only on action rows. Counts
	 * are parsed as doubles and added into ints, which truncates any fraction.
	 */
	private void preencheTotalAnos(){
		for(int i=0;i<this.dados.size();i++){
			double valorTotal = 0, valor2011 = 0, valor2012 = 0, valor2013 = 0;
			int accao2011=0, accao2012 = 0, accao2013=0, accaoTotal = 0;
			if(!getColValue("accao_d", i).equalsIgnoreCase("")){
				if(!getColValue("valor_2011",i).equalsIgnoreCase(""))
					valor2011+=Double.parseDouble(getColValue("valor_2011",i));
				if(!getColValue("valor_2012",i).equalsIgnoreCase(""))
					valor2012+=Double.parseDouble(getColValue("valor_2012",i));
				if(!getColValue("valor_2013",i).equalsIgnoreCase(""))
					valor2013+=Double.parseDouble(getColValue("valor_2013",i));
				valorTotal+=valor2011+valor2012+valor2013;

				setColValue("valor_total",i,String.valueOf(valorTotal));

				if(getColValue("accao_d", i).equalsIgnoreCase("Bovinos") ||
					getColValue("accao_d", i).equalsIgnoreCase("Ovinos") ||
					getColValue("accao_d", i).equalsIgnoreCase("Caprinos") ||
					getColValue("accao_d", i).equalsIgnoreCase("Suínos") ||
					getColValue("accao_d", i).equalsIgnoreCase("Equídeos") ||
					getColValue("accao_d", i).equalsIgnoreCase("Galinhas"))
					continue;

				if(!getColValue("n_accoes_2011",i).equalsIgnoreCase(""))
					accao2011+=Double.parseDouble(getColValue("n_accoes_2011",i));
				if(!getColValue("n_accoes_2012",i).equalsIgnoreCase(""))
					accao2012+=Double.parseDouble(getColValue("n_accoes_2012",i));
				if(!getColValue("n_accoes_2013",i).equalsIgnoreCase(""))
					accao2013+=Double.parseDouble(getColValue("n_accoes_2013",i));
				accaoTotal+=accao2011+accao2012+accao2013;

				setColValue("n_accoes_total",i,String.valueOf(accaoTotal));
			}
		}
	}

	/**
	 * Money grand totals come only from breed rows and counts only from action rows, so breed
	 * subtotals are not added a second time with their own actions.
	 */
	private void preencheTotalAnual(){
		double valorTotal2011 = 0, valorTotal2012 = 0, valorTotal2013 = 0, valorTotal = 0;
		int accaoTotal2011 = 0, accaoTotal2012 = 0, accaoTotal2013 = 0, accaoTotal = 0;
		for(int i=0;i<this.dados.size();i++){
			if(!getColValue("accao_d", i).equalsIgnoreCase("")){
				if(getColValue("accao_d", i).equalsIgnoreCase("Bovinos") ||
					getColValue("accao_d", i).equalsIgnoreCase("Ovinos") ||
					getColValue("accao_d", i).equalsIgnoreCase("Caprinos") ||
					getColValue("accao_d", i).equalsIgnoreCase("Suínos") ||
					getColValue("accao_d", i).equalsIgnoreCase("Equídeos") ||
					getColValue("accao_d", i).equalsIgnoreCase("Galinhas")){

					if(!getColValue("valor_2011",i).equalsIgnoreCase(""))
						valorTotal2011+=Double.parseDouble(getColValue("valor_2011",i));
					if(!getColValue("valor_2012",i).equalsIgnoreCase(""))
						valorTotal2012+=Double.parseDouble(getColValue("valor_2012",i));
					if(!getColValue("valor_2013",i).equalsIgnoreCase(""))
						valorTotal2013+=Double.parseDouble(getColValue("valor_2013",i));
				}
				else{
					if(!getColValue("n_accoes_2011",i).equalsIgnoreCase(""))
						accaoTotal2011+=Double.parseDouble(getColValue("n_accoes_2011",i));
					if(!getColValue("n_accoes_2012",i).equalsIgnoreCase(""))
						accaoTotal2012+=Double.parseDouble(getColValue("n_accoes_2012",i));
					if(!getColValue("n_accoes_2013",i).equalsIgnoreCase(""))
						accaoTotal2013+=Double.parseDouble(getColValue("n_accoes_2013",i));
				}
			}
		}
		valorTotal = valorTotal2011 + valorTotal2012 + valorTotal2013;
		accaoTotal = accaoTotal2011 + accaoTotal2012 + accaoTotal2013;

		// garante linhas livres suficientes no fim da tabela para o total
		int i = 0;
		while(i <= dados.size()){
			if(i < dados.size() && !getColValue("accao_d",i).equalsIgnoreCase(""))
				i++;
			else{
				// Pads the table so at least four rows follow the first row with an empty action.
				// With 10 rows and the first empty one at index 8, one row follows it, so 4 - 1 =
				// 3 rows are added. If no action cell is empty, the end of the table counts as
				// the first empty one, so 5 rows are added.
				if(dados.size()-1-i<=3){
					for(int x=4-(dados.size()-1-i);x>0;x--){
						on_add_row();
					}
				}
				break;
			}
		}
		// The "Total" label goes in the second-to-last row and the numbers in the last row. That
		// last row keeps an empty label, so later passes, which skip empty labels, never add the
		// totals into themselves.
		setColValue("accao_d",this.dados.size()-2,"Total");
		setColValue("n_accoes_2011",this.dados.size()-1,String.valueOf(accaoTotal2011));
		setColValue("valor_2011",this.dados.size()-1,String.valueOf(valorTotal2011));
		setColValue("n_accoes_2012",this.dados.size()-1,String.valueOf(accaoTotal2012));
		setColValue("valor_2012",this.dados.size()-1,String.valueOf(valorTotal2012));
		setColValue("n_accoes_2013",this.dados.size()-1,String.valueOf(accaoTotal2013));
		setColValue("valor_2013",this.dados.size()-1,String.valueOf(valorTotal2013));
		setColValue("n_accoes_total",this.dados.size()-1,String.valueOf(accaoTotal));
		setColValue("valor_total",this.dados.size()-1,String.valueOf(valorTotal));
	}

	/**
	 * Calls clearRow on every row of this table.
	 */
	public void clearValores(){
		for(int i=0;i<this.dados.size();i++)
			clearRow(i);
	}

	/**
	 * Searches CBData.PFinanceiro rather than this instance, comparing column 0 without regard to
	 * case.
	 */
	private boolean findOperacao(String str){
		for(int i=0;i<CBData.PFinanceiro.dados.size();i++)
			if(((String)((Object[])CBData.PFinanceiro.dados.elementAt(i))[0]).equalsIgnoreCase(str))
				return true;
		return false;
	}

	/**
	 * Adds one per matching planning row, unlike on_update, which adds n_animais. A planning row
	 * matches when its column 0 is filled and its column 1 equals this row's label; its ano_d
	 * picks the count column, and an empty cell starts at 0. Counts build on existing values,
	 * since nothing is reset first. Each labelled row then gets n_accoes_total as the sum of the
	 * three year counts, so 2, 0 and 1 give "3".
	 */
	public void contaAccoes(){
		int total=0;
		for(int i=0;i<dados.size();i++){
			for(int j=0; j<CBData.Planeamento.dados.size();j++){

				if(!((String)((Object[])CBData.Planeamento.dados.elementAt(j))[0]).equalsIgnoreCase(""))
					if(((String)((Object[])CBData.Planeamento.dados.elementAt(j))[1]).equalsIgnoreCase((String)((Object[])dados.elementAt(i))[0])){
						String ano=CBData.Planeamento.getColValue("ano_d", j);
						if(getColValue("n_accoes_"+ano,i).equalsIgnoreCase(""))
							setColValue("n_accoes_"+ano,i,"0");
						setColValue("n_accoes_"+ano,i,String.valueOf(1+Integer.parseInt(getColValue("n_accoes_"+ano,i))));
					}
			}
			if(!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("")){
				total=0;
				for(int a=2011;a<=2013;a++)
					if(!getColValue("n_accoes_"+a,i).equalsIgnoreCase(""))
						total+=Integer.parseInt(getColValue("n_accoes_"+a,i));
				setColValue("n_accoes_total",i,String.valueOf(total));
			}
		}

	}
}
