package fme;

class CFLib {
	// Validators: the patterns a typed value must match ("" always passes).
	static final String VLD_INT="\\d*";
	static final String VLD_NUM="(-?\\d+(\\.\\d+)?)?";
	static final String VLD_VALOR="(\\d+(\\.\\d{1,2})?)?";
}
