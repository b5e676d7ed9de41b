// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.catjsystem;

/**
 * The session of the host; the session made last is the current one.
 */
public class CATSession
{
	/**
	 * Makes a session and makes it the current one.
	 */
	public CATSession()
	{
		_current = this;
	}

	/** @return the session made last */
	public static CATSession getCurrentSession()
	{
		return _current;
	}

	/** @return the environment of the session */
	public Env getEnv()
	{
		return new Env();
	}

	/**
	 * The session's environment: Java system properties, then environment variables.
	 */
	public static class Env
	{
		/** @return the value of the named setting, or defaultValue when it is not set */
		public String getValue(String name, String defaultValue)
		{
			String value = System.getProperty(name);
			if (value == null)
				value = System.getenv(name);
			return (value == null) ? defaultValue : value;
		}
	}

	private static CATSession _current;
}
