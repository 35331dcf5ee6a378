/*
 * Named string fields; asking for an unknown name creates, stores and returns an empty one.
 */
package fme;

import java.util.Hashtable;

class CBRegisto {
	Hashtable campos=new Hashtable();

	Campo getByName(String name) {
		Campo c=(Campo)campos.get(name);
		if (c==null) campos.put(name, c=new Campo());
		return c;
	}
	static class Campo {
		String v="";
	}
}
