// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.PPRNBbase.uid;

/**
 * Services on portal UIDs.
 */
public class PortalUIDServices
{
	/**
	 * Parses the string form of PortalUID.toString() back into a UID.
	 */
	public static PortalUID convertToUID(String text)
	{
		int q = text.indexOf('?');
		String parts[] = (q < 0 ? text : text.substring(0, q)).split(":", 4);
		PortalUID uid = PortalUID.getPortalUID(parts[0], parts[1], parts[3], parts[2]);
		if (q >= 0)
			uid._params = text.substring(q + 1);
		return uid;
	}
}
