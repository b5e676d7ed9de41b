// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.PPRNBbase.uid;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * The portal UID of a PLM object: adapter, environment, type and ID, with
 * optional parameters. Its string form is
 * ADAPTER:ENVIRONMENT:TYPE:ID?name=value&amp;name=value
 */
public class PortalUID
{
	/**
	 * Builds a UID without parameters.
	 */
	public static PortalUID getPortalUID(String adapter, String environment, String id, String type)
	{
		PortalUID uid = new PortalUID();
		uid._adapter = adapter;
		uid._environment = environment;
		uid._id = id;
		uid._type = type;
		return uid;
	}

	/** @return the adapter, e.g. ENOVIA */
	public String getAdapter()
	{
		return _adapter;
	}

	/** @return the environment, e.g. default */
	public String getEnvironment()
	{
		return _environment;
	}

	/** @return the ID of the object */
	public String getID()
	{
		return _id;
	}

	/** @return the type of the object */
	public String getType()
	{
		return _type;
	}

	/**
	 * Adds a parameter to this UID.
	 */
	public void addParameter(String name, String value)
	{
		_params += (_params.length() == 0 ? "" : "&") + name + "=" + value;
	}

	/**
	 * @return a copy of the parameters, or null when there are none
	 */
	public Hashtable extractParameters()
	{
		if (_params.length() == 0)
			return null;

		Hashtable params = new Hashtable();
		for (StringTokenizer t = new StringTokenizer(_params, "&"); t.hasMoreTokens(); )
		{
			String param = t.nextToken();
			int eq = param.indexOf('=');
			params.put(param.substring(0, eq), param.substring(eq + 1));
		}
		return params;
	}

	/** @return the string form, with the parameters */
	public String toString()
	{
		return toStringWithoutParameters() + (_params.length() == 0 ? "" : "?" + _params);
	}

	/** @return the string form, without the parameters */
	public String toStringWithoutParameters()
	{
		return _adapter + ":" + _environment + ":" + _type + ":" + _id;
	}

	private String _adapter;
	private String _environment;
	private String _id;
	private String _type;
	String _params = "";
}
