// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the message catalogs in &lt;CATInstallPath&gt;/resources/msgcatalog.
 */
public class JdgResourceManager
{
	/**
	 * @return the key's value in &lt;catalog&gt;.properties, else defaultValue
	 */
	public static String getStringValue(CATSession session, String catalog, String key, String defaultValue)
	{
		Properties messages = new Properties();
		File file = new File(session.getEnv().getValue("CATInstallPath", "."), "resources/msgcatalog/" + catalog + ".properties");
		try (InputStream in = new FileInputStream(file))
		{
			messages.load(in);
		}
		catch (IOException e)
		{
			return defaultValue;
		}
		return messages.getProperty(key, defaultValue);
	}
}
